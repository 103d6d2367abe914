/*
 * Holds the seventeen views of one card layout as final fields for direct access, with getRoot
 * returning the root ConstraintLayout typed as View.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.ui.widget.StrikeThroughTextView;

/**
 * As a ViewBinding, an instance can be handled by code that only needs the root view.
 */
public final class ReservationCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * priceLayout and badgeLayout are both ConstraintLayouts, as is the root, so the compiler cannot
   * tell these three apart when they are passed in.
   */
  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final StrikeThroughTextView strikeOldPrice;

  @NonNull
  public final StrikeThroughTextView strikeNewPrice;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Arguments follow field order. Seven are TextViews and two are StrikeThroughTextViews, so
   * swapping two of the same type compiles yet binds each field to the wrong view.
   */
  public ReservationCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull LinearLayout infoLayout, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView discountText,
      @NonNull TextView subtitleText, @NonNull ImageView productImage,
      @NonNull ConstraintLayout priceLayout, @NonNull ConstraintLayout badgeLayout,
      @NonNull TextView dateText, @NonNull TextView nameText,
      @NonNull StrikeThroughTextView strikeOldPrice, @NonNull StrikeThroughTextView strikeNewPrice,
      @NonNull RelativeLayout bottomLayout) {
    // No null checks are made, so the @NonNull marks only inform tools. A null slips through until
    // that field is dereferenced.
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.subtitleText = subtitleText;
    this.productImage = productImage;
    this.priceLayout = priceLayout;
    this.badgeLayout = badgeLayout;
    this.dateText = dateText;
    this.nameText = nameText;
    this.strikeOldPrice = strikeOldPrice;
    this.strikeNewPrice = strikeNewPrice;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Returns the root given to the constructor, the same object on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
