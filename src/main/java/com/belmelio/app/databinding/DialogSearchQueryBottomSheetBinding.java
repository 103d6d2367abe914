/*
 * Binds the search bottom sheet layout, rooted in a ConstraintLayout, to seventeen required views:
 * a button, a card, image views, a radio group, two radio buttons, text views and three plain
 * Views. Both inflate overloads end in bind, which resolves each id below the root and creates the
 * binding only after all lookups succeed. The first missing id ends the method with a
 * NullPointerException naming it. The binding holds no state beyond its final view references.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/dialog_search_query_bottom_sheet.xml, written as the build tool generates it. */
public final class DialogSearchQueryBottomSheetBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button btnSearch;

  @NonNull
  public final androidx.cardview.widget.CardView cvGreyView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLocation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRoom;

  /**
   * rbLeisure, rbWork and rgTravelling are held as separate fields; the binding does not link the
   * buttons to the group, so checked state is read from the views themselves.
   */
  @NonNull
  public final android.widget.RadioButton rbLeisure;

  @NonNull
  public final android.widget.RadioButton rbWork;

  @NonNull
  public final android.widget.RadioGroup rgTravelling;

  @NonNull
  public final android.widget.TextView tvChangeSearch;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvRoom;

  @NonNull
  public final android.widget.TextView tvSelectArea;

  @NonNull
  public final android.widget.TextView tvTravelling;

  /**
   * viewArea, viewDate and viewRoom are typed only as View, so bind accepts any view class under
   * those ids and callers get just the base View API.
   */
  @NonNull
  public final android.view.View viewArea;

  @NonNull
  public final android.view.View viewDate;

  @NonNull
  public final android.view.View viewRoom;

  /**
   * Public, so a binding can also be built from views the caller already holds, bypassing the id
   * lookups in bind.
   */
  public DialogSearchQueryBottomSheetBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button btnSearch, @NonNull androidx.cardview.widget.CardView cvGreyView, @NonNull androidx.appcompat.widget.AppCompatImageView ivClose, @NonNull androidx.appcompat.widget.AppCompatImageView ivDate, @NonNull androidx.appcompat.widget.AppCompatImageView ivLocation, @NonNull androidx.appcompat.widget.AppCompatImageView ivRoom, @NonNull android.widget.RadioButton rbLeisure, @NonNull android.widget.RadioButton rbWork, @NonNull android.widget.RadioGroup rgTravelling, @NonNull android.widget.TextView tvChangeSearch, @NonNull android.widget.TextView tvDate, @NonNull android.widget.TextView tvRoom, @NonNull android.widget.TextView tvSelectArea, @NonNull android.widget.TextView tvTravelling, @NonNull android.view.View viewArea, @NonNull android.view.View viewDate, @NonNull android.view.View viewRoom) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cvGreyView = cvGreyView;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivLocation = ivLocation;
    this.ivRoom = ivRoom;
    this.rbLeisure = rbLeisure;
    this.rbWork = rbWork;
    this.rgTravelling = rgTravelling;
    this.tvChangeSearch = tvChangeSearch;
    this.tvDate = tvDate;
    this.tvRoom = tvRoom;
    this.tvSelectArea = tvSelectArea;
    this.tvTravelling = tvTravelling;
    this.viewArea = viewArea;
    this.viewDate = viewDate;
    this.viewRoom = viewRoom;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchQueryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchQueryBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so the parent here only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_search_query_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchQueryBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id first and then looks it up, so a break always leaves id pointing at
    // the view that was not found. The return at the end of the block is reached only when all
    // seventeen views are present.
    missingId: {
      id = R.id.btn_search;
      android.widget.Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cv_grey_view;
      androidx.cardview.widget.CardView cvGreyView = ViewBindings.findChildViewById(rootView, id);
      if (cvGreyView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The close image uses the snake_case id R.id.iv_close while the other images use camelCase
      // ids such as R.id.ivDate; the field name is camelCase either way.
      androidx.appcompat.widget.AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDate;
      androidx.appcompat.widget.AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      androidx.appcompat.widget.AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivRoom;
      androidx.appcompat.widget.AppCompatImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.rb_leisure;
      android.widget.RadioButton rbLeisure = ViewBindings.findChildViewById(rootView, id);
      if (rbLeisure == null) {
        break missingId;
      }

      id = R.id.rb_work;
      android.widget.RadioButton rbWork = ViewBindings.findChildViewById(rootView, id);
      if (rbWork == null) {
        break missingId;
      }

      id = R.id.rgTravelling;
      android.widget.RadioGroup rgTravelling = ViewBindings.findChildViewById(rootView, id);
      if (rgTravelling == null) {
        break missingId;
      }

      id = R.id.tvChangeSearch;
      android.widget.TextView tvChangeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSearch == null) {
        break missingId;
      }

      id = R.id.tvDate;
      android.widget.TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      android.widget.TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvSelectArea;
      android.widget.TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tvTravelling;
      android.widget.TextView tvTravelling = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelling == null) {
        break missingId;
      }

      id = R.id.viewArea;
      android.view.View viewArea = ViewBindings.findChildViewById(rootView, id);
      if (viewArea == null) {
        break missingId;
      }

      id = R.id.viewDate;
      android.view.View viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.viewRoom;
      android.view.View viewRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewRoom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogSearchQueryBottomSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnSearch, cvGreyView, ivClose, ivDate, ivLocation, ivRoom, rbLeisure, rbWork, rgTravelling, tvChangeSearch, tvDate, tvRoom, tvSelectArea, tvTravelling, viewArea, viewDate, viewRoom);
    }
    // Example: with btn_search and cv_grey_view found but iv_close missing, id equals
    // R.id.iv_close here, and the message carries that entry's full resource name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
