/*
 * Binds the whats_new_fragment layout: its LinearLayout root, a TextView and a RecyclerView. The
 * one-argument inflate delegates to the three-argument one, which inflates detached, optionally
 * adds the root to parent, then calls bind. bind either returns an instance with both children
 * non-null or throws, naming the first id it could not find.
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

/** View binding of res/layout/whats_new_fragment.xml, written as the build tool generates it. */
public final class WhatsNewFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView txtWhatsNew;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerWhatsNew;

  /**
   * Private, so the only way to obtain an instance is through bind, directly or via inflate.
   */
  private WhatsNewFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtWhatsNew, @NonNull androidx.recyclerview.widget.RecyclerView recyclerWhatsNew) {
    this.rootView = rootView;
    this.txtWhatsNew = txtWhatsNew;
    this.recyclerWhatsNew = recyclerWhatsNew;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.whats_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a failed lookup, control breaks out with id still holding the failing id. txt_whats_new
    // is checked first, so if both views are missing, only txt_whats_new is named.
    missingId: {
      id = R.id.txt_whats_new;
      android.widget.TextView txtWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsNew == null) {
        break missingId;
      }

      id = R.id.recyclerWhatsNew;
      // findChildViewById searches rootView's descendants, and the result is cast to RecyclerView
      // at this assignment.
      androidx.recyclerview.widget.RecyclerView recyclerWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWhatsNew == null) {
        break missingId;
      }

      // The cast requires the fragment layout's root to be a LinearLayout.
      return new WhatsNewFragmentBinding((android.widget.LinearLayout) rootView, txtWhatsNew, recyclerWhatsNew);
    }
    // getResourceName is called only on this failure path to turn the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
