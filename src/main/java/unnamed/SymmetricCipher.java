package unnamed;

import java.security.GeneralSecurityException;

/**
 * A cipher that encrypts and decrypts byte arrays.
 */
public interface SymmetricCipher {

    /**
     * Encrypts the given plaintext.
     *
     * @param plaintext the plaintext to encrypt
     * @return resulting ciphertext
     */
    byte[] encrypt(final byte[] plaintext) throws GeneralSecurityException;

    /**
     * Decrypts the given ciphertext.
     *
     * @param ciphertext the ciphertext to decrypt
     * @return resulting plaintext
     */
    byte[] decrypt(final byte[] ciphertext) throws GeneralSecurityException;
}
