/*
 * Single-method callback that receives a HotelListActivity through onHotelListReady.
 */
package unnamed;

import com.belmelio.app.ui.activity.hotellist.HotelListActivity;

public interface HotelListListener {
    void onHotelListReady(HotelListActivity activity);
}
