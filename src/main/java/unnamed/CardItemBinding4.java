/*
 * Holds direct references to the views of one card layout, so callers reach them without repeated
 * lookups: a constraint-layout root with title, subtitle, image and action views. getRoot meets
 * the ViewBinding contract by returning that root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView actionView;

  public CardItemBinding4(@NonNull ConstraintLayout root, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageView imageView, @NonNull TextView actionView) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
