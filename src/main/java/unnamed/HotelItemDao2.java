package unnamed;

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity;
import com.belmelio.app.model.apparea.HotelItemModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Every method except hasItems takes a continuation and returns Object. This is the shape
 * suspending calls have when seen from Java.
 */
public interface HotelItemDao2 {

  Boolean hasItems();

  Object insertHotelItems(@NotNull ArrayList<HotelItemModel> items, @NotNull Continuation3<? super Unit> continuation);

  Object deleteAll(@NotNull Continuation3<? super Unit> continuation);

  Object findHotelItemsByArea(@NotNull String areaCode, @NotNull Continuation3<? super List<HotelItemEntity>> continuation);

  Object findHotelItem(@NotNull String hotelId, @NotNull Continuation3<? super HotelItemEntity> continuation);

}
