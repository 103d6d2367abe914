/*
 * An immutable holder that pairs a lifecycle owner with its registry; its cleanup action is always
 * the shared no-op runnable, never one the caller supplies.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CallbackHolder {
    @NonNull
    public final Runnable cleanupAction;
    @NonNull
    public final LifecycleOwner2 owner;
    @NonNull
    public final LifecycleRegistry registry;

    public CallbackHolder(@NonNull LifecycleOwner2 owner, @NonNull LifecycleRegistry callback) {
        cleanupAction = NoOpRunnable.INSTANCE;
        this.owner = owner;
        registry = callback;
    }
}
