/*
 * A Kotlin two-argument callback that ignores both arguments and empties the owning adapter's
 * displayedRoomTypes list in place, then returns Unit.
 */
package unnamed;

import com.belmelio.app.model.RoomPriceModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoomTypesClearListener implements Function2 {
   public final RoomTypeAdapter2 owner;

   public RoomTypesClearListener(RoomTypeAdapter2 owner) {
      this.owner = owner;
   }

   @Override public final Object invoke(Object p1, Object p2) {
      ArrayList<RoomPriceModel.RoomType> roomTypes = owner.displayedRoomTypes;
      // A null list is skipped and left null rather than created.
      if(roomTypes != null) {
         roomTypes.clear();
      }
      return Unit.INSTANCE;
   }
}
