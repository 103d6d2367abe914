/*
 * View binding for a results panel rooted in a ConstraintLayout. The constructor stores the root
 * plus two image views, a RecyclerView and three text views, and getRoot returns the layout root,
 * so callers reach each child through a final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ResultsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments bind by position, and the two ImageViews and three TextViews share types, so
   * swapping same-typed arguments still compiles but binds the wrong views.
   */
  public ResultsPanelBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView headerIcon, @NonNull final ImageView emptyIcon,
      @NonNull final RecyclerView resultsList, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.emptyIcon = emptyIcon;
    this.resultsList = resultsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
