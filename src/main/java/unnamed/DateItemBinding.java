/*
 * Turns the row_date_type layout into typed view references. Both inflate overloads inflate
 * detached, optionally add the view to the parent, then call bind. bind finds three TextViews by
 * id and throws NullPointerException naming the first one missing. The constructor is private and
 * only bind calls it, so every binding holds all three views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of row_date_type.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class DateItemBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout; a different root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateTitle;

    @NonNull
    public final TextView dateValTv;

    @NonNull
    public final TextView errorView;

    private DateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTitle, @NonNull TextView dateValTv, @NonNull TextView errorView) {
        this.rootView = rootView;
        this.dateTitle = dateTitle;
        this.dateValTv = dateValTv;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned row is detached and its layout attributes are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the row itself, not the parent. The parent
        // still supplies matching layout params.
        View root = inflater.inflate(R.layout.row_date_type, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateItemBinding bind(@NonNull View rootView) {
        // The lookups run in this order, so if both dateTitle and errorView are missing, only
        // dateTitle is named.
        TextView dateTitle = rootView.findViewById(R.id.dateTitle);
        if (dateTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateTitle));
        }
        TextView dateValTv = rootView.findViewById(R.id.dateValTv);
        if (dateValTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateValTv));
        }
        TextView errorView = rootView.findViewById(R.id.errorView);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorView));
        }
        // Reached only when all three views were found.
        return new DateItemBinding((LinearLayout) rootView, dateTitle, dateValTv, errorView);
    }
}
