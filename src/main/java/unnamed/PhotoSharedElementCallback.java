package unnamed;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.hotel.NewTabbedPhotoGallery;
import com.belmelio.app.ui.fragment.PhotoListFragment;

import java.util.List;
import java.util.Map;

/**
 * Coming back from the photo carousel, maps the shared image to the grid row of the photo the
 * carousel last showed (NewTabbedPhotoGallery.currentPosition), so the image flies back to it.
 */
public final class PhotoSharedElementCallback extends SharedElementCallback {
    public final PhotoListFragment fragment;

    public PhotoSharedElementCallback(PhotoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        RecyclerView list = fragment.photoList;
        if (list == null || names == null || names.isEmpty()) {
            return;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(NewTabbedPhotoGallery.currentPosition);
        // A row that is not laid out has no view to return to; the transition then just fades.
        if (holder == null) {
            return;
        }
        View image = holder.itemView.findViewById(R.id.oneWayImg);
        if (image != null) {
            sharedElements.put(names.get(0), image);
        }
    }
}
