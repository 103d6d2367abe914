/*
 * Draws its text with one strikethrough span covering every character, set from a styled XML
 * attribute when inflated or later through setStrikeText.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belmelio.app.R;

public class StrikeThroughTextView extends TextView {

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // read the strike text attribute and apply it
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StrikeThroughTextView, 0, 0);

        // Index 0 of the StrikeThroughTextView styleable; if the attribute is absent this is null,
        // and setStrikeText leaves the view's text untouched.
        String txt = ta.getString(0);

        setStrikeText(txt);
        ta.recycle();
    }

    public void setStrikeText(CharSequence txt) {
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        txt =TextUtils.concat("" , txt, "");
        StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
        // The SPANNABLE buffer type makes getText return a Spannable, which the cast below relies
        // on.
        setText(txt, TextView.BufferType.SPANNABLE);
        Spannable spannableText = (Spannable) getText();
        spannableText.setSpan(STRIKE_THROUGH_SPAN, 0, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
