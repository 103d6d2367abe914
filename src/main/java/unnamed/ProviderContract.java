/*
 * Contract exposing a dispatcher refiner and a state object. Its companion holds
 * defaultDispatcher, a TypeSubtypeChecker built once at class initialization from
 * KotlinTypeRefiner.DefaultRefiner.INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ProviderContract extends ProviderBase {
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    KotlinTypeRefiner getDispatcher();

    @NotNull
    FakeOverrideUtils getState();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        @NotNull
        public static final TypeSubtypeChecker defaultDispatcher;

        static {
            KotlinTypeRefiner refiner;
            refiner = KotlinTypeRefiner.DefaultRefiner.INSTANCE;
            defaultDispatcher = new TypeSubtypeChecker(refiner);
        }
    }
}
