/*
 * Inflates the review list item layout and binds its child views for direct access. inflate looks
 * up seven children in a fixed order and returns a binding only when all are present; the
 * dotted-line view is required but not kept. The root ConstraintLayout fills both rootView and
 * itemLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.R;
import com.belmelio.app.ui.widget.HtmlTextView;
import com.belmelio.app.util.RoundRectCornerImageView;

public final class ReviewItemBinding implements ViewBinding {
    @NonNull
    public final HtmlTextView comment;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final CardView starCard;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView username;
    @NonNull
    public final RoundRectCornerImageView userImage;

    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout parameters; attachToRoot false leaves adding the view to the
        // caller, and parent may be null.
        View root = inflater.inflate(R.layout.recycler_item_review, parent, false);
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) root;

        // id is updated before each lookup so the error names the first view that is absent; for
        // example, if tv_date is missing, the message names tv_date even though the earlier views
        // were found.
        int id = R.id.cv_star;
        CardView starCard = (CardView) ViewBindings.findChildViewById(root, R.id.cv_star);
        if (starCard != null) {
            id = R.id.iv_dotted_line;
            // Only presence matters here, so the view is not cast or stored.
            if (ViewBindings.findChildViewById(root, R.id.iv_dotted_line) != null) {
                id = R.id.iv_user;
                RoundRectCornerImageView userImage = (RoundRectCornerImageView) ViewBindings.findChildViewById(root, R.id.iv_user);
                if (userImage != null) {
                    id = R.id.tv_comment;
                    HtmlTextView comment = (HtmlTextView) ViewBindings.findChildViewById(root, R.id.tv_comment);
                    if (comment != null) {
                        id = R.id.tv_date;
                        TextView date = (TextView) ViewBindings.findChildViewById(root, R.id.tv_date);
                        if (date != null) {
                            id = R.id.tv_prop_rating;
                            TextView ratingText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_prop_rating);
                            if (ratingText != null) {
                                id = R.id.tv_username;
                                TextView username = (TextView) ViewBindings.findChildViewById(root, R.id.tv_username);
                                if (username != null) {
                                    // The constructor takes arguments in a different order from
                                    // the lookups, with the root layout passed twice first.
                                    return new ReviewItemBinding(layout, layout, starCard, userImage, comment, date, ratingText, username);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full package:type/entry form of the missing ID.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Views are stored exactly as given; inflate is the path that checks each one first.
     */
    public ReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemLayout, @NonNull CardView starCard, @NonNull RoundRectCornerImageView userImage, @NonNull HtmlTextView comment, @NonNull TextView date, @NonNull TextView ratingText, @NonNull TextView username) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.starCard = starCard;
        this.userImage = userImage;
        this.comment = comment;
        this.date = date;
        this.ratingText = ratingText;
        this.username = username;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
