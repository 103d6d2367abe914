/*
 * Holds the views of one list row: a RelativeLayout root with an icon, title, subtitle and
 * divider, so callers can reach them without lookups. getRoot returns the layout passed in. All
 * five references are fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    @Override
    public @NonNull final View getRoot() {
        return rootView;
    }

    /**
     * The argument order differs from the field order: title comes before subtitle, and divider
     * comes last.
     */
    public ItemViewBinding(@NonNull RelativeLayout relativeLayout,
                                @NonNull ImageView iconView,
                                @NonNull TextView titleView,
                                @NonNull TextView subtitleView,
                                @NonNull View dividerView) {
        this.rootView = relativeLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }
}
