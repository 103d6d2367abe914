/*
 * Defers a check. When executed, it asks DialogChecker whether the stored state is checked and
 * passes that boolean to the stored result callback.
 */
package unnamed;

public final class FlagCheckCallback implements Callbacks.Callback2 {
    public final DialogChecker.CheckState state;
    public final DialogChecker.ResultCallback callback;

    public FlagCheckCallback(DialogChecker.ResultCallback resultCallback, DialogChecker.CheckState checkState) {
        this.callback = resultCallback;
        this.state = checkState;
    }

    @Override
    public final void execute() {
        DialogChecker dialogChecker = DialogChecker.INSTANCE;
        this.callback.onResult(DialogChecker.isChecked(this.state));
    }
}
