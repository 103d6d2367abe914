/*
 * Single-method callback that receives a PpStepsActivity.
 */
package unnamed;

import com.belmelio.app.ui.pp.PpStepsActivity;

public interface StepsReadyListener {
   void onStepsReady(PpStepsActivity activity);
}
