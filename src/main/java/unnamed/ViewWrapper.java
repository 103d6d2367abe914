/*
 * View binding whose root is the LinearLayout given to the constructor. getRoot returns that same
 * instance, and no child views are bound.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ViewWrapper implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout view;

   public ViewWrapper(@NonNull LinearLayout field) {
      this.view = field;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.view;
   }
}
