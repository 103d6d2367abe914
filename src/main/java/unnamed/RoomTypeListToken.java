/*
 * Gson TypeToken that keeps the full generic type, a List of RoomType, available at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.belmelio.app.model.RoomPriceModel;

import java.util.List;

public final class RoomTypeListToken extends TypeToken<List<RoomPriceModel.RoomType>> {
}
