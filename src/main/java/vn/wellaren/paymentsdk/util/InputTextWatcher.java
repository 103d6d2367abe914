package vn.wellaren.paymentsdk.util;

import io.reactivex.ObservableEmitter;
import unnamed.SimpleTextWatcher;

public final class InputTextWatcher extends SimpleTextWatcher {
    public final TextChangeOnSubscribe source;
    public final ObservableEmitter subject;

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spaces are stripped everywhere, not just at the ends. Example: " 12 34 " becomes "1234".
        String text = String.valueOf(s).trim().replace(" ", "");
        // When isCardNumber is false, every change is emitted. Otherwise, text longer than 6
        // characters is dropped, not truncated.
        if (!this.source.isCardNumber()) {
            if (!subject.isDisposed()) {
                subject.onNext(text);
            }
        } else if (text.length() <= 6) {
            // when limited, only inputs of up to 6 characters are emitted
            if (!subject.isDisposed()) {
                subject.onNext(text);
            }
        }
    }

    public InputTextWatcher(TextChangeOnSubscribe source, ObservableEmitter subject) {
        this.source = source;
        this.subject = subject;
    }
}
