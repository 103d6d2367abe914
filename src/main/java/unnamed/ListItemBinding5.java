/*
 * Holds the views of a list-item layout: a constraint-layout root, a rounded-corner image and two
 * text views. The root is what the binding reports as its root view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class ListItemBinding5 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundRectCornerImageView imageView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Parameter order differs from field order: both text views come first, then the root, then
     * the image, so call sites must follow it.
     */
    public ListItemBinding5(@NonNull TextView textView1, @NonNull TextView textView2, @NonNull ConstraintLayout rootView,
                       @NonNull RoundRectCornerImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
