/*
 * Registers two key managers and a key catalogue with the Registry once, when the class
 * initializes. A failed registration aborts initialization with ExceptionInInitializerError, and
 * later uses of the class then fail.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class TinkRegistration  {
    public static final int VERSION;

    static {
        VERSION = 0;
        new FirstKeyManager();
        int configNameField = ConfigFields.CONFIG_NAME_FIELD_NUMBER;

        try {
            Registry.register(new FirstKeyManager(),true);
            Registry.register(new SecondKeyManager(), true);
            Registry.registerCatalogue(new KeyCatalogue());
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
