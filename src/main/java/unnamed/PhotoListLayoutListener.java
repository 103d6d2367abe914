/*
 * One-shot layout listener for the fragment's photo list: after the next layout it removes itself,
 * then looks up the view at the gallery's current position and, when that view is missing or
 * passes the partial-visibility check, posts a scroll to that position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.ui.activity.hotel.NewTabbedPhotoGallery;
import com.belmelio.app.ui.fragment.PhotoListFragment;

public final class PhotoListLayoutListener implements View.OnLayoutChangeListener {
    public final PhotoListFragment fragment;

    public PhotoListLayoutListener(PhotoListFragment photoListFragment) {
        this.fragment = photoListFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PhotoListFragment photoListFragment = this.fragment;
        // Removing the listener first keeps later layouts from triggering another scroll.
        photoListFragment.photoList.removeOnLayoutChangeListener(this);
        final RecyclerView.LayoutManager layoutManager = photoListFragment.photoList.getLayoutManager();
        View targetView = layoutManager.findViewByPosition(NewTabbedPhotoGallery.currentPosition);
        // When the view at NewTabbedPhotoGallery.currentPosition is absent or not fully visible,
        // scrolling to it is posted to the list instead of run here.
        if (targetView == null || layoutManager.isViewPartiallyVisible(targetView, false, true)) {
            // The posted lambda reads NewTabbedPhotoGallery.currentPosition when it runs, not when
            // it is posted.
            photoListFragment.photoList.post(() -> layoutManager.scrollToPosition(NewTabbedPhotoGallery.currentPosition));
        }
    }
}
