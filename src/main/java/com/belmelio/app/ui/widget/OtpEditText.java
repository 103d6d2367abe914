/*
 * EditText for one OTP digit that keeps at most one character and moves focus along a chain of
 * sibling fields. onTextChanged keeps only the last typed character. It then moves focus to
 * nextEditText after input, or to previousEditText when the field becomes empty, and asks the
 * owning OtpView whether all digits are filled. The inner input connection turns single-character
 * soft-keyboard deletions into DEL key events, and passes every key event to the OtpKeyListener
 * created in the constructor.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import unnamed.OtpKeyListener;

public class OtpEditText extends EditText {

    /**
     * Must be an OtpView, because onTextChanged casts it to that type.
     */
    public OtpTextChangeListener textChangeListener;
    public OtpEditText nextEditText;
    public OtpEditText previousEditText;
    /**
     * Set while the field clears itself to keep the last digit, so that the empty-text pass does
     * not move focus back.
     */
    public boolean suppressBackFocus;
    public View.OnKeyListener softKeyListener;

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSoftKeyListener(new OtpKeyListener(this));
    }

    public void setNextOtpEditText(final OtpEditText editText) {
        nextEditText = editText;
    }

    public void setPreviousOtpEditText(final OtpEditText editText) {
        previousEditText = editText;
    }

    public void setCheckOtpListener(OtpTextChangeListener listener) {
        textChangeListener = listener;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (!TextUtils.isEmpty(text)) {
            int length = text.length();
            if (length > 1) {
                // keep only the last typed digit
                suppressBackFocus = true;
                setText("");
                append(String.valueOf(text.charAt(length - 1)));
            } else {
                suppressBackFocus = false;
            }
            // Focus moves forward after every non-empty change, including the trimming passes.
            if (nextEditText != null) {
                nextEditText.requestFocus();
            }
        } else {
            if (!suppressBackFocus && previousEditText != null) {
                previousEditText.requestFocus();
            }
        }

        if (textChangeListener != null) {
            // isOtpComplete also requests focus on the first empty digit, so this notification can
            // move focus again after the moves above.
            OtpView otpView = (OtpView) textChangeListener;
            if (otpView.listener != null) {
                otpView.listener.onFilledStateChanged(otpView.isOtpComplete());
            }
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new OtpInputConnection(super.onCreateInputConnection(outAttrs));
    }

    private void setSoftKeyListener(final View.OnKeyListener softKeyListener) {
        this.softKeyListener = softKeyListener;
    }

    public interface OtpTextChangeListener {
    }

    public final class OtpInputConnection extends InputConnectionWrapper {

        public OtpInputConnection(InputConnection target) {
            super(target, true);
        }

        @Override
        public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // soft keyboards may report backspace as a text deletion instead of a key event
            if (beforeLength == 1 && afterLength == 0) {
                // Sends a DEL down event, then a DEL up event; the && skips the up event if the
                // down event is not accepted.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public final boolean sendKeyEvent(KeyEvent event) {
            if (softKeyListener != null) {
                // The listener sees the key before the wrapped connection handles it, and its
                // return value is ignored.
                softKeyListener.onKey(OtpEditText.this, event.getKeyCode(), event);
            }
            return super.sendKeyEvent(event);
        }
    }
}
