/*
 * Inflates the profile-update success dialog: inflate passes the root to bind, which finds the
 * loading and result animations, summary, title, explore button and close icon. bind checks each
 * view and only then hands them to the private constructor, so a layout missing any of these ids
 * fails at once.
 */
package unnamed;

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
import com.airbnb.lottie.LottieAnimationView;
import com.belmelio.app.R;

/**
 * View binding of dialog_profile_update_success.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class DialogProfileUpdateSuccessBinding implements ViewBinding {
    /**
     * Private, so callers get the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView loadingIv;

    @NonNull
    public final LottieAnimationView dialogIv;

    @NonNull
    public final TextView dialogSummary;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final Button explorePropBtn;

    @NonNull
    public final ImageView crossIcon;

    /**
     * Only bind calls this, after every view has passed its null check.
     */
    private DialogProfileUpdateSuccessBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView loadingIv, @NonNull LottieAnimationView dialogIv, @NonNull TextView dialogSummary, @NonNull TextView dialogTitle, @NonNull Button explorePropBtn, @NonNull ImageView crossIcon) {
        this.rootView = rootView;
        this.loadingIv = loadingIv;
        this.dialogIv = dialogIv;
        this.dialogSummary = dialogSummary;
        this.dialogTitle = dialogTitle;
        this.explorePropBtn = explorePropBtn;
        this.crossIcon = crossIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProfileUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProfileUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false in every case, so the inflater returns the layout's own
        // root rather than the parent, which is what bind needs; the parent, if given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_profile_update_success, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with null, addView is called on null
            // and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProfileUpdateSuccessBinding bind(@NonNull View rootView) {
        // Checks run in field order and stop at the first missing view; the message carries that
        // id's full resource name from getResourceName, in package:type/entry form.
        LottieAnimationView loadingIv = rootView.findViewById(R.id.loadingIv);
        if (loadingIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingIv));
        }
        LottieAnimationView dialogIv = rootView.findViewById(R.id.dialogIv);
        if (dialogIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogIv));
        }
        TextView dialogSummary = rootView.findViewById(R.id.dialogSummary);
        if (dialogSummary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogSummary));
        }
        TextView dialogTitle = rootView.findViewById(R.id.dialogTitle);
        if (dialogTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialogTitle));
        }
        Button explorePropBtn = rootView.findViewById(R.id.explorePropBtn);
        if (explorePropBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.explorePropBtn));
        }
        ImageView crossIcon = rootView.findViewById(R.id.crossIcon);
        if (crossIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.crossIcon));
        }
        // The cast comes last, so a root of another type passes every lookup and then throws
        // ClassCastException.
        return new DialogProfileUpdateSuccessBinding((LinearLayout) rootView, loadingIv, dialogIv, dialogSummary, dialogTitle, explorePropBtn, crossIcon);
    }
}
