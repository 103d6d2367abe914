/*
 * Animator listener that calls iQYRwilBue on the held bottom bar once the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter
{
  public final BaseTransientBottomBar bar;

  public SnackbarAnimationListener(BaseTransientBottomBar bar)
  {
    this.bar = bar;
  }
  
  @Override
  public final void onAnimationEnd(Animator animator)
  {
    bar.iQYRwilBue();
  }
}
