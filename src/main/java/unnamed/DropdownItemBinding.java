/*
 * Holds the root and four child views of one dropdown row. Callers either inflate the layout and
 * bind it in one step, or bind a view they already have. Binding checks that every view is present
 * up front, so a layout that lacks one fails at once rather than at its first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of row_dropdown_type.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class DropdownItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView spinnerTv;

    @NonNull
    public final Spinner dropDownSpinner;

    @NonNull
    public final TextView errorView;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DropdownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView spinnerTv, @NonNull Spinner dropDownSpinner, @NonNull TextView errorView) {
        this.rootView = rootView;
        this.title = title;
        this.spinnerTv = spinnerTv;
        this.dropDownSpinner = dropDownSpinner;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the row root itself is returned and bound, not the
        // parent. Attaching, if asked, is done by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.row_dropdown_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownItemBinding bind(@NonNull View rootView) {
        // Each lookup throws NullPointerException naming the missing id's resource name, so a
        // layout without any of the four ids fails here.
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView spinnerTv = rootView.findViewById(R.id.spinnerTv);
        if (spinnerTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spinnerTv));
        }
        Spinner dropDownSpinner = rootView.findViewById(R.id.dropDownSpinner);
        if (dropDownSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dropDownSpinner));
        }
        TextView errorView = rootView.findViewById(R.id.errorView);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorView));
        }
        // The root must be a LinearLayout; any other root type throws ClassCastException.
        return new DropdownItemBinding((LinearLayout) rootView, title, spinnerTv, dropDownSpinner, errorView);
    }
}
