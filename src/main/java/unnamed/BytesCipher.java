/*
 * Contract for encrypting and decrypting byte arrays bound to associated data, reporting failures
 * as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesCipher {
  byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
  byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
