/*
 * Declares the callbacks for a hotel list, one for a chosen hotel and one for cancelling, plus a
 * shared singleton.
 */
package unnamed;

import com.belmelio.app.model.HotelListModel;

import org.jetbrains.annotations.NotNull;

public final class HotelListListeners {

    @NotNull
    public static final HotelListListeners instance = new HotelListListeners();

    public interface HotelListListener {

        void onCancel();

        void onHotelSelected(HotelListModel hotel);
    }
}
