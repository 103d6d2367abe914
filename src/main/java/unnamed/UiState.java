package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Screen states with no data of their own. Each subclass exposes a shared INSTANCE; use it rather
 * than new instances, because nothing overrides equals and separate instances compare unequal.
 */
public abstract class UiState {

    public static final class Closed extends UiState {
        @NotNull
        public static final UiState.Closed INSTANCE = new UiState.Closed();
    }

    public static final class Canceled extends UiState {
        @NotNull
        public static final UiState.Canceled INSTANCE = new UiState.Canceled();
    }

    public static final class Loaded extends UiState {
        @NotNull
        public static final UiState.Loaded INSTANCE = new UiState.Loaded();
    }

    public static final class Idle extends UiState {
        @NotNull
        public static final UiState.Idle INSTANCE = new UiState.Idle();
    }

    public static final class Loading extends UiState {
        @NotNull
        public static final UiState.Loading INSTANCE = new UiState.Loading();
    }

    public static final class Error extends UiState {
        @NotNull
        public static final UiState.Error INSTANCE = new UiState.Error();
    }

    public static final class Empty extends UiState {
        @NotNull
        public static final UiState.Empty INSTANCE = new UiState.Empty();
    }

    public static final class Success2 extends UiState {
        @NotNull
        public static final UiState.Success2 INSTANCE = new UiState.Success2();
    }
}
