/*
 * Points the shared-element transition of the hotel photo carousel at the photo now shown. When
 * the activity's pager uses PhotoCarousal.PhotoAdapter, it gets the page at
 * NewTabbedPhotoGallery.currentPosition and binds a transition name to that page's img_hotel view;
 * otherwise the map is left unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.viewpager.widget.PagerAdapter;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.hotel.HotelPhotoCarousalActivity;
import com.belmelio.app.ui.activity.hotel.NewTabbedPhotoGallery;
import com.belmelio.app.ui.widget.PhotoCarousal;

import java.util.List;
import java.util.Map;

public final class GalleryTransitionMapper extends SharedElementCallback {
    public final HotelPhotoCarousalActivity activity;

    public GalleryTransitionMapper(HotelPhotoCarousalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        PagerAdapter adapter = activity.carousalPager.getAdapter();
        if (adapter != null && adapter instanceof PhotoCarousal.PhotoAdapter) {
            View view = ((PhotoCarousal.PhotoAdapter) adapter).instantiateItem(this.activity.carousalPager, NewTabbedPhotoGallery.currentPosition);
            // Only the first name is mapped; a null or empty list adds nothing.
            if (names != null && !names.isEmpty()) {
                sharedElements.put(names.get(0), view.findViewById(R.id.img_hotel));
            }
        }
    }
}
