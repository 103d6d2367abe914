/*
 * Helpers for layout animation: a recursive check for LayoutTransition changes in progress across
 * a view tree, and one shared full-size margin params instance.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionUtils {
   /**
    * MATCH_PARENT for both width and height. The static block then sets all four margins to
    * zero.
    */
   public static final ViewGroup.MarginLayoutParams ZERO_MARGINS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

   /**
    * Searches depth-first and returns true as soon as this group's own transition, or any
    * descendant's, reports a change. Plain views, and groups with no transition and no matching
    * child, give false.
    */
   public static boolean isAnyLayoutChanging(View view) {
      if (view instanceof ViewGroup) {
         ViewGroup viewGroup = (ViewGroup) view;
         LayoutTransition transition = viewGroup.getLayoutTransition();
         if (transition != null && transition.isChangingLayout()) {
            return true;
         }

         int count = viewGroup.getChildCount();
         for (int i = 0; i < count; i++) {
            if (isAnyLayoutChanging(viewGroup.getChildAt(i))) {
               return true;
            }
         }
      }
      return false;
   }

   static {
      ZERO_MARGINS.setMargins(0, 0, 0, 0);
   }

}
