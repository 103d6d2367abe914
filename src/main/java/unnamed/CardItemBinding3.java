/*
 * Holds direct references to the views of a card layout: an outer linear layout, an icon, a nested
 * container, title and subtitle texts and two buttons. The constructor only stores the views it is
 * given, so callers must pass views already found in the inflated layout. getRoot returns the
 * outer layout so it can be attached to a parent.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CardItemBinding3 implements ViewBinding {
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final Button primaryButton;
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final Button secondaryButton;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView titleView;

   /**
    * The argument order differs from the field order, and the two buttons, two layouts and two
    * texts share types, so swapped arguments still compile but bind the wrong views.
    */
   public CardItemBinding3(@NonNull LinearLayout rootView, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull ImageView iconView, @NonNull LinearLayout container, @NonNull TextView titleView, @NonNull TextView subtitleView) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.iconView = iconView;
      this.container = container;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
