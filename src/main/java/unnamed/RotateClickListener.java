/*
 * Click handler for a UCropActivity: each click calls vLskkcEOI2(90) and then
 * setImageToWrapCropBounds(true) on the activity's NMyv9ke6EP.
 */
package unnamed;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public final class RotateClickListener implements View.OnClickListener {
   public final UCropActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.NMyv9ke6EP.vLskkcEOI2(90);
      this.activity.NMyv9ke6EP.setImageToWrapCropBounds(true);
   }

   public RotateClickListener(UCropActivity activity) {
      this.activity = activity;
   }
}
