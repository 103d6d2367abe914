package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The photo gallery grid's spans (PhotoListFragment, two columns): headers, single images and the
 * bottom spacer take the whole row; the two-column grid images (view type 2) take one column each.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PhotoGalleryAdapter adapter;

    public GridSpanSizeLookup(PhotoGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == 2 ? 1 : 2;
    }
}
