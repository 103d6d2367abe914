/*
 * Binds the layout_redclub_loyalty_info layout: its LinearLayout root, one ImageView and one
 * TextView. It can be built on its own through inflate, or from an already-inflated include
 * through bind, as LayoutHotelDetailBottomViewBinding.bind does. inflate inflates detached,
 * optionally attaches the root to parent, then calls bind, which returns an instance only when
 * both views are found.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/layout_redclub_loyalty_info.xml, written as the build tool generates it. */
public final class LayoutRedclubLoyaltyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedclubTier;

  @NonNull
  public final TextView tvRedclubLoyaltyDisc;

  private LayoutRedclubLoyaltyInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRedclubTier, @NonNull TextView tvRedclubLoyaltyDisc) {
    this.rootView = rootView;
    this.ivRedclubTier = ivRedclubTier;
    this.tvRedclubLoyaltyDisc = tvRedclubLoyaltyDisc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedclubLoyaltyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedclubLoyaltyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_redclub_loyalty_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedclubLoyaltyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id left at the id that failed, so the message after the
    // block names that view. iv_redclub_tier is checked first, so if both views are missing only
    // it is reported.
    missingId: {
      id = R.id.iv_redclub_tier;
      ImageView ivRedclubTier = ViewBindings.findChildViewById(rootView, id);
      if (ivRedclubTier == null) {
        break missingId;
      }

      id = R.id.tv_redclub_loyalty_disc;
      TextView tvRedclubLoyaltyDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvRedclubLoyaltyDisc == null) {
        break missingId;
      }

      // When used as a nested binding, rootView is the include's view, so that include's root must
      // be a LinearLayout or this cast throws ClassCastException.
      return new LayoutRedclubLoyaltyInfoBinding((LinearLayout) rootView, ivRedclubTier, tvRedclubLoyaltyDisc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
