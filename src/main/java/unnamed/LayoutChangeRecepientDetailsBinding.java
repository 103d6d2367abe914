/*
 * Gives typed access to the fourteen views of layout_change_recepient_details_sheet: three
 * EditText fields, eight TextViews, two ImageViews and the mSpnCountryCodeRecipient spinner.
 * Either inflate overload builds the tree and passes its root to bind. bind checks every id in
 * field order and throws NullPointerException on the first missing one. Only then does it cast the
 * root to LinearLayout and call the private constructor. No view state is set here; the binding
 * only collects references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of layout_change_recepient_details_sheet.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class LayoutChangeRecepientDetailsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
     * than View, so callers need no cast.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Each public view field is final and set once by the private constructor, so a binding always
     * refers to the views of the one tree passed to bind.
     */
    @NonNull
    public final android.widget.EditText edtEnterRecepientName;

    @NonNull
    public final android.widget.EditText edtEnterRecepientEmail;

    @NonNull
    public final android.widget.EditText edtEnterRecepientPhone;

    @NonNull
    public final android.widget.TextView txtSave;

    @NonNull
    public final android.widget.TextView txtRecepientDetailsTitle;

    @NonNull
    public final android.widget.TextView txtRecepientName;

    @NonNull
    public final android.widget.TextView txtRecepientEmailTitle;

    @NonNull
    public final android.widget.TextView txtRecepientPhoneTitle;

    @NonNull
    public final android.widget.TextView txtCancel;

    /**
     * imgEmailWarning and txtEmailWarningMsg are required like every other view, so the layout
     * must contain them even when hidden; findViewById finds views regardless of their visibility.
     */
    @NonNull
    public final android.widget.ImageView imgEmailWarning;

    @NonNull
    public final android.widget.TextView txtEmailWarningMsg;

    @NonNull
    public final android.widget.TextView txtPhonePrefix;

    @NonNull
    public final android.widget.ImageView imgCross;

    /**
     * The spinner's id is the same string as the field name, as with imgCross, while the other ids
     * here are snake case.
     */
    @NonNull
    public final android.widget.Spinner mSpnCountryCodeRecipient;

    /**
     * Private: the only way to get an instance is through bind, directly or via inflate, so every
     * field has passed its null check.
     */
    private LayoutChangeRecepientDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText edtEnterRecepientName, @NonNull android.widget.EditText edtEnterRecepientEmail, @NonNull android.widget.EditText edtEnterRecepientPhone, @NonNull android.widget.TextView txtSave, @NonNull android.widget.TextView txtRecepientDetailsTitle, @NonNull android.widget.TextView txtRecepientName, @NonNull android.widget.TextView txtRecepientEmailTitle, @NonNull android.widget.TextView txtRecepientPhoneTitle, @NonNull android.widget.TextView txtCancel, @NonNull android.widget.ImageView imgEmailWarning, @NonNull android.widget.TextView txtEmailWarningMsg, @NonNull android.widget.TextView txtPhonePrefix, @NonNull android.widget.ImageView imgCross, @NonNull android.widget.Spinner mSpnCountryCodeRecipient) {
        this.rootView = rootView;
        this.edtEnterRecepientName = edtEnterRecepientName;
        this.edtEnterRecepientEmail = edtEnterRecepientEmail;
        this.edtEnterRecepientPhone = edtEnterRecepientPhone;
        this.txtSave = txtSave;
        this.txtRecepientDetailsTitle = txtRecepientDetailsTitle;
        this.txtRecepientName = txtRecepientName;
        this.txtRecepientEmailTitle = txtRecepientEmailTitle;
        this.txtRecepientPhoneTitle = txtRecepientPhoneTitle;
        this.txtCancel = txtCancel;
        this.imgEmailWarning = imgEmailWarning;
        this.txtEmailWarningMsg = txtEmailWarningMsg;
        this.txtPhonePrefix = txtPhonePrefix;
        this.imgCross = imgCross;
        this.mSpnCountryCodeRecipient = mSpnCountryCodeRecipient;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChangeRecepientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the sheet's root gets no parent layout
        // parameters and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChangeRecepientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching by hand means root is always the inflated layout root.
        // With true, LayoutInflater would return the parent instead and the cast in bind would
        // fail.
        View root = inflater.inflate(R.layout.layout_change_recepient_details_sheet, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true. parent must then be non-null, or this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChangeRecepientDetailsBinding bind(@NonNull View rootView) {
        // Lookups run in field order. If, for example, both the email field and the spinner are
        // absent, the message gives only the full resource name of edt_enter_recepient_email,
        // because the check on it throws first.
        android.widget.EditText edtEnterRecepientName = rootView.findViewById(R.id.edt_enter_recepient_name);
        if (edtEnterRecepientName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_enter_recepient_name));
        }
        android.widget.EditText edtEnterRecepientEmail = rootView.findViewById(R.id.edt_enter_recepient_email);
        if (edtEnterRecepientEmail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_enter_recepient_email));
        }
        android.widget.EditText edtEnterRecepientPhone = rootView.findViewById(R.id.edt_enter_recepient_phone);
        if (edtEnterRecepientPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_enter_recepient_phone));
        }
        android.widget.TextView txtSave = rootView.findViewById(R.id.txt_save);
        if (txtSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_save));
        }
        android.widget.TextView txtRecepientDetailsTitle = rootView.findViewById(R.id.txt_recepient_details_title);
        if (txtRecepientDetailsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_recepient_details_title));
        }
        android.widget.TextView txtRecepientName = rootView.findViewById(R.id.txt_recepient_name);
        if (txtRecepientName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_recepient_name));
        }
        android.widget.TextView txtRecepientEmailTitle = rootView.findViewById(R.id.txt_recepient_email_title);
        if (txtRecepientEmailTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_recepient_email_title));
        }
        android.widget.TextView txtRecepientPhoneTitle = rootView.findViewById(R.id.txt_recepient_phone_title);
        if (txtRecepientPhoneTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_recepient_phone_title));
        }
        android.widget.TextView txtCancel = rootView.findViewById(R.id.txt_cancel);
        if (txtCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_cancel));
        }
        android.widget.ImageView imgEmailWarning = rootView.findViewById(R.id.img_email_warning);
        if (imgEmailWarning == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_email_warning));
        }
        android.widget.TextView txtEmailWarningMsg = rootView.findViewById(R.id.txt_email_warning_msg);
        if (txtEmailWarningMsg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_email_warning_msg));
        }
        android.widget.TextView txtPhonePrefix = rootView.findViewById(R.id.txt_phone_prefix);
        if (txtPhonePrefix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_phone_prefix));
        }
        android.widget.ImageView imgCross = rootView.findViewById(R.id.imgCross);
        if (imgCross == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgCross));
        }
        // findViewById is generic, so assigning its result checks the type. A view with this id
        // that is not a Spinner throws ClassCastException here rather than failing the null check.
        android.widget.Spinner mSpnCountryCodeRecipient = rootView.findViewById(R.id.mSpnCountryCodeRecipient);
        if (mSpnCountryCodeRecipient == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mSpnCountryCodeRecipient));
        }
        // The root cast runs last, so a root that is not a LinearLayout raises ClassCastException
        // only after all fourteen ids were found.
        return new LayoutChangeRecepientDetailsBinding((android.widget.LinearLayout) rootView, edtEnterRecepientName, edtEnterRecepientEmail, edtEnterRecepientPhone, txtSave, txtRecepientDetailsTitle, txtRecepientName, txtRecepientEmailTitle, txtRecepientPhoneTitle, txtCancel, imgEmailWarning, txtEmailWarningMsg, txtPhonePrefix, imgCross, mSpnCountryCodeRecipient);
    }
}
