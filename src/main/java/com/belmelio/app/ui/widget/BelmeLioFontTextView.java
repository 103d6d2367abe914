/*
 * Text view that, when created from layout attributes, loads the icomoon.ttf font from the app
 * assets and sets it as its typeface.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BelmeLioFontTextView extends TextView {

    public BelmeLioFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "icomoon.ttf");
        setTypeface(font);
    }
}
