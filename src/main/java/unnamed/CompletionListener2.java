package unnamed;

import org.jetbrains.annotations.NotNull;

public interface CompletionListener2 {
    /** Called when the operation completes. */
    void onComplete();

    /**
     * Stateless singleton; share INSTANCE wherever a listener is required but nothing should
     * happen.
     */
    final class NoOp implements CompletionListener2 {
        /** A listener that has no actions. */
        @NotNull
        public static final CompletionListener2.NoOp INSTANCE = new CompletionListener2.NoOp();

        @Override
        public final void onComplete() {
            // Do nothing.
        }
    }
}
