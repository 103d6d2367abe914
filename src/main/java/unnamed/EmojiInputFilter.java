/*
 * Handles text typed or pasted into a TextView through EmojiCompat, choosing what to do from the
 * state code that EmojiCompat.get().vZAIUmffYj() returns. With state 1, the inserted slice is cut
 * down to its own range and passed through u8DNSCV9wE. With states 0 and 3, a callback is
 * registered with EmojiCompat and the input is let through unchanged. When that callback runs
 * onInitialized, it confirms the filter is still installed on the view, runs the view's whole text
 * through u8DNSCV9wE, and sets the result back while keeping the selection.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * The filter only acts on the view given here; the callback it creates checks that this same
 * instance is still in that view's getFilters() array.
 */
public final class EmojiInputFilter implements InputFilter {

    @NonNull
    public final TextView textView;

    /**
     * Created on first need and then reused, so repeated inserts before initialization register
     * the same callback object.
     */
    public EmojiInitCallback callback;

    public EmojiInputFilter(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dStart,
            int dEnd) {
        // In a layout editor preview the input is returned untouched and EmojiCompat is never
        // asked for its state.
        if (textView.isInEditMode()) {
            return source;
        }
        final int loadState = EmojiCompat.get().vZAIUmffYj();
        switch (loadState) {
            case 1:
                // Emoji data is ready: process the inserted text right away.
                final boolean shouldProcessEmoji = !(
                        dEnd == 0 && dStart == 0 && dest.length() == 0 && source == textView.getText());
                // Skips the case where the view's own current text is being set into an empty
                // buffer with an empty replaced range, so that text is returned as given.
                if (shouldProcessEmoji && source != null) {
                    // Only the part from start to end is kept; for example start 2 and end 5 in
                    // "abcdefg" gives "cde", and that result replaces the dStart to dEnd range.
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    source = EmojiCompat.get().u8DNSCV9wE(
                            0, /* start */
                            source.length(), /* end */
                            source);
                }
                return source;
            case 0:
            case 3:
                // Not ready yet: the whole text is processed again once initialization finishes.
                final EmojiCompat emojiCompat = EmojiCompat.get();
                if (callback == null) {
                    callback = new EmojiInitCallback(textView, this);
                }
                // Registration happens on every call in these states, but the callback object is
                // the same each time.
                emojiCompat.jlFRFHM5KJ(callback);
                return source;
            // Any other state code lets the input pass unchanged and registers nothing.
            default:
                return source;
        }
    }

    public static final class EmojiInitCallback extends EmojiCompat.InitCallback {
        /**
         * Weak references keep the registered callback from holding the view or the filter in
         * memory.
         */
        public final WeakReference filterRef;
        public final WeakReference viewRef;

        public EmojiInitCallback(TextView textView, EmojiInputFilter inFilter) {
            viewRef = new WeakReference<>(textView);
            filterRef = new WeakReference<>(inFilter);
        }

        /**
         * Compares by identity, so an equal but different filter instance does not count.
         */
        private static boolean isEmojiInputFilter(TextView textView, InputFilter inFilter) {
            final InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] == inFilter) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final void onInitialized() {

            final TextView view = (TextView) viewRef.get();
            final InputFilter inputFilter = (InputFilter) filterRef.get();

            // Stops if either referent has been collected or the filter has been removed from the
            // view.
            final boolean viewValid = inputFilter != null && view != null
                    && isEmojiInputFilter(view, inputFilter);
            if (!viewValid) return;

            if (view.isAttachedToWindow()) {
                final CharSequence text = view.getText();
                final CharSequence newText = EmojiCompat.get()
                        .u8DNSCV9wE(0, text == null ? 0 : text.length(), text);
                // The same object coming back means nothing was replaced, so setText and the
                // selection work are skipped.
                if (text == newText) {
                    return;
                }
                // A negative value means that selection end is absent; if only one end exists, the
                // cursor is put there.
                final int selStart = Selection.getSelectionStart(newText);
                final int selEnd = Selection.getSelectionEnd(newText);
                view.setText(newText);
                if (newText instanceof Spannable) {
                    Spannable spannable = (Spannable) newText;
                    if (selStart >= 0 && selEnd >= 0) {
                        Selection.setSelection(spannable, selStart, selEnd);
                    } else if (selStart >= 0) {
                        Selection.setSelection(spannable, selStart);
                    } else if (selEnd >= 0) {
                        Selection.setSelection(spannable, selEnd);
                    }
                }
            }
        }
    }
}
