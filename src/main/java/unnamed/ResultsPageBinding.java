/*
 * Holds direct references to the views of a results page layout: an action button, an inner
 * content ConstraintLayout, an image, a RecyclerView, a ShimmerFrameLayout and three text views
 * for title, subtitle and price. The constructor only stores the references it receives, and
 * getRoot returns the outer ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ResultsPageBinding implements ViewBinding {
    /**
     * Outer ConstraintLayout returned by getRoot; distinct from contentLayout, which has the same
     * type.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;

    /**
     * Two arguments are stored under other names: constraintLayout goes into contentLayout and
     * shimmerFrameLayout into shimmerLayout, so match arguments by position when building this
     * binding.
     */
    public ResultsPageBinding(@NonNull ConstraintLayout rootView,
                               @NonNull Button actionButton,
                               @NonNull ConstraintLayout constraintLayout,
                               @NonNull ImageView imageView,
                               @NonNull RecyclerView recyclerView,
                               @NonNull ShimmerFrameLayout shimmerFrameLayout,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView priceText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = constraintLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerFrameLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
