package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * RoomTypeAdapter2.loadRoomTypes' second step, launched on the main dispatcher after
 * RoomTypesClearListener emptied the shown list: the adapter redraws its rows. (Written from that
 * caller.)
 */
public final class RoomTypesLoadListener implements Function2 {
   public final RoomTypeAdapter2 owner;

   public RoomTypesLoadListener(RoomTypeAdapter2 owner) {
      this.owner = owner;
   }

   @Override public final Object invoke(Object scope, Object continuation) {
      owner.notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
