/*
 * A view binding for the sign-up message layout. bind looks up the required children of an
 * inflated root and fails with the resource name of the first one that is missing. The image view
 * is checked for but not kept, and the root itself serves as both rootView and layout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;

public final class SignUpMessageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView actionBtn;
  @NonNull
  public final ConstraintLayout layout;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final AppCompatTextView tvSignUpMsg;

  public SignUpMessageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatTextView appCompatTextView2) {
    this.rootView = constraintLayout;
    this.actionBtn = appCompatTextView;
    this.layout = constraintLayout2;
    this.tvSignUpMsg = appCompatTextView2;
  }

  @NonNull
  public static SignUpMessageBinding bind(@NonNull View view) {
    // i always holds the id currently being checked, so the exception below names the first
    // missing view. For example, if actionBtn is found but imageGift is not, the exception names
    // imageGift.
    int i = R.id.actionBtn;
    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.actionBtn);
    if (appCompatTextView != null) {
      i = R.id.imageGift;
      if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageGift)) != null) {
        // The root is cast without a check, so bind expects a ConstraintLayout root.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        i = R.id.tvSignUpMsg;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSignUpMsg);
        if (appCompatTextView2 != null) {
          // The root is passed twice, for rootView and for layout, so both fields refer to the
          // same view.
          return new SignUpMessageBinding(constraintLayout, appCompatTextView, constraintLayout, appCompatTextView2);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
