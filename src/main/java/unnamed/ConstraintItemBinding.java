/*
 * View binding over a ConstraintLayout root with a title and a subtitle TextView; getRoot returns
 * that same layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Takes views the caller has already inflated and found, and stores them as given without any
     * lookup.
     */
    public ConstraintItemBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView titleView, @NonNull final TextView subtitleView) {
        super();
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
