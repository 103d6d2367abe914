/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout holding a cross
 * icon and a text view. The static bind method looks up both children by id and builds the
 * binding, and it fails at once when either child is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;

public final class DemographicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView demographicCrossIcon;

    @NonNull
    public final ConstraintLayout demographicLayout;

    @NonNull
    public final TextView demographicDiscTv;

    public DemographicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView demographicCrossIcon,
            @NonNull ConstraintLayout demographicLayout,
            @NonNull TextView demographicDiscTv) {
        this.rootView = rootView;
        this.demographicCrossIcon = demographicCrossIcon;
        this.demographicLayout = demographicLayout;
        this.demographicDiscTv = demographicDiscTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DemographicBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it tests the result. Breaking out of the labeled block
        // therefore leaves id naming the first view that was not found, and the code after the
        // block reports that view.
        missingId: {
            id = R.id.demographicCrossIcon;
            ImageView demographicCrossIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (demographicCrossIcon == null) {
                break missingId;
            }

            id = R.id.demographicDiscTv;
            // The root view itself serves as demographicLayout, so it must be a ConstraintLayout
            // or this cast throws ClassCastException.
            ConstraintLayout demographicLayout = (ConstraintLayout) rootView;
            TextView demographicDiscTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (demographicDiscTv == null) {
                break missingId;
            }

            return new DemographicBinding((ConstraintLayout) rootView, demographicCrossIcon,
                    demographicLayout, demographicDiscTv);
        }
        // getResourceName turns the numeric id into its resource name, so the error message is
        // readable.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
