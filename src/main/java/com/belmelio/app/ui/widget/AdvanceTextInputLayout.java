/*
 * TextInputLayout whose setSafeText replaces the inner edit text's content without notifying the
 * stored textWatcher, by detaching the watcher around setText and reattaching it afterward.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class AdvanceTextInputLayout extends TextInputLayout {
    public TextWatcher textWatcher;
    public void setSafeText(CharSequence text) {
        TextView editText=getEditText();
        // Returns silently when the layout holds no edit text.
        if(null==editText){
            return;
        }
        editText.removeTextChangedListener(textWatcher);
        editText.setText(text);
        editText.addTextChangedListener(textWatcher);
    }

    public AdvanceTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
