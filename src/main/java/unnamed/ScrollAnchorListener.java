/*
 * On every scroll callback, passes the list and both indicator views to a static AlertController
 * helper. Changes of scroll state are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertController;

public final class ScrollAnchorListener implements AbsListView.OnScrollListener {

    public final View upIndicator;

    public final View downIndicator;

    public ScrollAnchorListener(View upIndicator, View downIndicator) {
        this.upIndicator = upIndicator;
        this.downIndicator = downIndicator;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs for each scroll event, so the helper is given the list's current position every
        // time it moves.
        AlertController.F8qdfC7KDZ(absListView, this.upIndicator, this.downIndicator);
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
