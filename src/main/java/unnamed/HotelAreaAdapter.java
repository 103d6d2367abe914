/*
 * Shows HotelAreaItem entries in a RecyclerView, choosing a row layout and a caption from each
 * item's area type. The city and region labels are fetched through DbHelper once in the
 * constructor. The belmeLio label is fetched whenever a property-style holder is created, so it is
 * filled in before a type 3 row is bound. getAreaItem is the lookup both getItemViewType and
 * onBindViewHolder go through, and it turns a bad position into null. Taps go to an
 * AreaItemClickHandler only when a listener was supplied.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.intf.HotelAreaItem;

import java.util.List;
import android.view.LayoutInflater;

public final class HotelAreaAdapter extends RecyclerView.Adapter {
    public final List<HotelAreaItem> areaItems;
    /**
     * Stays null until a holder of type 3, 6 or 7 is created, and is fetched again on each such
     * creation.
     */
    public String belmeLioLabel;
    public final String regionLabel;
    public final String cityLabel;
    public final boolean hideAreaType;
    public final OnItemClickListener clickListener;

    /**
     * The wildcard list is cast, not copied, so the adapter reads the caller's list directly.
     */
    public HotelAreaAdapter(final Context context, final List<? extends HotelAreaItem> areaItems, final OnItemClickListener clickListener, final boolean hideAreaType) {
        this.clickListener = clickListener;
        this.cityLabel = DbHelper.getInstance(context).getLabel("hm_city");
        this.regionLabel = DbHelper.getInstance(context).getLabel("hm_region");
        this.areaItems = (List<HotelAreaItem>) areaItems;
        this.hideAreaType = hideAreaType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        View inflate = null;
        // Types 0 and 1 get the area layout and 3, 6 and 7 get the property layout. Types 2, 4 and
        // 5, the -1 used for a missing item, and any other value all get the sub-area layout.
        switch (type) {
            case 0:
            case 1: {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_search_list_area_item, viewGroup, false);
                break;
            }
            case 6:
            case 7:
            case 3: {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_search_list_propert_item, viewGroup, false);
                this.belmeLioLabel = DbHelper.getInstance(viewGroup.getContext()).getLabel("hm_belmeLio");
                break;
            }
            case 4:
            case 5:
            default: {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_search_list_sub_area_item, viewGroup, false);
                break;
            }
        }
        return new AreaViewHolder(inflate);
    }

    /**
     * Returns null instead of throwing for any position the list rejects, such as -1 or size(),
     * because the catch takes every Exception.
     */
    public final HotelAreaItem getAreaItem(final int n) {
        try {
            return this.areaItems.get(n);
        }
        catch (Exception ex) {
            return null;
        }
    }

    @Override
    public final int getItemViewType(final int n) {
        final HotelAreaItem areaItem = this.getAreaItem(n);
        if (areaItem != null) {
            return areaItem.getAreaType();
        }
        // A missing item reports -1, which onCreateViewHolder sends to the default sub-area
        // layout.
        return -1;
    }

    @Override
    public final long getItemId(final int n) {
        // The id is just the position, so it follows the slot, not the item, and changes when the
        // list is reordered.
        return n;
    }

    @Override
    public final int getItemCount() {
        return this.areaItems.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder o, final int n) {
        final AreaViewHolder areaViewHolder = (AreaViewHolder)o;
        final HotelAreaItem areaItem = this.getAreaItem(n);
        if (areaItem != null) {
            switch (areaItem.getAreaType()) {
                case 3: {
                    areaViewHolder.areaTypeView.setText((CharSequence)this.belmeLioLabel);
                    areaViewHolder.areaNameView.setText((CharSequence)areaItem.getHotelAreaName());
                    break;
                }
                case 6:
                case 7: {
                    areaViewHolder.areaTypeView.setText((CharSequence)"");
                    areaViewHolder.areaNameView.setText((CharSequence)areaItem.getHotelAreaName());
                    break;
                }
                case 2: {
                    areaViewHolder.areaTypeView.setText((CharSequence)this.regionLabel);
                    areaViewHolder.areaNameView.setText((CharSequence)areaItem.getHotelAreaName());
                    areaViewHolder.areaTypeView.setText((CharSequence)"");
                    areaViewHolder.areaNameView.setText((CharSequence)areaItem.getHotelAreaName());
                    break;
                }
                case 1: {
                    areaViewHolder.areaTypeView.setText((CharSequence)this.regionLabel);
                    areaViewHolder.areaNameView.setText((CharSequence)areaItem.getHotelAreaName());
                    // dummy_view is found with findViewById and is null in layouts without it,
                    // hence the check. Region rows show it and city rows hide it, so a recycled
                    // holder never keeps the other row's state.
                    if (areaViewHolder.dummyView != null) {
                        areaViewHolder.dummyView.setVisibility(View.VISIBLE);
                        break;
                    }
                    break;
                }
                case 0: {
                    areaViewHolder.areaTypeView.setText((CharSequence)this.cityLabel);
                    areaViewHolder.areaNameView.setText((CharSequence)areaItem.getHotelAreaName());
                    if (areaViewHolder.dummyView != null) {
                        areaViewHolder.dummyView.setVisibility(View.GONE);
                        break;
                    }
                    break;
                }
            }
            // A new AreaItemClickHandler is attached on every bind and replaces the holder's
            // previous click listener.
            if (this.clickListener != null) {
                areaViewHolder.itemView.setOnClickListener(new AreaItemClickHandler(this, areaViewHolder));
            }
            // hideAreaType is final, so hiding the caption on every bind is enough; nothing here
            // shows it again.
            if (this.hideAreaType) {
                areaViewHolder.areaTypeView.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Looks up the caption, name and optional dummy views once, when the holder is created, so
     * later binds reuse them.
     */
    public final class AreaViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView areaNameView;
        public final TextView areaTypeView;
        public final View dummyView;
        
        public AreaViewHolder(final View view) {
            super(view);
            this.areaTypeView = (TextView)view.findViewById(R.id.txt_area_type);
            this.areaNameView = (TextView)view.findViewById(R.id.txt_area_name);
            this.dummyView = view.findViewById(R.id.dummy_view);
        }
    }
}
