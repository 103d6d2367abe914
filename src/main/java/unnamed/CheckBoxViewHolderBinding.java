/*
 * Wraps one row_switch_type layout. The inflate methods build the view tree and pass its root to
 * bind. bind looks up each child by id and throws on the first one that is missing. The result
 * exposes the root through getRoot and the title, switch container, switch label, switch and error
 * view as final fields, so callers need no further findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of row_switch_type.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class CheckBoxViewHolderBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, the accessor that ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout switchContainer;

    @NonNull
    public final TextView switchTv;

    @NonNull
    public final SwitchCompat switchBtn;

    @NonNull
    public final TextView errorView;

    /**
     * Private, so an instance comes only from bind, after every child view has been found.
     */
    private CheckBoxViewHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull LinearLayout switchContainer, @NonNull TextView switchTv, @NonNull SwitchCompat switchBtn, @NonNull TextView errorView) {
        this.rootView = rootView;
        this.title = title;
        this.switchContainer = switchContainer;
        this.switchTv = switchTv;
        this.switchBtn = switchBtn;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView makes bind receive the layout's own
        // root, where inflating attached would return the parent. Passing attachToParent true with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.row_switch_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxViewHolderBinding bind(@NonNull View rootView) {
        // Each lookup searches the root's subtree. A missing id throws NullPointerException naming
        // the resource, so a layout that loses a view fails here, at bind, rather than at a later
        // use.
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        LinearLayout switchContainer = rootView.findViewById(R.id.switchContainer);
        if (switchContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchContainer));
        }
        TextView switchTv = rootView.findViewById(R.id.switchTv);
        if (switchTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchTv));
        }
        SwitchCompat switchBtn = rootView.findViewById(R.id.switchBtn);
        if (switchBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchBtn));
        }
        TextView errorView = rootView.findViewById(R.id.errorView);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorView));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new CheckBoxViewHolderBinding((LinearLayout) rootView, title, switchContainer, switchTv, switchBtn, errorView);
    }
}
