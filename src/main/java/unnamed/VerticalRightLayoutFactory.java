/*
 * Kotlin zero-argument function that builds a new vertical LinearLayout on each invoke, with its
 * children aligned to the end edge, which is the right side in left-to-right layouts.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.view.Gravity;

public final class VerticalRightLayoutFactory extends Lambda implements Function0 {
   public final Context context;

   @Override
   public final Object invoke() {
      LinearLayout layout = new LinearLayout(this.context);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setGravity(Gravity.END);
      return layout;
   }

   public VerticalRightLayoutFactory(Context context) {
      // Arity 0 matches Function0.
      super(0);
      this.context = context;
   }
}
