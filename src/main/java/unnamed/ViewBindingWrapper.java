/*
 * ViewBinding whose root is the LinearLayout passed in; getRoot returns that same container each
 * time.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingWrapper implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    public ViewBindingWrapper(@NonNull LinearLayout container, @NonNull PropertyItemViews binding) {
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
