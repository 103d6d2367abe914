/*
 * Captures an Updatable and an int index so that a later run() calls update with that index on the
 * target.
 */
package unnamed;

public final class DeferredCall implements Runnable {

    public final Updatable target;
    public final int index;

    public DeferredCall(Updatable target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        this.target.update(this.index);
    }
}
