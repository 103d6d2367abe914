/*
 * Holds the views of one inflated layout for data binding. Each view is handed in through the
 * constructor and exposed as a non-null final field. Subclasses implement bindData to take a
 * DbHelper model, and callers reach the content frame either through its field or through
 * getFlStillNeedHelp.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {
   @NonNull
   public final ImageView arrowImage;
   @NonNull
   public final Button closeButton;
   @NonNull
   public final FrameLayout contentFrame;
   @NonNull
   public final View dividerView;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final ImageView logoImage;
   public DbHelper model;
   @NonNull
   public final Button primaryButton;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final TextView detailText;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final Button secondaryButton;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final Button tertiaryButton;
   @NonNull
   public final TextView titleText;

   public ContentLayoutBinding(Object bindingComponent, View root, Button primaryButton, Button secondaryButton, Button tertiaryButton, Button closeButton, ImageView logoImage, FrameLayout contentFrame, ImageView iconImage, ImageView arrowImage, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView detailText, TextView priceText, TextView footerText, View dividerView) {
      // The zero tells ViewDataBinding that this binding tracks no observable local fields.
      super(bindingComponent, root, 0);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.closeButton = closeButton;
      this.logoImage = logoImage;
      this.contentFrame = contentFrame;
      this.iconImage = iconImage;
      this.arrowImage = arrowImage;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.priceText = priceText;
      this.footerText = footerText;
      this.dividerView = dividerView;
   }

   /**
    * Declared without a body, so each concrete binding decides how the model reaches the views.
    */
   public abstract void bindData(DbHelper model);

   /** The "still need help" frame (fl_still_need_help), as HelpPaymentStatusDialog names it. */
   @NonNull
   public FrameLayout getFlStillNeedHelp() {
      // Returns the same FrameLayout as contentFrame, so both names refer to one view.
      return contentFrame;
   }
}
