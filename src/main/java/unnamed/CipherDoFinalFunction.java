package unnamed;

import javax.crypto.Cipher;

public final class CipherDoFinalFunction implements Function3 {
    public final byte[] data;

    public CipherDoFinalFunction(byte[] data) {
        this.data = data;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return ((Cipher) o).doFinal(data);
    }
}
