/*
 * A Kotlin lambda that builds a new LinearLayout each time it is invoked. Each layout gets a fresh
 * view id, horizontal orientation, centered gravity and a click listener that wraps the stored
 * handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinearLayoutFactory3 extends Lambda implements Function0 {
   public final Context context;
   public final ActionHandler2 clickHandler;

   @Override
   public final Object invoke() {
      LinearLayout layout = new LinearLayout(this.context);
      layout.setId(View.generateViewId());
      // 0 is LinearLayout.HORIZONTAL and the 17 below is Gravity.CENTER.
      layout.setOrientation(0);
      layout.setGravity(17);
      layout.setOnClickListener(new ClickActionHandler(this.clickHandler, 0));
      return layout;
   }

   public LinearLayoutFactory3(Context context, ActionHandler2 clickHandler) {
      // Arity 0 matches Function0, which takes no arguments.
      super(0);
      this.context = context;
      this.clickHandler = clickHandler;
   }
}
