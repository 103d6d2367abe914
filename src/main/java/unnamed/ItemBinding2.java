/*
 * Holds the three views of one layout, fixed at construction: a ConstraintLayout root, a
 * rounded-corner image and a text label. getRoot returns that root, as the ViewBinding contract
 * requires, so the layout can be attached wherever a binding's root view is expected.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class ItemBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundRectCornerImageView image;

    @NonNull
    public final TextView label;

    public ItemBinding2(@NonNull ConstraintLayout root, @NonNull RoundRectCornerImageView image, @NonNull TextView label) {
        this.root = root;
        this.image = image;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
