/*
 * View binding for an item layout that holds its root ConstraintLayout, an image view and a title
 * text view, all annotated non-null, with getRoot returning the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView titleView;

    public ItemViewBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) this.rootView;
    }
}
