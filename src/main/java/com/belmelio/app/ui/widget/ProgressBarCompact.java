/*
 * Progress bar that tints its indeterminate drawable with colorAccent, and skips tinting when
 * there is none. SRC_IN keeps the drawable's shape and alpha and replaces its colour.
 */
package com.belmelio.app.ui.widget;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.belmelio.app.R;


public class ProgressBarCompact extends ProgressBar {

    public ProgressBarCompact(Context context, AttributeSet set) {
        super(context, set);

        if (getIndeterminateDrawable() != null) {
            int color = ContextCompat.getColor(context, R.color.colorAccent);
            getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
