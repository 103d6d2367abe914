/*
 * Binds the facilities layout: a LinearLayout root holding a card view, a RecyclerView and a
 * heading text view. Both inflate overloads build the tree and then call bind. bind resolves the
 * three children by id in a fixed order. It either builds the binding with all of them or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/fragment_facilities.xml, written as the build tool generates it. */
public final class FragmentFacilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvForward;

  @NonNull
  public final RecyclerView facilitiesRv;

  @NonNull
  public final TextView txtAmeneties;

  private FragmentFacilitiesBinding(@NonNull LinearLayout rootView, @NonNull CardView cvForward, @NonNull RecyclerView facilitiesRv, @NonNull TextView txtAmeneties) {
    this.rootView = rootView;
    this.cvForward = cvForward;
    this.facilitiesRv = facilitiesRv;
    this.txtAmeneties = txtAmeneties;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacilitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the root itself; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacilitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On each break, id still names the view that failed: a layout without txt_ameneties leaves id
    // as R.id.txt_ameneties, whose name goes into the message below.
    missingId: {
      id = R.id.cv_forward;
      CardView cvForward = ViewBindings.findChildViewById(rootView, id);
      if (cvForward == null) {
        break missingId;
      }

      id = R.id.facilitiesRv;
      RecyclerView facilitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesRv == null) {
        break missingId;
      }

      id = R.id.txt_ameneties;
      TextView txtAmeneties = ViewBindings.findChildViewById(rootView, id);
      if (txtAmeneties == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentFacilitiesBinding((LinearLayout) rootView, cvForward, facilitiesRv, txtAmeneties);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
