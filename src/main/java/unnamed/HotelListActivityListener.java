/*
 * Callback that is handed the hotel list activity.
 */
package unnamed;

import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;

public interface HotelListActivityListener {

    void onHotelListReady(NewHotelListActivity activity);
}
