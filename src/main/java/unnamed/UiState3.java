package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * An abstract state type with a nested stateless Idle case, used through its single INSTANCE.
 */
public abstract class UiState3 {
    public static final class Idle extends UiState3 {
        @NotNull
        public static final UiState3.Idle INSTANCE = new Idle();
    }
}
