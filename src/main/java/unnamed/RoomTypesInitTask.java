package unnamed;

import com.belmelio.app.model.RoomPriceModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * RoomTypeAdapter2's first list (its constructor runs it on the IO dispatcher and waits): a deep
 * copy of the room types it was given (copyRoomTypes), so the filters can drop rate plans from the
 * shown list without touching the caller's. (Written from that caller, beside
 * RoomTypesClearListener.)
 */
public final class RoomTypesInitTask implements Function2 {
   public final RoomTypeAdapter2 owner;
   public final ArrayList<RoomPriceModel.RoomType> roomTypes;

   public RoomTypesInitTask(RoomTypeAdapter2 owner, ArrayList<RoomPriceModel.RoomType> roomTypes) {
      this.owner = owner;
      this.roomTypes = roomTypes;
   }

   @Override public final Object invoke(Object scope, Object continuation) {
      return roomTypes == null ? new ArrayList<RoomPriceModel.RoomType>() : owner.copyRoomTypes();
   }
}
