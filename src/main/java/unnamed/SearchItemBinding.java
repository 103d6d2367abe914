/*
 * Holds the views of a search item layout for direct field access. The constructor receives every
 * view already resolved and keeps each in a public final field, and getRoot returns the
 * ConstraintLayout passed as rootView. No inflation or view lookup happens here, so whoever builds
 * it must supply non-null views of exactly these types. innerBinding holds another binding, not a
 * view, so that binding's own views are reached through it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmelio.app.util.RoundRectCornerImageView;

public final class SearchItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ShapeableImageView imageView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final ImageButton favoriteButton;
  @NonNull
  public final RoundRectCornerImageView thumbnailView;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final TextView priceView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ProgressBar progressBar;
  /**
   * Another ViewBinding rather than a view; its top view comes from its own getRoot.
   */
  @NonNull
  public final androidx.viewbinding.ViewBinding innerBinding;
  @NonNull
  public final ShapeableImageView badgeImageView;
  @NonNull
  public final TextView footerView;

  public SearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull ShapeableImageView imageView, @NonNull TextView subtitleView, @NonNull ImageButton favoriteButton, @NonNull RoundRectCornerImageView thumbnailView, @NonNull CardView cardView, @NonNull TextView priceView, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull androidx.viewbinding.ViewBinding innerBinding, @NonNull ShapeableImageView badgeImageView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.favoriteButton = favoriteButton;
    this.thumbnailView = thumbnailView;
    this.cardView = cardView;
    this.priceView = priceView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.innerBinding = innerBinding;
    this.badgeImageView = badgeImageView;
    this.footerView = footerView;
  }


  /**
   * Returns the same rootView object given to the constructor, the top view of this binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
