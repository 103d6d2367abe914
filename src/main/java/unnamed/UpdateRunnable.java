/*
 * Adapts an Updatable to Runnable: each run calls update on the stored target.
 */
package unnamed;

public final class UpdateRunnable implements Runnable {
    public final Updatable target;

    public UpdateRunnable(Updatable updatable) {
        this.target = updatable;
    }

    @Override
    public final void run() {
        this.target.update();
    }
}
