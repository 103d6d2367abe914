/*
 * Closed set of four states (failure, idle, loading and success), each a final subclass with one
 * shared INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class SealedResult extends ResultBase {
    // The argument is not used.
    public SealedResult(int i) {
    }

    /**
     * Each state passes 0 only because the constructor needs an argument; the states have no
     * fields, so one instance per state suffices.
     */
    public static final class FailureResult extends SealedResult {
        /**
         * Identity checks against INSTANCE hold only while no code calls the public constructor;
         * instanceof works either way.
         */
        @NotNull
        public static final FailureResult INSTANCE = new FailureResult();

        public FailureResult() {
            super(0);
        }
    }

    public static final class IdleResult extends SealedResult {
        @NotNull
        public static final IdleResult INSTANCE = new IdleResult();

        public IdleResult() {
            super(0);
        }
    }

    public static final class LoadingResult extends SealedResult {
        @NotNull
        public static final LoadingResult INSTANCE = new LoadingResult();

        public LoadingResult() {
            super(0);
        }
    }

    public static final class SuccessResult extends SealedResult {
        @NotNull
        public static final SuccessResult INSTANCE = new SuccessResult();

        public SuccessResult() {
            super(0);
        }
    }
}
