/*
 * Inflates or wraps a red club tier row and resolves its tier image and summary text by id. Both
 * inflate overloads end in bind, so the id lookups and their checks happen in one place; the
 * constructor only stores the views it is given.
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
 * View binding of row_red_club_tier.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class RowRedClubTierBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rcTierIv;

    @NonNull
    public final android.widget.TextView rcTierSummaryTv;

    public RowRedClubTierBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView rcTierIv, @NonNull android.widget.TextView rcTierSummaryTv) {
        this.rootView = rootView;
        this.rcTierIv = rcTierIv;
        this.rcTierSummaryTv = rcTierSummaryTv;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowRedClubTierBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated detached, so the XML's root layout attributes have
        // no parent to resolve against until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowRedClubTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which the ConstraintLayout cast in bind relies on; the add below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.row_red_club_tier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowRedClubTierBinding bind(@NonNull View rootView) {
        // Each lookup searches beneath rootView, and a missing id throws a NullPointerException
        // that names the resource, so no null ever reaches the @NonNull fields.
        androidx.appcompat.widget.AppCompatImageView rcTierIv = rootView.findViewById(R.id.rcTierIv);
        if (rcTierIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcTierIv));
        }
        android.widget.TextView rcTierSummaryTv = rootView.findViewById(R.id.rcTierSummaryTv);
        if (rcTierSummaryTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcTierSummaryTv));
        }
        // The cast holds only while the layout's root element is a ConstraintLayout; any other
        // root fails here with a ClassCastException.
        return new RowRedClubTierBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rcTierIv, rcTierSummaryTv);
    }
}
