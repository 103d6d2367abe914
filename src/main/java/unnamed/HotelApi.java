package unnamed;

import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.model.HotelDetailModel;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

/**
 * Each method takes a continuation last and returns Object, the shape Kotlin suspend functions
 * have when called from Java.
 */
public interface HotelApi {
    Object getHotelDetail(@NotNull String slug, @NotNull HashMap<String, Object> params, @NotNull Continuation<? super HotelDetailModel> continuation);

    Object getHotelAvailability(@NotNull HashMap<String, Object> hotelParams, @NotNull HashMap<String, Object> params, @NotNull Continuation<? super DataModelResponse> continuation);

    /**
     * The raw HashMap and Continuation here leave the result type unchecked.
     */
    Object getRoomRates(@NotNull String roomTypeId, @NotNull HashMap params, @NotNull Continuation continuation);

    Object getLongStayHotelDetail(@NotNull String slug, @NotNull HashMap params, @NotNull Continuation continuation);
}
