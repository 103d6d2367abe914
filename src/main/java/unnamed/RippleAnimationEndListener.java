/*
 * When a ripple animation ends, this optionally resets the ripple, runs a stored end action when a
 * layout flag allows it, and clears the pressed state of a view held by the layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.balysv.materialripple.MaterialRippleLayout;

public final class RippleAnimationEndListener extends AnimatorListenerAdapter {
   public final Runnable endAction;
   public final MaterialRippleLayout rippleLayout;

   @Override
   public final void onAnimationEnd(Animator animator) {
      MaterialRippleLayout layout = this.rippleLayout;
      // The reset happens only when XX5xSd87NT is false: the radius goes to 0 and the alpha goes
      // back to the value in d38asDK5X0.
      if(!layout.XX5xSd87NT) {
         layout.setRadius(0.0F);
         layout.setRippleAlpha(layout.d38asDK5X0);
      }

      if(this.endAction != null && layout.OHkyJggVkZ) {
         this.endAction.run();
      }

      // Runs whether or not the end action ran.
      layout.Sw1qISTYcq.setPressed(false);
   }

   public RippleAnimationEndListener(MaterialRippleLayout rippleLayout, MaterialRippleLayout.iQYRwilBue endAction) {
      this.rippleLayout = rippleLayout;
      this.endAction = endAction;
   }
}
