/*
 * Binds one inflated item layout: a ConstraintLayout root holding an icon image, two Lottie
 * animation views and three text views. The constructor only stores references to views that
 * already exist, and getRoot returns the ConstraintLayout so the binding can be attached wherever
 * its root view is needed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemBinding4 implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LottieAnimationView animationView;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView captionView;
   @NonNull
   public final LottieAnimationView confettiView;
   @NonNull
   public final TextView subtitleView;

   /**
    * The parameter order differs from the field declaration order. Callers must pass root, icon,
    * animation, title, subtitle, caption, then confetti, or views of the same type get bound to
    * the wrong fields.
    */
   public ItemBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView, @NonNull LottieAnimationView animationView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView captionView, @NonNull LottieAnimationView confettiView) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.animationView = animationView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.captionView = captionView;
      this.confettiView = confettiView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
