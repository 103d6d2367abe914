/*
 * Binds the name-entry row layout row_name_type to typed references. inflate creates the views and
 * hands the root to bind, which finds the title, the name field and the error text by id and
 * builds the binding from them. Each view is found once, so callers read the fields directly
 * afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of row_name_type.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class NameItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView errorView;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private NameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull EditText nameEt, @NonNull TextView errorView) {
        this.rootView = rootView;
        this.title = title;
        this.nameEt = nameEt;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the result is the row itself rather than the
        // parent. With attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.row_name_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameItemBinding bind(@NonNull View rootView) {
        TextView title = rootView.findViewById(R.id.title);
        // A missing view throws at once with its resource name, so a layout edit fails on the
        // first bind instead of at a later field access.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        EditText nameEt = rootView.findViewById(R.id.nameEt);
        if (nameEt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameEt));
        }
        TextView errorView = rootView.findViewById(R.id.errorView);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorView));
        }
        // Throws ClassCastException unless the row's root is a LinearLayout.
        return new NameItemBinding((LinearLayout) rootView, title, nameEt, errorView);
    }
}
