/*
 * Creates a new image view showing the success drawable each time it is invoked, so each call
 * returns a separate view.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuccessIconFactory extends Lambda implements Function0 {
   public final Context context;

   public SuccessIconFactory(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      AppCompatImageView view = new AppCompatImageView(this.context);
      view.setImageResource(DrawableIds2.st_success);
      // FIT_XY stretches the drawable to fill the view's bounds, ignoring its aspect ratio.
      view.setScaleType(ImageView.ScaleType.FIT_XY);
      return view;
   }
}
