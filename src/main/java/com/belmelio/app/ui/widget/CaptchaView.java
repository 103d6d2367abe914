/*
 * Wraps a single checkbox whose ticked state stands for a passed reCAPTCHA check through the
 * SafetyNet client. Tapping the box clears it and starts verification. Only a success with a
 * non-empty token ticks it again, and failures go to FailureLogger. validate reads the box, sets
 * or clears its error and, when the box is unticked, shows a dialog whose dismiss callback comes
 * from setOnDialogDismissListener or a no-op default.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.belmelio.app.R;
import com.belmelio.app.util.extension.AppSK;

import unnamed.DecodeKt;
import unnamed.LabelUpdatable;
import unnamed.UiUtils;
import unnamed.DbHelper;

public class CaptchaView extends LinearLayout implements LabelUpdatable, View.OnClickListener {
    public CheckBox verifyCheckBox;
    public UiUtils.ConfirmCallback dismissListener;

    public CaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptchaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview the child lookup and label load are skipped, so
        // verifyCheckBox stays null there.
        if (isInEditMode())
            return;
        verifyCheckBox = findViewById(R.id.chk_verify);
        verifyCheckBox.setOnClickListener(this);
        refreshLabels(false);
    }

    @Override
    public final void refreshLabels(boolean landingScreen) {
        // The landingScreen flag is ignored; the label always comes from DbHelper for the same key
        // text.
        DbHelper.getInstance(getContext()).setTextLabel(verifyCheckBox, "I'm not a robot");
    }

    public final void reset() {
        // The error is cleared only when the box was ticked, so an error already on an unticked
        // box survives a reset.
        if (verifyCheckBox.isChecked()) {
            verifyCheckBox.setChecked(false);
            verifyCheckBox.setError(null);
        }
    }

    public final boolean validate() {
        boolean checked = verifyCheckBox.isChecked();
        verifyCheckBox.setError(checked ? null : "Verify yourself!");
        // On failure a no-op dismiss listener is used only when none was passed to
        // setOnDialogDismissListener.
        if (!checked) {
            if (this.dismissListener == null)
                this.dismissListener = new EmptyDismissListener();
            UiUtils.showHtmlDialog(getContext(),
                    "Verify that you are not a robot",
                    dismissListener);
        }
        return checked;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chk_verify) {
            // A CheckBox toggles itself before its click listener runs, so this untick keeps a tap
            // from leaving the box ticked without a token.
            reset();
            Context context = getContext();
            // The site key is decoded from the value AppSK stores rather than held as a literal
            // here.
            String siteKey = DecodeKt.decode(AppSK.keys.getGCapk());
            SafetyNet.getClient(context).verifyWithRecaptcha(siteKey)
                    .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                        @Override
                        public final void onSuccess(@NonNull SafetyNetApi.RecaptchaTokenResponse response) {
                            String captchaToken = response.getTokenResult();
                            // A null or empty token leaves the box unticked, so validate still
                            // fails.
                            if (!TextUtils.isEmpty(captchaToken)) {
                                verifyCheckBox.setChecked(true);
                            }
                        }
                    })
                    .addOnFailureListener(new FailureLogger());
        }
    }

    public void setOnDialogDismissListener(UiUtils.ConfirmCallback dismissListener) {
        this.dismissListener = dismissListener;
    }
}
