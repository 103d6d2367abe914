/*
 * Fills the recent-search section of a header view holder when a result arrives. A non-empty list
 * shows the title and the row container, then rebuilds the container with one inflated row per
 * entry, each showing the area name, a search-type label and its own click handler. A null or
 * empty list hides the title, the container and the divider.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.model.RecentSearchModel;

import java.util.Iterator;
import java.util.List;

public final class RecentSearchObserver extends HandlerCallback {

    public final HotelAreaAdapter3.HeaderViewHolder holder;

    @Override
    public final void onResult(Object obj) {
        // The cast is unchecked, so a result that is not a List throws ClassCastException here.
        List list = (List) obj;
        HotelAreaAdapter3.HeaderViewHolder viewHolder = this.holder;
        if (list != null && !list.isEmpty()) {
            viewHolder.binding.recentSearchTitleTV.setVisibility(View.VISIBLE);
            RecentSearchViewState recentSearchViewState = viewHolder.binding;
            recentSearchViewState.recentSearchLL.setVisibility(View.VISIBLE);
            ViewGroup viewGroup = viewHolder.binding.recentSearchLL;
            // Clearing old rows first keeps repeated results from stacking duplicate rows in the
            // container.
            viewGroup.removeAllViews();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RecentSearchModel recentSearchModel = (RecentSearchModel) it.next();
                // Each row is inflated with no parent and added to the container below, using the
                // binding root's context.
                View inflate = View.inflate(recentSearchViewState.rootView.getContext(), R.layout.layout_recent_search_row, null);
                TextView textView = (TextView) inflate.findViewById(R.id.txt_recent_area);
                TextView textView2 = (TextView) inflate.findViewById(R.id.txt_recent_search_type);
                textView.setText(recentSearchModel.getHotelAreaName());
                int searchType = recentSearchModel.getSearchType();
                DbHelper dbHelper = viewHolder.translator;
                // Types 0, 1 and 2 take the city, region and third label from the holder's
                // DbHelper, and any other value leaves the inflated type text unchanged.
                switch (searchType) {
                    case 0:
                        textView2.setText(dbHelper.getLabel("hm_city"));
                        break;
                    case 1:
                        textView2.setText(dbHelper.getLabel("hm_region"));
                        break;
                    case 2:
                        textView2.setText(dbHelper.getLabel("hm_belmeLio"));
                        break;
                }
                // Each row's handler is bound to the holder and to that row's own model.
                inflate.setOnClickListener(new OnClickDispatcher(6, viewHolder, recentSearchModel));
                viewGroup.addView(inflate);
            }
            // Returning here skips the hiding code below, which runs only for null or empty lists.
            return;
        }

        viewHolder.binding.recentSearchTitleTV.setVisibility(View.GONE);
        RecentSearchViewState recentSearchViewState2 = viewHolder.binding;
        recentSearchViewState2.recentSearchLL.setVisibility(View.GONE);
        recentSearchViewState2.recentSearchDivider.setVisibility(View.GONE);
    }

    public RecentSearchObserver(HotelAreaAdapter3.HeaderViewHolder holder) {
        super();
        this.holder = holder;
    }
}
