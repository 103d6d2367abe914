/*
 * Kotlin zero-argument lambda that builds a new vertical LinearLayout on the stored context each
 * time it is invoked. Because it builds a new layout on every call, callers never share one
 * layout.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinearLayoutFactory extends Lambda implements Function0 {
   public final Context context;

   public LinearLayoutFactory(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      LinearLayout layout = new LinearLayout(this.context);
      // Children stack top to bottom.
      layout.setOrientation(LinearLayout.VERTICAL);
      return layout;
   }
}
