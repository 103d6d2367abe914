/*
 * Binds layout_hd_cross_info: a LinearLayout root with an ImageView crossIcon, a LinearLayout
 * demographicLayout and a TextView discTv. bind checks the three ids in order inside one labeled
 * block. Any miss jumps to a single throw that reports the id last assigned.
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

/** View binding of res/layout/layout_hd_cross_info.xml, written as the build tool generates it. */
public final class LayoutHdCrossInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final LinearLayout demographicLayout;

  @NonNull
  public final TextView discTv;

  private LayoutHdCrossInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossIcon, @NonNull LinearLayout demographicLayout, @NonNull TextView discTv) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.demographicLayout = demographicLayout;
    this.discTv = discTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHdCrossInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHdCrossInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hd_cross_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHdCrossInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it holds the id that failed;
      // with crossIcon found and demographicLayout absent, id equals R.id.demographicLayout when
      // the block exits.
      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.demographicLayout;
      LinearLayout demographicLayout = ViewBindings.findChildViewById(rootView, id);
      if (demographicLayout == null) {
        break missingId;
      }

      id = R.id.discTv;
      TextView discTv = ViewBindings.findChildViewById(rootView, id);
      if (discTv == null) {
        break missingId;
      }

      // Returning from inside the block skips the throw below; this line runs only when all three
      // lookups returned views.
      return new LayoutHdCrossInfoBinding((LinearLayout) rootView, crossIcon, demographicLayout, discTv);
    }
    // Resolved only on failure, so the normal path never pays for the resource-name lookup; the
    // message is the prefix followed by the full id name, such as package:id/discTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
