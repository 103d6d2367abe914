/*
 * Binding whose root is itself an OtpView, with a second OtpView exposed as firstOtpView. getRoot
 * returns the root given to the constructor.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.belmelio.app.ui.widget.OtpView;

public final class OtpViewBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull public final OtpView rootView;

  @NonNull public final OtpView firstOtpView;

  public OtpViewBinding2(
      @NonNull OtpView rootView, @NonNull OtpView firstOtpView) {
    this.rootView = rootView;
    this.firstOtpView = firstOtpView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
