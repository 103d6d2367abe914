/*
 * Abstract data-binding class that keeps direct references to the views of one layout. These are
 * text views for the title, subtitle, time, message, count and badge, plus an icon, a close
 * button, a divider, a content container and a block section with its own texts. The constructor
 * only stores the views it is given, and the fields never change after construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding2 extends ViewDataBinding {
   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final View dividerView;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView timeView;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView countView;
   @NonNull
   public final TextView badgeView;
   @NonNull
   public final TextView messageView;

   /**
    * Views for the blocked state: a container plus its title, unblock and unblock-subtitle text
    * views.
    */
   @NonNull
   public final LinearLayout blockUiContainer;
   @NonNull
   public final TextView blockTitleTv;
   @NonNull
   public final TextView unblockTv;
   @NonNull
   public final TextView unblockSubtitleTv;

   /**
    * The parameter order differs from the field order. Callers must match views by position
    * against this signature, not against the field list.
    */
   public ContentLayoutBinding2(Object _bindingComponent, View _root, TextView titleView, View dividerView, ImageButton closeButton, FrameLayout container, TextView subtitleView, TextView timeView, ConstraintLayout rootLayout, ImageView iconView, TextView messageView, TextView countView, TextView badgeView, LinearLayout blockUiContainer, TextView blockTitleTv, TextView unblockTv, TextView unblockSubtitleTv) {
      // The 0 is the binding's count of observed local fields. This binding observes none.
      super(_bindingComponent, _root, 0);
      this.blockUiContainer = blockUiContainer;
      this.blockTitleTv = blockTitleTv;
      this.unblockTv = unblockTv;
      this.unblockSubtitleTv = unblockSubtitleTv;
      this.titleView = titleView;
      this.dividerView = dividerView;
      this.closeButton = closeButton;
      this.container = container;
      this.subtitleView = subtitleView;
      this.timeView = timeView;
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.messageView = messageView;
      this.countView = countView;
      this.badgeView = badgeView;
   }
}
