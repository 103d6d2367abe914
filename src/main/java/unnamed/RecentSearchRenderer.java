/*
 * Fills or hides the recent-search section of a header view holder when a list of
 * RecentLongStayModel arrives. For each item it inflates one row showing the area name with an
 * arrow, and attaches a click listener that carries the holder and that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.model.RecentLongStayModel;

import java.util.List;

public final class RecentSearchRenderer extends HandlerCallback {

    public final HotelAreaAdapter3.HeaderViewHolder owner;

    @Override
    public final void onResult(Object data) {
        // The result is cast without checking, so every element must be a RecentLongStayModel.
        List<RecentLongStayModel> list = (List<RecentLongStayModel>) data;
        final HotelAreaAdapter3.HeaderViewHolder headerViewHolder = owner;

        // A null or empty result hides the title, the list container and the divider, then returns
        // before any rows are built.
        if (list == null || list.isEmpty()) {
            headerViewHolder.binding.recentSearchTitleTV.setVisibility(View.GONE);
            headerViewHolder.binding.recentSearchLL.setVisibility(View.GONE);
            headerViewHolder.binding.recentSearchDivider.setVisibility(View.GONE);
            return;
        }
        headerViewHolder.binding.recentSearchTitleTV.setVisibility(View.VISIBLE);
        headerViewHolder.binding.recentSearchLL.setVisibility(View.VISIBLE);
        ViewGroup linearLayout = headerViewHolder.binding.recentSearchLL;
        // Removes rows from any earlier result so that repeated deliveries do not stack duplicate
        // rows.
        linearLayout.removeAllViews();
        for (final RecentLongStayModel item : list) {
            // Inflated without a parent, so each row is attached only by the addView call at the
            // end of the loop.
            View itemView = View.inflate(
                    headerViewHolder.binding.rootView.getContext(),
                    R.layout.layout_recent_search_row, null);

            TextView tvArea = itemView.findViewById(R.id.txt_recent_area);
            TextView tvSearchType = itemView.findViewById(R.id.txt_recent_search_type);

            ((TextView) itemView.findViewById(R.id.txt_right_arrow)).setVisibility(View.VISIBLE);
            // Only the area name is shown; the search-type text is hidden for every row.
            tvSearchType.setVisibility(View.GONE);
            tvArea.setText(item.getHotelAreaName());

            // The listener is built with the constant 5, the holder and this row's item.
            itemView.setOnClickListener(new DispatchClickListener(5, headerViewHolder, item));
            linearLayout.addView(itemView);
        }
    }

    public RecentSearchRenderer(HotelAreaAdapter3.HeaderViewHolder holder) {
        super();
        this.owner = holder;
    }
}
