/*
 * Holds a horizontally scrolling row of banners inside an outer list. The constructor finds the
 * inner RecyclerView, builds a BannerListAdapter around the given callbacks and attaches it, so
 * callers reach both through the two fields.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView bannersRecycler;
    public final BannerListAdapter adapter;

    public BannerViewHolder(RecyclerView view, BannerListAdapter.BannerListCallbacks bannerListCallbacks) {
        super(view);
        this.bannersRecycler = (RecyclerView) view.findViewById(R.id.rvBanners);
        BannerListAdapter bannerListAdapter = new BannerListAdapter(bannerListCallbacks);
        this.adapter = bannerListAdapter;
        view.getContext();
        // Orientation 0 is horizontal, and false keeps the items in normal order rather than
        // reversed.
        this.bannersRecycler.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        // Nested scrolling is switched off so this inner list does not take part in nested
        // scrolling with an enclosing scrolling parent.
        this.bannersRecycler.setNestedScrollingEnabled(false);
        this.bannersRecycler.setAdapter(bannerListAdapter);
    }
}
