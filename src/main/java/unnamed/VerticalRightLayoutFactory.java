package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerticalRightLayoutFactory extends Lambda implements Function0 {
   public final Context context;

   @Override
   public final Object invoke() {
      LinearLayout layout = new LinearLayout(this.context);
      layout.setOrientation(1);
      layout.setGravity(8388613);
      return layout;
   }

   public VerticalRightLayoutFactory(Context context) {
      // Arity 0 matches Function0.
      super(0);
      this.context = context;
   }
}
