/*
 * Holds direct references to the views of an item layout whose root is a RelativeLayout: an image,
 * a label and a divider, with getRoot returning the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RelativeItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;

    /**
     * The widgetDivider argument is stored in the divider field.
     */
    public RelativeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
                                @NonNull TextView label,
                                @NonNull View widgetDivider) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
        this.divider = widgetDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
