/*
 * Holds the profile set-up screen's views: the first-name, last-name and phone inputs with their
 * labels, error icons and error texts, the country-code spinner with its flag and code text, and
 * the back and continue controls. There is no inflate or bind here. The public constructor takes
 * views the caller has already resolved, and the NonNull marks only document that none may be
 * null. getRoot returns the ConstraintLayout passed in.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_set_up_profile.xml (SetUpProfileActivity resolves the views and builds
 * it), written by hand as view binding generates it.
 */
public final class SetUpProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final EditText etFirstName;
    @NonNull
    public final EditText etLastName;
    @NonNull
    public final EditText etPhoneNumber;
    /**
     * Back arrow, typed as AppCompatImageView like the three error icons below, while the flag is
     * a plain ImageView.
     */
    @NonNull
    public final AppCompatImageView ivBack;
    /**
     * Each input has an error icon and an error text, paired by name: First, Last, Phone.
     */
    @NonNull
    public final AppCompatImageView ivErrorFirst;
    @NonNull
    public final AppCompatImageView ivErrorLast;
    @NonNull
    public final AppCompatImageView ivErrorPhone;
    @NonNull
    public final ImageView ivFlag;
    /**
     * Spinner for choosing the country code. tvCountryCode and ivFlag sit beside it.
     */
    @NonNull
    public final Spinner mSpnCountryCode;
    @NonNull
    public final TextView tvCountryCode;
    @NonNull
    public final TextView tvErrorFirst;
    @NonNull
    public final TextView tvErrorLast;
    @NonNull
    public final TextView tvErrorPhone;
    @NonNull
    public final TextView tvFirstName;
    @NonNull
    public final TextView tvLastName;
    @NonNull
    public final TextView tvPhoneNumber;
    @NonNull
    public final TextView tvSetUpProfile;
    /**
     * Typed as a plain View, so callers can use only View methods on it without casting.
     */
    @NonNull
    public final View viewCountry;

    /**
     * The arguments follow the field order. Swapping two of the same type, such as etFirstName and
     * etLastName, still compiles but wires the wrong view to each field.
     */
    public SetUpProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
                               @NonNull EditText etFirstName, @NonNull EditText etLastName,
                               @NonNull EditText etPhoneNumber, @NonNull AppCompatImageView ivBack,
                               @NonNull AppCompatImageView ivErrorFirst, @NonNull AppCompatImageView ivErrorLast,
                               @NonNull AppCompatImageView ivErrorPhone, @NonNull ImageView ivFlag,
                               @NonNull Spinner mSpnCountryCode, @NonNull TextView tvCountryCode,
                               @NonNull TextView tvErrorFirst, @NonNull TextView tvErrorLast,
                               @NonNull TextView tvErrorPhone, @NonNull TextView tvFirstName,
                               @NonNull TextView tvLastName, @NonNull TextView tvPhoneNumber,
                               @NonNull TextView tvSetUpProfile, @NonNull View viewCountry) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPhoneNumber = etPhoneNumber;
        this.ivBack = ivBack;
        this.ivErrorFirst = ivErrorFirst;
        this.ivErrorLast = ivErrorLast;
        this.ivErrorPhone = ivErrorPhone;
        this.ivFlag = ivFlag;
        this.mSpnCountryCode = mSpnCountryCode;
        this.tvCountryCode = tvCountryCode;
        this.tvErrorFirst = tvErrorFirst;
        this.tvErrorLast = tvErrorLast;
        this.tvErrorPhone = tvErrorPhone;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvSetUpProfile = tvSetUpProfile;
        this.viewCountry = viewCountry;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, narrowing ViewBinding's View type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
