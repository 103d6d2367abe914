/*
 * Inflates or wraps the layout_hotel_detail_bottom_view layout and exposes its LinearLayout root
 * and 21 child views as final fields. Two of those fields are nested bindings built from included
 * views. Control runs from inflate to bind to the private constructor: the one-argument inflate
 * delegates to the three-argument form, which inflates without attaching, optionally adds the root
 * to parent, then calls bind. bind looks up every id and either returns a fully populated instance
 * or throws, so a returned binding never holds a null field. Code that already has an inflated
 * view can call bind on it directly.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/layout_hotel_detail_bottom_view.xml, written as the build tool generates it. */
public final class LayoutHotelDetailBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout bnv;

  @NonNull
  public final Button btnSelectRoom;

  @NonNull
  public final CardView cardInner;

  /**
   * Built by LayoutHdCrossInfoBinding.bind from the view found under id demographicDiscView, so
   * this field is a binding object rather than a raw View.
   */
  @NonNull
  public final LayoutHdCrossInfoBinding demographicDiscView;

  /**
   * Built by LayoutRedclubLoyaltyInfoBinding.bind, so a constructed instance guarantees that the
   * include had both iv_redclub_tier and tv_redclub_loyalty_disc and a LinearLayout root.
   */
  @NonNull
  public final LayoutRedclubLoyaltyInfoBinding inclRedClubLoyalty;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout llDiscountPrice;

  @NonNull
  public final View roomDetailsLine;

  @NonNull
  public final View tooltipAnchor;

  @NonNull
  public final TextView tvRoomDetails;

  @NonNull
  public final TextView tvRoomDetailsValue;

  @NonNull
  public final TextView txtDiscountedPrice;

  @NonNull
  public final TextView txtNightRoomInfo;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRedCashEarnMsg;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView userSecAfterTxt;

  @NonNull
  public final TextView userSecBeforeTxt;

  @NonNull
  public final TextView wishListItemAddedTv;

  /**
   * Parameter order differs from field declaration order, since badgeText and backgroundView come
   * last. The only call, in bind, passes arguments by position, so adding a view means editing
   * both lists in the same order. Swapping two TextView arguments would still compile and silently
   * bind the wrong views.
   */
  private LayoutHotelDetailBottomViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bnv, @NonNull Button btnSelectRoom, @NonNull CardView cardInner, @NonNull LayoutHdCrossInfoBinding demographicDiscView, @NonNull LayoutRedclubLoyaltyInfoBinding inclRedClubLoyalty, @NonNull ImageView infoIcon, @NonNull LinearLayout llDiscountPrice, @NonNull View roomDetailsLine, @NonNull View tooltipAnchor, @NonNull TextView tvRoomDetails, @NonNull TextView tvRoomDetailsValue, @NonNull TextView txtDiscountedPrice, @NonNull TextView txtNightRoomInfo, @NonNull TextView txtPrice, @NonNull TextView txtRedCashEarnMsg, @NonNull TextView typeText, @NonNull TextView userSecAfterTxt, @NonNull TextView userSecBeforeTxt, @NonNull TextView wishListItemAddedTv, @NonNull TextView badgeText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.bnv = bnv;
    this.btnSelectRoom = btnSelectRoom;
    this.cardInner = cardInner;
    this.demographicDiscView = demographicDiscView;
    this.inclRedClubLoyalty = inclRedClubLoyalty;
    this.infoIcon = infoIcon;
    this.llDiscountPrice = llDiscountPrice;
    this.roomDetailsLine = roomDetailsLine;
    this.tooltipAnchor = tooltipAnchor;
    this.tvRoomDetails = tvRoomDetails;
    this.tvRoomDetailsValue = tvRoomDetailsValue;
    this.txtDiscountedPrice = txtDiscountedPrice;
    this.txtNightRoomInfo = txtNightRoomInfo;
    this.txtPrice = txtPrice;
    this.txtRedCashEarnMsg = txtRedCashEarnMsg;
    this.typeText = typeText;
    this.userSecAfterTxt = userSecAfterTxt;
    this.userSecBeforeTxt = userSecBeforeTxt;
    this.wishListItemAddedTv = wishListItemAddedTv;
    this.badgeText = badgeText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no parent-typed LayoutParams for the root, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams that match the
    // parent's type from the XML, while attaching is left to the explicit addView below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_hotel_detail_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the binding wraps the same root object that was added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHotelDetailBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // In this labelled block, each failed lookup breaks out with id still holding the id that
    // failed, so the single throw after the block can name it. Reaching the return means all 21
    // lookups succeeded. Lookups run in a fixed order and stop at the first missing view. For
    // example, if btn_select_room is absent, id is R.id.btn_select_room, and cardInner and later
    // ids are never searched.
    missingId: {
      id = R.id.bnv;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // It returns null when no view has this id, and the generic result is cast to LinearLayout
      // at this assignment.
      LinearLayout bnv = ViewBindings.findChildViewById(rootView, id);
      if (bnv == null) {
        break missingId;
      }

      id = R.id.btn_select_room;
      Button btnSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectRoom == null) {
        break missingId;
      }

      id = R.id.cardInner;
      CardView cardInner = ViewBindings.findChildViewById(rootView, id);
      if (cardInner == null) {
        break missingId;
      }

      id = R.id.demographicDiscView;
      View demographicDiscViewView = ViewBindings.findChildViewById(rootView, id);
      if (demographicDiscViewView == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the remaining lookups run, so that
      // include is bound even if a later id turns out to be missing.
      LayoutHdCrossInfoBinding demographicDiscView = LayoutHdCrossInfoBinding.bind(demographicDiscViewView);

      id = R.id.inclRedClubLoyalty;
      View inclRedClubLoyaltyView = ViewBindings.findChildViewById(rootView, id);
      if (inclRedClubLoyaltyView == null) {
        break missingId;
      }
      // LayoutRedclubLoyaltyInfoBinding.bind throws its own NullPointerException if the include
      // lacks iv_redclub_tier or tv_redclub_loyalty_disc, and it casts the include's root to
      // LinearLayout. A mismatched include therefore fails here, before infoIcon or any later id
      // is checked.
      LayoutRedclubLoyaltyInfoBinding inclRedClubLoyalty = LayoutRedclubLoyaltyInfoBinding.bind(inclRedClubLoyaltyView);

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.ll_discount_price;
      LinearLayout llDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountPrice == null) {
        break missingId;
      }

      id = R.id.roomDetailsLine;
      View roomDetailsLine = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailsLine == null) {
        break missingId;
      }

      id = R.id.tooltipAnchor;
      View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      id = R.id.tv_room_details;
      TextView tvRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDetails == null) {
        break missingId;
      }

      id = R.id.tv_room_details_value;
      TextView tvRoomDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDetailsValue == null) {
        break missingId;
      }

      id = R.id.txt_discounted_price;
      TextView txtDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.txt_night_room_info;
      TextView txtNightRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtNightRoomInfo == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_red_cash_earn_msg;
      TextView txtRedCashEarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtRedCashEarnMsg == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.user_sec_after_txt;
      TextView userSecAfterTxt = ViewBindings.findChildViewById(rootView, id);
      if (userSecAfterTxt == null) {
        break missingId;
      }

      id = R.id.user_sec_before_txt;
      TextView userSecBeforeTxt = ViewBindings.findChildViewById(rootView, id);
      if (userSecBeforeTxt == null) {
        break missingId;
      }

      id = R.id.wishListItemAddedTv;
      TextView wishListItemAddedTv = ViewBindings.findChildViewById(rootView, id);
      if (wishListItemAddedTv == null) {
        break missingId;
      }
      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type would raise
      // ClassCastException here, even though every lookup passed.
      return new LayoutHotelDetailBottomViewBinding((LinearLayout) rootView, bnv, btnSelectRoom, cardInner, demographicDiscView, inclRedClubLoyalty, infoIcon, llDiscountPrice, roomDetailsLine, tooltipAnchor, tvRoomDetails, tvRoomDetailsValue, txtDiscountedPrice, txtNightRoomInfo, txtPrice, txtRedCashEarnMsg, typeText, userSecAfterTxt, userSecBeforeTxt, wishListItemAddedTv, badgeText, backgroundView);
    }
    // Runs only on the failure path. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing price view gives a message ending in id/txt_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
