/*
 * Maps an initialized Cipher to the result of doFinal over the byte array given at construction.
 */
package unnamed;

import javax.crypto.Cipher;

import io.reactivex.functions.Function;

public final class CipherDoFinalFunction implements Function<Cipher, byte[]> {
    public final byte[] data;

    public CipherDoFinalFunction(byte[] data) {
        this.data = data;
    }

    @Override
    public final byte[] apply(Cipher o) throws Exception {
        return o.doFinal(data);
    }
}
