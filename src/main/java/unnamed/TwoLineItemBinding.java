/*
 * View binding for a LinearLayout root that holds two TextViews, a title and a subtitle. All three
 * are non-null and set once at construction, and getRoot returns the layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TwoLineItemBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView subtitleView;

   public TwoLineItemBinding(@NonNull LinearLayout root, @NonNull TextView titleView, @NonNull TextView subtitleView) {
      this.root = root;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.root;
   }
}
