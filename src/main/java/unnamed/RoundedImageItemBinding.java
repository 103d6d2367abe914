/*
 * Holds the three views of a rounded image item: a ConstraintLayout root, a
 * RoundRectCornerImageView and a caption TextView. getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class RoundedImageItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView captionText;
    @NonNull
    public final RoundRectCornerImageView photoImage;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments go root first, then image, then caption, and each is stored in its matching field.
     */
    public RoundedImageItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RoundRectCornerImageView roundRectCornerImageView, @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
        this.photoImage = roundRectCornerImageView;
        this.captionText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
