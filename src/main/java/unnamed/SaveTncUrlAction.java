/*
 * Stores the terms URL from the activity's current room price model in preferences under the key
 * pref_tnc_url when invoked as a no-argument Kotlin function.
 */
package unnamed;

import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveTncUrlAction extends Lambda implements Function0 {
   public final HdActivity activity;

   @Override
   public final Object invoke() {
      HdActivity activity = this.activity;
      AppPreferences prefs = activity.getPref();
      RoomPriceModel model = activity.getHdSharedViewModel().roomPriceModel;
      String tncUrl = null;
      // With no model loaded, null is passed as the value to save.
      if(model != null) {
         tncUrl = model.mTnCUrl;
      }

      MiscUtils2.saveString(prefs.prefs, "pref_tnc_url", tncUrl);
      return Unit.INSTANCE;
   }

   public SaveTncUrlAction(HdActivity activity) {
      super(0);
      this.activity = activity;
   }
}
