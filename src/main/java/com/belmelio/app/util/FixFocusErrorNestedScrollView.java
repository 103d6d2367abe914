/*
 * A NestedScrollView whose onSizeChanged catches any exception from the superclass. When a context
 * exists and the Crashlytics preference is on, it logs the exception through ErrorLogger2 with a
 * tag for the context.
 */
package com.belmelio.app.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;

public class FixFocusErrorNestedScrollView extends NestedScrollView {

    public FixFocusErrorNestedScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The exception is never rethrown, so a failed resize does not reach the caller.
        try {
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (Exception ex) {
            if (getContext() != null) {
                AppPreferences.getInstance(getContext());
                AppPreferences preference= AppPreferences.getInstance(getContext());
                if (preference.isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(getContext()), ex.getMessage(), ex);

                }
            }
        }
    }
}
