/*
 * Holds a RelativeLayout root and two TextViews, title and subtitle, for one layout; getRoot
 * returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TwoTextBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView titleView;

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   /**
    * Takes title before subtitle, the reverse of the field order.
    */
   public TwoTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView title, @NonNull TextView subtitle) {
      this.rootView = rootView;
      this.titleView = title;
      this.subtitleView = subtitle;
   }
}
