/*
 * A group of hotel items with one map position and an item count.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends HotelItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();

}
