/*
 * Registers MAC and AEAD key managers and their primitive wrappers with Registry when the class is
 * first initialized. The static block first builds throwaway instances of several AEAD key
 * managers. It then calls registerAll, which registers the MAC managers and MAC wrapper before the
 * AEAD managers and ends with the AEAD wrapper.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class AeadKeyRegistration {
    static {
        int i;
        new AesCtrHmacAeadKeyManager();
        new AesGcmKeyManager();
        new AesGcmSivKeyManager();
        new AesEaxKeyManager();
        new KmsAeadKeyManager();
        new KmsEnvelopeAeadKeyManager();
        new ChaCha20Poly1305KeyManager();
        new XChaCha20Poly1305KeyManager();
        i = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
        try {
            registerAll();
        } catch (GeneralSecurityException generalSecurityException) {
            // Wrapping turns a registration failure into a class-initialization failure, so later
            // use of the class throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(generalSecurityException);
        }
    }

    /**
     * This method is public, so it can also be called directly after the static block has run;
     * every manager it registers is passed true as the second argument.
     */
    public static void registerAll() throws GeneralSecurityException {
        boolean gcmSivSupported;
        int version = TinkRegistration.VERSION;
        Registry.registerKeyManager(new HmacKeyManager(), true);
        Registry.registerKeyManager(new AesCmacKeyManager(), true);
        Registry.registerPrimitiveWrapper(new MacWrapper());
        Registry.registerKeyManager(new AesCtrHmacAeadKeyManager(), true);
        Registry.registerKeyManager(new AesEaxKeyManager(), true);
        Registry.registerKeyManager(new AesGcmKeyManager(), true);
        // AES-GCM-SIV is only registered when the security provider offers the cipher.
        gcmSivSupported = false;
        try {
            // Only whether this lookup throws matters; the returned Cipher is discarded.
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
            gcmSivSupported = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
        }
        if (gcmSivSupported) {
            Registry.registerKeyManager(new AesGcmSivKeyManager(), true);
        }
        Registry.registerKeyManager(new ChaCha20Poly1305KeyManager(), true);
        Registry.registerKeyManager(new KmsAeadKeyManager(), true);
        Registry.registerKeyManager(new KmsEnvelopeAeadKeyManager(), true);
        Registry.registerKeyManager(new XChaCha20Poly1305KeyManager(), true);
        Registry.registerPrimitiveWrapper(new AeadWrapper());
    }
}
