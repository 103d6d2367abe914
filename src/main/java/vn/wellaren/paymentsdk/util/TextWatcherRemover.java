/*
 * An RxJava Action that, when run, detaches the stored InputTextWatcher from the source's
 * EditText, so that watcher no longer receives text changes.
 */
package vn.wellaren.paymentsdk.util;

import io.reactivex.functions.Action;

public final class TextWatcherRemover implements Action {
    public final TextChangeOnSubscribe source;
    public final InputTextWatcher watcher;

    @Override
    public final void run() {
        this.source.getEditText().removeTextChangedListener(this.watcher);
    }

    public TextWatcherRemover(TextChangeOnSubscribe source, InputTextWatcher watcher) {
        this.source = source;
        this.watcher = watcher;
    }
}
