/*
 * View binding that keeps direct references to a header image, a list, a title and two
 * ConstraintLayouts from one inflated layout; getRoot returns the outer rootLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HotelListBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Arguments come in the order root, image, list, title, container. This differs from the field
     * order, so callers must follow this signature.
     */
    public HotelListBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull ConstraintLayout container) {
        this.rootLayout = constraintLayout;
        this.headerImage = imageView;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
