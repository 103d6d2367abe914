/*
 * Builds an Aead over a PrimitiveSet of Aead keys. Encryption prepends the primary key's
 * identifier to that key's ciphertext. Decryption first tries keys selected by the ciphertext's
 * 5-byte prefix, then falls back to keys listed under the empty prefix. getPrimitive wraps
 * whatever set it is given, and both class getters report Aead.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

public final class PrefixedCipherKeyManager implements KeyManager
{
    /**
     * A single logger shared by every PrefixedCipher, used to record prefix matches that fail to
     * decrypt.
     */
    public static final Logger logger = Logger.getLogger(PrefixedCipherKeyManager.class.getName());

    public static final class PrefixedCipher implements Aead {
        public final PrimitiveSet<Aead> primitives;

        public PrefixedCipher(PrimitiveSet<Aead> prim) {
            this.primitives = prim;
        }

        @Override
        public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException
        {
            // Keys matching the 5-byte output prefix are tried first, then raw keys on the full ciphertext.
            if (ciphertext.length > 5) {
                // A 30-byte ciphertext splits into bytes 0 to 4 as the key prefix and 25 bytes for
                // the candidates; inputs of 5 bytes or fewer skip this pass.
                byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (PrimitiveSet.Entry<Aead> entry : this.primitives.getPrimitive(prefix)) {
                    try {
                        // The first candidate that decrypts wins, and each failure is logged
                        // before the next candidate is tried.
                        return entry.primitive.decrypt(ciphertextNoPrefix, associatedData);
                    } catch (GeneralSecurityException e) {
                        logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                    }
                }
            }
            // The raw-key pass decrypts the whole ciphertext, including its first 5 bytes, and its
            // failures are not logged.
            for (PrimitiveSet.Entry<Aead> entry : this.primitives.getPrimitive(EmptyBytes.EMPTY)) {
                try {
                    return entry.primitive.decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException e2) {
                }
            }
            // Reached only when no candidate in either pass decrypts.
            throw new GeneralSecurityException("decryption failed");
        }

        @Override
        public byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException
        {
            // The output is the primary key's identifier followed by its ciphertext, which is the
            // prefix that decrypt splits off first.
            return AppUtil.concatBytes(new byte[][]{this.primitives.primary.getIdentifier(),
                this.primitives.primary.primitive.encrypt(plaintext,associatedData)});
        }
    }

    @Override
    public Object getPrimitive(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        return new PrefixedCipher(primitiveSet);
    }

    @Override
    public Class<Aead> getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public Class<Aead> getKeyClass() {
        return Aead.class;
    }

}
