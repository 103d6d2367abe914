/*
 * Binds the callback dialog layout, rooted in a LinearLayout, to one button and two text views.
 * Both inflate overloads end in bind, which looks up the three ids below the root in a fixed
 * order. A missing view ends bind with a NullPointerException naming its resource, so a built
 * binding always holds all three views.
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

/** View binding of res/layout/dialog_less_than_seven_days_layout.xml, written as the build tool generates it. */
public final class DialogLessThanSevenDaysLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button btRequestCallBack;

  @NonNull
  public final android.widget.TextView tvHeader;

  @NonNull
  public final android.widget.TextView tvInfo;

  private DialogLessThanSevenDaysLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btRequestCallBack, @NonNull android.widget.TextView tvHeader, @NonNull android.widget.TextView tvInfo) {
    this.rootView = rootView;
    this.btRequestCallBack = btRequestCallBack;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessThanSevenDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessThanSevenDaysLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below rather than to the inflater, so the parent here only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_less_than_seven_days_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessThanSevenDaysLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found, and control jumps past the return to the throw.
    missingId: {
      id = R.id.bt_request_call_back;
      // findChildViewById looks only among the root's children, so the root view itself never
      // counts as a match for these ids.
      android.widget.Button btRequestCallBack = ViewBindings.findChildViewById(rootView, id);
      if (btRequestCallBack == null) {
        break missingId;
      }

      id = R.id.tv_header;
      android.widget.TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_info;
      android.widget.TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogLessThanSevenDaysLayoutBinding((android.widget.LinearLayout) rootView, btRequestCallBack, tvHeader, tvInfo);
    }
    // Example: with bt_request_call_back found but tv_header missing, id equals R.id.tv_header
    // here, and tv_info is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
