/*
 * Text view that bolds and colours every occurrence of given substrings in its text.
 * applyHighlights takes a list of ColoredText entries, each with a text and a color, and sets a
 * bold StyleSpan and a ColorSpan over each match. If setSpanColor has been called beforehand, its
 * colour replaces each entry's colour.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ColoredText;

public class SpannableTextView extends TextView {

    /**
     * -1 means no override, so each entry's own colour is used. Because -1 is also the int for
     * opaque white, white cannot be chosen as an override.
     */
    public int spanColor = -1;

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyHighlights(String text, ArrayList coloredTexts) {
        setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        // The raw list must hold only ColoredText items; any other element fails this cast.
        for (ColoredText e : (ArrayList<ColoredText>) coloredTexts) {
            String highlightString = e.text;
            // Empty strings are skipped because indexOf("") matches at the search start, so end
            // would equal start and the loop would never advance.
            if (TextUtils.isEmpty(highlightString)) {
                continue;
            }

            // highlight every occurrence of the string
            int start = text.indexOf(highlightString);
            while (start != -1) {
                int end = start + e.text.length();
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

                if (spanColor == -1) {
                    ColoredText.ColorSpan colorSpan = e.new ColorSpan();
                    colorSpan.color = e.color;
                    spannableStringBuilder.setSpan(colorSpan, start, end, 0);
                } else {
                    ColoredText.ColorSpan colorSpan = e.new ColorSpan();
                    colorSpan.color = spanColor;
                    spannableStringBuilder.setSpan(colorSpan, start, end, 0);
                }
                // Searching from end gives matches that do not overlap. In "pay now, pay later"
                // with "pay", spans cover 0-3 and 9-12; in "aaa" with "aa", only 0-2 matches.
                start = text.indexOf(highlightString, end);
            }
        }
        // SPANNABLE keeps the spans attached to the text the view stores.
        setText(spannableStringBuilder, BufferType.SPANNABLE);
    }

    public void setSpanColor(int spanColor) {
        this.spanColor = spanColor;
    }
}
