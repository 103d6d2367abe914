/*
 * Defers a single assignment: when run, it stores the captured value into the target's state
 * field.
 */
package unnamed;

public final class FieldSetterRunnable implements Runnable {
    public final ActivityCallbacks.Callback target;
    public final Object value;

    public FieldSetterRunnable(ActivityCallbacks.Callback target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        target.state = value;
    }
}
