/*
 * Gives typed access to one phone row. inflate builds row_phone_type and passes the root to bind.
 * bind finds the title, the prefix and the number field and wraps them with the root, and getRoot
 * returns that LinearLayout.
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
 * View binding of row_phone_type.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class PhoneItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView phonePrefixEt;

    @NonNull
    public final EditText phoneEt;

    private PhoneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView phonePrefixEt, @NonNull EditText phoneEt) {
        this.rootView = rootView;
        this.title = title;
        this.phonePrefixEt = phonePrefixEt;
        this.phoneEt = phoneEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. The root is added below, and the
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.row_phone_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The views are checked in the order title, phonePrefixEt, phoneEt. The first one not found
     * under the root stops the bind with a NullPointerException naming its resource; for example,
     * a layout without phoneEt fails after the other two are found.
     */
    @NonNull
    public static PhoneItemBinding bind(@NonNull View rootView) {
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView phonePrefixEt = rootView.findViewById(R.id.phonePrefixEt);
        if (phonePrefixEt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.phonePrefixEt));
        }
        EditText phoneEt = rootView.findViewById(R.id.phoneEt);
        if (phoneEt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.phoneEt));
        }
        // The root is cast to LinearLayout, so the layout's top view must be of that type.
        return new PhoneItemBinding((LinearLayout) rootView, title, phonePrefixEt, phoneEt);
    }
}
