/*
 * Holds one shared BuiltInsProvider instance backed by storage named DefaultBuiltIns, with lazy
 * initialization switched off.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultBuiltInsHolder extends BuiltInsProvider {
    @NotNull
    public static final DefaultBuiltInsHolder INSTANCE = new DefaultBuiltInsHolder();

    public DefaultBuiltInsHolder() {
        super(new NamedStorage("DefaultBuiltIns"));
        setLazyInit(false);
    }
}
