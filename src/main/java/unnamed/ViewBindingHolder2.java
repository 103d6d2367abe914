/*
 * View binding that holds typed references to a layout's views: a root ConstraintLayout, two
 * images, two nested ConstraintLayouts, a RecyclerView and two text views. The constructor takes
 * every view already found and stores them in final fields. getRoot hands back the root layout for
 * the host to attach. The included layout's binding is accepted as an argument but not kept in any
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewBindingHolder2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ViewBindingHolder2(@NonNull ConstraintLayout rootView,
            @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout headerLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull androidx.viewbinding.ViewBinding includedLayout) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the top-level ConstraintLayout passed in as rootView, which is the view the host
        // attaches to the screen.
        return rootView;
    }
}
