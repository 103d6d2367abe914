/*
 * Holds a linear layout root with an icon and two text views, title and subtitle, and exposes the
 * layout as the binding's root view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemViewHolder2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Only stores the given views; it does not inflate them or look them up.
     */
    public ItemViewHolder2(
            @NonNull LinearLayout root,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView subtitle
    ) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
