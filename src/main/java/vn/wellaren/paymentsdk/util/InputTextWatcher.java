package vn.wellaren.paymentsdk.util;

import unnamed.TextWatcherAdapter;
import unnamed.EmitterObservable;
import unnamed.StringUtils3;
import unnamed.Disposable;
import unnamed.StringUtils5;
import unnamed.DisposableHelper;
import unnamed.ValueEmitter;

public final class InputTextWatcher extends TextWatcherAdapter {
    public final TextChangeOnSubscribe source;
    public final ValueEmitter subject;

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spaces are stripped everywhere, not just at the ends. Example: " 12 34 " becomes "1234".
        String text = StringUtils3.replace(StringUtils5.trim(String.valueOf(s)).toString(), " ", "", false);
        // When enabled is false, every change is emitted. Otherwise, text longer than 6 characters
        // is dropped, not truncated.
        if (!this.source.enabled) {
            EmitterObservable.Emitter emitter = (EmitterObservable.Emitter) this.subject;
            // A null result is reported as an error instead of being passed to onNext.
            if (text == null) {
                emitter.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            } else if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                emitter.observer.onNext(text);
            }
        } else if (text.length() <= 6) {
            // when limited, only inputs of up to 6 characters are emitted
            EmitterObservable.Emitter emitter = (EmitterObservable.Emitter) this.subject;
            if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                emitter.observer.onNext(text);
            }
        }
    }

    public InputTextWatcher(TextChangeOnSubscribe source, EmitterObservable.Emitter subject) {
        this.source = source;
        this.subject = subject;
    }
}
