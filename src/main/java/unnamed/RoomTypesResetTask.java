package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * RoomTypeAdapter2.applyRatePlanFilter's fresh start (run on the IO dispatcher and waited for): a
 * new deep copy of all room types (copyRoomTypes), from which the filter then drops rate plans.
 * (Written from that caller.)
 */
public final class RoomTypesResetTask implements Function2 {
   public final RoomTypeAdapter2 owner;

   public RoomTypesResetTask(RoomTypeAdapter2 owner) {
      this.owner = owner;
   }

   @Override public final Object invoke(Object scope, Object continuation) {
      return owner.copyRoomTypes();
   }
}
