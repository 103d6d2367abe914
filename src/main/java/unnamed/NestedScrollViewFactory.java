/*
 * A Kotlin lambda that returns a new NestedScrollView for the stored context each time it is
 * invoked.
 */
package unnamed;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NestedScrollViewFactory extends Lambda implements Function0 {
   public final Context context;

   @Override
   public final Object invoke() {
      // Passing null attributes leaves the view with its default styling.
      return new NestedScrollView(this.context, null);
   }

   public NestedScrollViewFactory(Context context) {
      super(0);
      this.context = context;
   }
}
