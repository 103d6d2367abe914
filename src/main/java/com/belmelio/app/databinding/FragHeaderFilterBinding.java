/*
 * Wraps the header filter layout, whose only bound view is its LinearLayout root. The inflate
 * overloads create the tree and bind wraps an existing one, and both end in the same cast to
 * LinearLayout.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/** View binding of res/layout/frag_header_filter.xml (no child views), written as the build tool generates it. */
public final class FragHeaderFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragHeaderFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHeaderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHeaderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params; it is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_header_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHeaderFilterBinding bind(@NonNull View rootView) {
    // No child is looked up, so binding never fails on a missing id; it fails only with
    // ClassCastException when the root is not a LinearLayout.
    return new FragHeaderFilterBinding((LinearLayout) rootView);
  }
}
