/*
 * Wraps activity_verify_phone_number's root LinearLayout and fifteen views in one holder. inflate
 * creates the tree and hands it to bind, which looks up each view by id in field order and throws
 * a NullPointerException naming the first missing id. Only when all are present does bind call the
 * private constructor, which just stores them. Callers then read the views from public final
 * fields and the root from getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of activity_verify_phone_number.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityVerifyPhoneNumberBinding implements ViewBinding {
    /**
     * Private, so it is exposed only through getRoot, which returns it as a LinearLayout rather
     * than the View that ViewBinding declares.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvVerify;

    @NonNull
    public final TextView tvGetOtp;

    @NonNull
    public final TextView tvWhatsApp;

    @NonNull
    public final TextView tvSms;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final TextView tvCountryCode;

    /**
     * spnCode is the only Spinner and is found by the snake-case id spn_code; every other field
     * shares its id name.
     */
    @NonNull
    public final Spinner spnCode;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llCountry;

    /**
     * viewWhatsapp and viewSms are typed only as View, so any view class under those ids passes
     * the lookup.
     */
    @NonNull
    public final View viewWhatsapp;

    @NonNull
    public final View viewSms;

    @NonNull
    public final ImageView ivErrorPhone;

    @NonNull
    public final TextView tvErrorPhone;

    @NonNull
    public final ImageView ivFlag;

    /**
     * Private: only bind calls it, and only after every lookup succeeded, so no field is null.
     */
    private ActivityVerifyPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSkip, @NonNull TextView tvVerify, @NonNull TextView tvGetOtp, @NonNull TextView tvWhatsApp, @NonNull TextView tvSms, @NonNull EditText etPhoneNumber, @NonNull TextView tvCountryCode, @NonNull Spinner spnCode, @NonNull ImageView ivClose, @NonNull LinearLayout llCountry, @NonNull View viewWhatsapp, @NonNull View viewSms, @NonNull ImageView ivErrorPhone, @NonNull TextView tvErrorPhone, @NonNull ImageView ivFlag) {
        this.rootView = rootView;
        this.tvSkip = tvSkip;
        this.tvVerify = tvVerify;
        this.tvGetOtp = tvGetOtp;
        this.tvWhatsApp = tvWhatsApp;
        this.tvSms = tvSms;
        this.etPhoneNumber = etPhoneNumber;
        this.tvCountryCode = tvCountryCode;
        this.spnCode = spnCode;
        this.ivClose = ivClose;
        this.llCountry = llCountry;
        this.viewWhatsapp = viewWhatsapp;
        this.viewSms = viewSms;
        this.ivErrorPhone = ivErrorPhone;
        this.tvErrorPhone = tvErrorPhone;
        this.ivFlag = ivFlag;
    }

    /**
     * The covariant return lets callers use the root as a LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached and
        // gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching is asked for, then adds the root by hand.
        // This way the inflater returns the layout's own root rather than the parent, and bind
        // searches and casts the right view.
        View root = inflater.inflate(R.layout.activity_verify_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyPhoneNumberBinding bind(@NonNull View rootView) {
        // findViewById is generic, so a view of the wrong class under a listed id fails with
        // ClassCastException at the assignment rather than at the null check.
        TextView tvSkip = rootView.findViewById(R.id.tvSkip);
        if (tvSkip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSkip));
        }
        TextView tvVerify = rootView.findViewById(R.id.tvVerify);
        if (tvVerify == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvVerify));
        }
        TextView tvGetOtp = rootView.findViewById(R.id.tvGetOtp);
        if (tvGetOtp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvGetOtp));
        }
        TextView tvWhatsApp = rootView.findViewById(R.id.tvWhatsApp);
        if (tvWhatsApp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvWhatsApp));
        }
        TextView tvSms = rootView.findViewById(R.id.tvSms);
        if (tvSms == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSms));
        }
        EditText etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
        if (etPhoneNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.etPhoneNumber));
        }
        TextView tvCountryCode = rootView.findViewById(R.id.tvCountryCode);
        if (tvCountryCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCountryCode));
        }
        // Checks stop at the first missing id: a layout without spn_code passes the first seven
        // lookups and throws here, naming spn_code's full resource name.
        Spinner spnCode = rootView.findViewById(R.id.spn_code);
        if (spnCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spn_code));
        }
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivClose));
        }
        LinearLayout llCountry = rootView.findViewById(R.id.llCountry);
        if (llCountry == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llCountry));
        }
        View viewWhatsapp = rootView.findViewById(R.id.viewWhatsapp);
        if (viewWhatsapp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewWhatsapp));
        }
        View viewSms = rootView.findViewById(R.id.viewSms);
        if (viewSms == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewSms));
        }
        ImageView ivErrorPhone = rootView.findViewById(R.id.ivErrorPhone);
        if (ivErrorPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivErrorPhone));
        }
        TextView tvErrorPhone = rootView.findViewById(R.id.tvErrorPhone);
        if (tvErrorPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvErrorPhone));
        }
        // ivFlag is the last lookup, so reaching the return means all fifteen views were found.
        ImageView ivFlag = rootView.findViewById(R.id.ivFlag);
        if (ivFlag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivFlag));
        }
        // The cast requires the layout's root to be a LinearLayout; another root type throws
        // ClassCastException here.
        return new ActivityVerifyPhoneNumberBinding((LinearLayout) rootView, tvSkip, tvVerify, tvGetOtp, tvWhatsApp, tvSms, etPhoneNumber, tvCountryCode, spnCode, ivClose, llCountry, viewWhatsapp, viewSms, ivErrorPhone, tvErrorPhone, ivFlag);
    }
}
