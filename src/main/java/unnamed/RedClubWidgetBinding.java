/*
 * Binds the same red_club_renew_widget layout as RedClubRenewWidgetBinding, but keeps only six of
 * its views and gives three of them different field names. inflate never attaches the view. bind
 * checks each view in order and casts the root. Both bindings can be built over the same inflated
 * view, because neither one changes it.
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
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/**
 * Binding of the home Red Club renew widget (red_club_renew_widget).
 */
public final class RedClubWidgetBinding implements ViewBinding {
    /**
     * getRoot returns this view typed only as View. Callers that need the LinearLayout read this
     * field instead.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView renewIcon;
    @NonNull
    public final View renewBackground;
    @NonNull
    public final TextView renewTagText;
    /**
     * This field is filled from the id renewMessageText, and savingsText is filled from
     * renewSavingsText.
     */
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView savingsText;
    /**
     * This field is filled from the id btn_renew.
     */
    @NonNull
    public final Button renewButton;

    public RedClubWidgetBinding(@NonNull LinearLayout root, @NonNull ImageView renewIcon, @NonNull View renewBackground, @NonNull TextView renewTagText, @NonNull TextView messageText, @NonNull TextView savingsText, @NonNull Button renewButton) {
        this.root = root;
        this.renewIcon = renewIcon;
        this.renewBackground = renewBackground;
        this.renewTagText = renewTagText;
        this.messageText = messageText;
        this.savingsText = savingsText;
        this.renewButton = renewButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * parent only supplies layout parameters. The view is never added to it, so the caller must
     * add getRoot itself.
     */
    @NonNull
    public static RedClubWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.red_club_renew_widget, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static RedClubWidgetBinding bind(@NonNull View rootView) {
        // findChildViewById looks only below rootView. An id placed on the root itself is never
        // matched.
        ImageView renewIcon = ViewBindings.findChildViewById(rootView, R.id.renewIcon);
        if (renewIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.renewIcon));
        }
        View renewBackground = ViewBindings.findChildViewById(rootView, R.id.renewBackground);
        if (renewBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.renewBackground));
        }
        TextView renewTagText = ViewBindings.findChildViewById(rootView, R.id.renewTagText);
        if (renewTagText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.renewTagText));
        }
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.renewMessageText);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.renewMessageText));
        }
        TextView savingsText = ViewBindings.findChildViewById(rootView, R.id.renewSavingsText);
        if (savingsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.renewSavingsText));
        }
        // ll_renew_redclub is never looked up here. A layout without that container still binds,
        // whereas RedClubRenewWidgetBinding.bind would throw on it.
        Button renewButton = ViewBindings.findChildViewById(rootView, R.id.btn_renew);
        if (renewButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_renew));
        }
        // The cast expects the layout's root to be a LinearLayout. Any other root type throws
        // ClassCastException.
        return new RedClubWidgetBinding((LinearLayout) rootView, renewIcon, renewBackground, renewTagText, messageText, savingsText, renewButton);
    }
}
