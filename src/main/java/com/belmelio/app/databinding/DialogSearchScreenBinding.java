/*
 * Wraps the view tree of the search dialog layout: a LinearLayout root holding three text views
 * and a Lottie animation view. Callers either inflate the layout with one of the two inflate
 * overloads or pass an already inflated tree to bind. Both routes end in bind, which looks up each
 * child by id. It throws a NullPointerException naming the first id it cannot find, so a binding
 * object exists only when all four children are present.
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

/** View binding of res/layout/dialog_search_screen.xml, written as the build tool generates it. */
public final class DialogSearchScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot so the caller can attach or show the whole
   * dialog content.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView dialogSummary;

  @NonNull
  public final android.widget.TextView dialogTitle;

  @NonNull
  public final android.widget.TextView dialogSubTitle;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView dialogIv;

  private DialogSearchScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView dialogSummary, @NonNull android.widget.TextView dialogTitle, @NonNull android.widget.TextView dialogSubTitle, @NonNull com.airbnb.lottie.LottieAnimationView dialogIv) {
    this.rootView = rootView;
    this.dialogSummary = dialogSummary;
    this.dialogTitle = dialogTitle;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogIv = dialogIv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params derived from an
    // enclosing ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the root itself rather than the parent; attaching is done
    // separately below, and a true attachToParent needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // code after it can name that view; for example, if dialogTitle is absent, id holds
    // R.id.dialogTitle and its resource name ends the message, while later views are never
    // checked.
    missingId: {
      id = R.id.dialogSummary;
      android.widget.TextView dialogSummary = ViewBindings.findChildViewById(rootView, id);
      if (dialogSummary == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      android.widget.TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogSubTitle;
      android.widget.TextView dialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubTitle == null) {
        break missingId;
      }

      id = R.id.dialogIv;
      com.airbnb.lottie.LottieAnimationView dialogIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogSearchScreenBinding((android.widget.LinearLayout) rootView, dialogSummary, dialogTitle, dialogSubTitle, dialogIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
