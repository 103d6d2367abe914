/*
 * Four-digit OTP input built from OtpEditText children that are looked up after inflation.
 * onFinishInflate links the fields into a forward and backward focus chain and registers this view
 * as each field's listener. As a result, every text change calls isOtpComplete and reports the
 * result to the OtpFilledListener. getOtp, setOtp and clearOtp read or write all four fields, so
 * the fields must exist in the inflated layout before any of these is used.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belmelio.app.R;

import unnamed.AppPreferences;
import unnamed.ErrorLogger2;
import unnamed.AppUtil;

public class OtpView extends LinearLayout implements OtpEditText.OtpTextChangeListener {

    public OtpEditText digit1;
    public OtpEditText digit2;
    public OtpEditText digit3;
    public OtpEditText digit4;
    public OtpFilledListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain these four ids as OtpEditText views; otherwise the setter calls
        // below fail.
        digit1 = findViewById(R.id.et_otp_1);
        digit2 = findViewById(R.id.et_otp_2);
        digit3 = findViewById(R.id.et_otp_3);
        digit4 = findViewById(R.id.et_otp_4);

        // digit4 has no next field and digit1 has no previous one, so focus stops at both ends.
        digit1.setNextOtpEditText(digit2);
        digit2.setNextOtpEditText(digit3);
        digit3.setNextOtpEditText(digit4);

        digit4.setPreviousOtpEditText(digit3);
        digit3.setPreviousOtpEditText(digit2);
        digit2.setPreviousOtpEditText(digit1);

        digit1.setCheckOtpListener(this);
        digit2.setCheckOtpListener(this);
        digit3.setCheckOtpListener(this);
        digit4.setCheckOtpListener(this);
    }

    public String getOtp() {
        StringBuilder builder = new StringBuilder();
        // Empty fields add nothing, so a partly filled view returns fewer than four characters,
        // for example "12" when the last two fields are empty.
        builder.append(digit1.getText().toString())
                .append(digit2.getText().toString())
                .append(digit3.getText().toString())
                .append(digit4.getText().toString());
        return builder.toString();
    }

    public void setOtp(final String otp) {
        // Strings shorter than four characters are ignored; longer ones use only their first four,
        // so "123456" fills 1, 2, 3, 4. Each setText goes through OtpEditText.onTextChanged, which
        // moves focus and notifies the listener.
        if (!TextUtils.isEmpty(otp) && otp.length() >= 4) {
            try {
                digit1.setText(String.valueOf(otp.charAt(0)));
                digit2.setText(String.valueOf(otp.charAt(1)));
                digit3.setText(String.valueOf(otp.charAt(2)));
                digit4.setText(String.valueOf(otp.charAt(3)));
            } catch (Exception e) {
                if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Checks the fields in order and requests focus on the first empty one, so calling this moves
     * focus as well as returning the answer.
     */
    public final boolean isOtpComplete() {
        if (TextUtils.isEmpty(digit1.getText())) {
            digit1.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(digit2.getText())) {
            digit2.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(digit3.getText())) {
            digit3.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(digit4.getText())) {
            digit4.requestFocus();
            return false;
        }
        return true;
    }

    public final void clearOtp() {
        digit1.setText("");
        digit2.setText("");
        digit3.setText("");
        digit4.setText("");
        // Focus is set after all the clears, so it ends on digit1 regardless of the focus moves
        // made by the empty-text passes.
        digit1.requestFocus();
    }

    public void setListerner(OtpFilledListener listerner) {
        this.listener = listerner;
    }

    public interface OtpFilledListener {
        void onFilledStateChanged(boolean isComplete);
    }
}
