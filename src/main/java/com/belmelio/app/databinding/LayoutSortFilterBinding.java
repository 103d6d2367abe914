/*
 * Binds the layout_sort_filter layout: a LinearLayout root, a plain View with id
 * design_bottom_sheet and a RecyclerView. inflate inflates detached, optionally attaches the root
 * to parent, then calls bind, which throws unless both views are found.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/layout_sort_filter.xml, written as the build tool generates it. */
public final class LayoutSortFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View designBottomSheet;

  @NonNull
  public final RecyclerView filterRv;

  private LayoutSortFilterBinding(@NonNull LinearLayout rootView, @NonNull View designBottomSheet,
      @NonNull RecyclerView filterRv) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.filterRv = filterRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortFilterBinding bind(@NonNull View rootView) {
    // Nested ifs take the place of a labelled block. id is updated before each lookup, so when
    // control falls through to the throw it still holds the id that failed. For example, it is
    // R.id.filterRv when only the RecyclerView is missing.
    int id = R.id.design_bottom_sheet;
    // Typed as View, so any view class under design_bottom_sheet is accepted. Only filterRv must
    // be a RecyclerView.
    View designBottomSheet = ViewBindings.findChildViewById(rootView, id);
    if (designBottomSheet != null) {
      id = R.id.filterRv;
      RecyclerView filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv != null) {
        return new LayoutSortFilterBinding((LinearLayout) rootView, designBottomSheet, filterRv);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
