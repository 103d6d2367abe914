/*
 * Text input layout that removes any colour filter from its edit text's background after each
 * drawable state change and after each setError call. Exceptions, including one from a field with
 * no background, are logged when crash reporting is enabled and are otherwise dropped.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.AppPreferences;
import unnamed.ErrorLogger2;
import unnamed.AppUtil;

public class RTextInputLayout extends TextInputLayout {

    public RTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        try {
            final View editText = getEditText();
            if (editText != null) {
                // A null background throws here, and the catch below handles it.
                editText.getBackground().clearColorFilter();
            }
        } catch (Exception e) {
            if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }

    @Override
    public void setError(CharSequence error) {
        // Clearing runs after super.setError, so it comes after any tint that call applies.
        super.setError(error);
        try {
            final View editText = getEditText();
            if (editText != null) {
                editText.getBackground().clearColorFilter();
            }
        } catch (Exception e) {
            if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }
}
