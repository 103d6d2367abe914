/*
 * Holds two thin platform wrappers: one starts a Keystore key spec builder for a fixed alias, and
 * one caps a StaticLayout builder's line count.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;

public final class Api23Impl {
    public static KeyGenParameterSpec.Builder createMasterKeyBuilder() {
        return new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }
}
