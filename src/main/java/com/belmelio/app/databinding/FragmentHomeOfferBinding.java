/*
 * Binds the home offer layout: a LinearLayout root holding a FrameLayout, two text views and a
 * ViewPager2. The inflate overloads build the tree and hand it to bind. bind checks the four ids
 * in a fixed order: container, txtSeeAll, page_offer, txt_promos. It returns a binding only when
 * all four are found, and otherwise throws a NullPointerException naming the first missing id.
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

/** View binding of res/layout/fragment_home_offer.xml, written as the build tool generates it. */
public final class FragmentHomeOfferBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.TextView txtSeeAll;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pageOffer;

  @NonNull
  public final android.widget.TextView txtPromos;

  private FragmentHomeOfferBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout container, @NonNull android.widget.TextView txtSeeAll, @NonNull androidx.viewpager2.widget.ViewPager2 pageOffer, @NonNull android.widget.TextView txtPromos) {
    this.rootView = rootView;
    this.container = container;
    this.txtSeeAll = txtSeeAll;
    this.pageOffer = pageOffer;
    this.txtPromos = txtPromos;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added below, and that step needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id set to that view; for example, a layout lacking
    // page_offer stops here with id equal to R.id.page_offer, and txt_promos is never checked.
    missingId: {
      id = R.id.container;
      android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txtSeeAll;
      android.widget.TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.page_offer;
      androidx.viewpager2.widget.ViewPager2 pageOffer = ViewBindings.findChildViewById(rootView, id);
      if (pageOffer == null) {
        break missingId;
      }

      id = R.id.txt_promos;
      android.widget.TextView txtPromos = ViewBindings.findChildViewById(rootView, id);
      if (txtPromos == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new FragmentHomeOfferBinding((android.widget.LinearLayout) rootView, container, txtSeeAll, pageOffer, txtPromos);
    }
    // Reached only through a break, so id holds the first missing view and its resource name forms
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
