/*
 * Text view that swaps in a typeface loaded from the app's font asset when it is constructed.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;

public class FontAwesomeTextView extends TextView {
    public FontAwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // The asset is read on every construction. A missing or unreadable file throws and
            // leaves the default typeface, and the error is logged only when Crashlytics is
            // enabled in preferences.
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            if(myTypeface != null){
                setTypeface(myTypeface);
            }

        } catch (Exception e) {
            if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                ErrorLogger2 errorLogger = new ErrorLogger2();
                errorLogger.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }
}
