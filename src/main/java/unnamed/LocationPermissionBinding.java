/*
 * Binds a location-permission layout: bind looks up a button and a text view by ID under the given
 * view and checks that an icon image view exists. It then wraps them with the view itself, which
 * must be a ConstraintLayout because it fills both rootView and permissionLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.R;

public final class LocationPermissionBinding implements ViewBinding {
    @NonNull
    public final Button locPermButton;
    @NonNull
    public final TextView locPermText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout permissionLayout;

    public LocationPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button locPermButton,
            @NonNull TextView locPermText, @NonNull ConstraintLayout permissionLayout) {
        this.rootView = rootView;
        this.locPermButton = locPermButton;
        this.locPermText = locPermText;
        this.permissionLayout = permissionLayout;
    }

    @NonNull
    public static LocationPermissionBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so when a lookup returns null the exception names
        // that ID's resource.
        int i = R.id.locPermBtn;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.locPermBtn);
        if (button != null) {
            i = R.id.locPermTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.locPermTv);
            if (textView != null) {
                i = R.id.widgetIconIV;
                // The icon must be present, but the binding does not keep it.
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.widgetIconIV) != null) {
                    // Throws ClassCastException if the bound view is not a ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    return new LocationPermissionBinding(layout, button, textView, layout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // For example, if locPermTv is missing, the message ends with that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
