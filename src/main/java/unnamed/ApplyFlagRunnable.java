/*
 * Runnable that passes its stored flag to the target's applyFlag; the only constructor fixes that
 * flag at false.
 */
package unnamed;

public final class ApplyFlagRunnable implements Runnable {
    public final FlagTarget target;
    public final boolean flag;

    public ApplyFlagRunnable(final FlagTarget target) {
        this.target = target;
        this.flag = false;
    }

    @Override
    public final void run() {
        this.target.applyFlag(this.flag);
    }
}
