/*
 * Holds the views of the OTP verification screen, rooted in a LinearLayout, including the custom
 * OtpView widget and the text views, button and image around it. Either inflate overload ends in
 * bind, which looks up each of the ten children by id and throws on the first one missing. As a
 * result the private constructor only ever receives non-null views. Nothing in the binding changes
 * after construction.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;
import com.belmelio.app.ui.widget.OtpView;

/**
 * View binding of activity_verify_otp.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityVerifyOtpBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEnterOtp;

    /**
     * The field name differs from its layout id: bind fills it from R.id.tvOtpDescription.
     */
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final TextView tvEmailOtp;

    @NonNull
    public final TextView tvSmsOtp;

    @NonNull
    public final TextView tvWhatsAppOtp;

    /**
     * Filled from R.id.tvOtpErrp, the id bind looks up for it.
     */
    @NonNull
    public final TextView tvOtpErrp;

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final TextView tvSkip;

    /**
     * Filled from R.id.iv_back, a snake_case id unlike the camelCase ids of the other views in
     * this binding.
     */
    @NonNull
    public final ImageView ivBack;

    private ActivityVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnterOtp, @NonNull TextView descriptionText, @NonNull OtpView otpView, @NonNull TextView tvEmailOtp, @NonNull TextView tvSmsOtp, @NonNull TextView tvWhatsAppOtp, @NonNull TextView tvOtpErrp, @NonNull Button btnVerify, @NonNull TextView tvSkip, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.tvEnterOtp = tvEnterOtp;
        this.descriptionText = descriptionText;
        this.otpView = otpView;
        this.tvEmailOtp = tvEmailOtp;
        this.tvSmsOtp = tvSmsOtp;
        this.tvWhatsAppOtp = tvWhatsAppOtp;
        this.tvOtpErrp = tvOtpErrp;
        this.btnVerify = btnVerify;
        this.tvSkip = tvSkip;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps attachment under this method's
        // control, so the inflater never adds the root on its own.
        View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
        // The search by findViewById includes the root itself. The ten lookups run in field order
        // and the first null throws, so the message always names the earliest missing id.
        TextView tvEnterOtp = rootView.findViewById(R.id.tvEnterOtp);
        if (tvEnterOtp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvEnterOtp));
        }
        TextView descriptionText = rootView.findViewById(R.id.tvOtpDescription);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvOtpDescription));
        }
        // The field is typed as the custom OtpView, so the view under R.id.otpView must be that
        // class or a subclass; otherwise the assignment fails with ClassCastException.
        OtpView otpView = rootView.findViewById(R.id.otpView);
        if (otpView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.otpView));
        }
        TextView tvEmailOtp = rootView.findViewById(R.id.tvEmailOtp);
        if (tvEmailOtp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvEmailOtp));
        }
        TextView tvSmsOtp = rootView.findViewById(R.id.tvSmsOtp);
        if (tvSmsOtp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSmsOtp));
        }
        TextView tvWhatsAppOtp = rootView.findViewById(R.id.tvWhatsAppOtp);
        if (tvWhatsAppOtp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvWhatsAppOtp));
        }
        TextView tvOtpErrp = rootView.findViewById(R.id.tvOtpErrp);
        if (tvOtpErrp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvOtpErrp));
        }
        Button btnVerify = rootView.findViewById(R.id.btnVerify);
        if (btnVerify == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnVerify));
        }
        TextView tvSkip = rootView.findViewById(R.id.tvSkip);
        if (tvSkip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSkip));
        }
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        // Casting to LinearLayout means the inflated or given root must be a LinearLayout.
        return new ActivityVerifyOtpBinding((LinearLayout) rootView, tvEnterOtp, descriptionText, otpView, tvEmailOtp, tvSmsOtp, tvWhatsAppOtp, tvOtpErrp, btnVerify, tvSkip, ivBack);
    }
}
