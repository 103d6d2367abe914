/*
 * Adapts a possibly null list of HotelCityModel into a RecyclerView list with one header row at
 * position 0 and one row per city after it. The header is built from its own layout by looking up
 * each required child in turn and wrapping them in a RecentSearchViewState. Binding the header
 * sets translated labels, shows or hides the all-cities block from the showHeader flag, and starts
 * a background task through TaskExecutor with a handler on the header's context. Area rows show
 * the area name with an optional hotel count, an arrow when the model has an area category, and a
 * click dispatcher when a city listener exists.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.HotelCityModel;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;

/**
 * Adapter for list of [HotelCityModel]
 */
public final class HotelAreaAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case the list shows only the header; rows read it with a one-slot
     * offset for the header.
     */
    public final List<HotelCityModel> cities;
    public final OnItemClickListener cityListener;
    public final AreaClickListener areaClickListener;
    public final String hotelsText;
    public final boolean showRecentSearch;
    /**
     * Passed to every HeaderViewHolder, where it is stored as hideCities and, when true, hides the
     * all-cities title and divider.
     */
    public boolean showHeader = false;

    public HotelAreaAdapter3(Context context,
                             List<HotelCityModel> cities,
                             OnItemClickListener cityListener,
                             AreaClickListener areaClickListener,
                             boolean showRecentSearch,
                             boolean showHeader) {
        // Looked up once per adapter and reused as the hotels label in every row's count text.
        hotelsText = DbHelper.getInstance(context).getLabel("hm_hotels_text");
        this.cities = cities;
        this.cityListener = cityListener;
        this.areaClickListener = areaClickListener;
        this.showRecentSearch = showRecentSearch;
        this.showHeader = showHeader;
    }

    /**
     * Declares no methods; the adapter only hands it to the header holder.
     */
    public interface AreaClickListener {

    }

    /**
     * Keeps the header's bound views, the label helper and the flags captured when the holder is
     * created, so later binds use the flags from that moment.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * View type for position 0 only; every area row uses type 1.
         */
        public static final int HEADER_TYPE = 0;
        public final DbHelper translator;
        public final RecentSearchViewState binding;
        public final AreaClickListener clickListener;
        public final boolean showRecentSearch;
        /**
         * Receives the showHeader argument; true makes onBindViewHolder hide the all-cities title
         * layout and the divider.
         */
        public final boolean hideCities;

        public HeaderViewHolder(@NonNull final RecentSearchViewState binding,
                                final boolean showRecentSearch,
                                final AreaClickListener clickListener,
                                final boolean showHeader) {
            super(binding.rootView);
            this.binding = binding;
            // Label helper taken from the root view's context; onBindViewHolder uses it to fill
            // the header titles by key.
            translator = DbHelper.getInstance(binding.rootView.getContext());
            this.showRecentSearch = showRecentSearch;
            this.clickListener = clickListener;
            this.hideCities = showHeader;
        }
    }


    public final class AreaViewHolder extends RecyclerView.ViewHolder {
        public final TextView areaNameText;
        public final TextView arrowText;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            areaNameText = itemView.findViewById(R.id.txt_area_name);
            arrowText = itemView.findViewById(R.id.txt_right_arrow);
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // Exactly one header exists whatever the list size, so positions from 1 up are area rows.
        if (position == 0)
            return HeaderViewHolder.HEADER_TYPE;
        else
            return 1;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated for every view type but used only when an area row is created.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_area_item, parent, false);
        if (viewType == 1) {
            return new AreaViewHolder(itemView);
        } else {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_area_header, parent, false);
            // Bind every required header child; the id of the first missing one is reported
            int missingId = R.id.allCitiesIV;
            // For example, when allCitiesIV and allCitiesTitle are found but allCitiesTitleLayout
            // is not, missingId was just set to allCitiesTitleLayout, so the exception names that
            // view.
            ImageView allCitiesIV = (ImageView) ViewBindings.findChildViewById(headerView, R.id.allCitiesIV);
            if (allCitiesIV != null) {
                missingId = R.id.allCitiesTitle;
                TextView allCitiesTitle = (TextView) ViewBindings.findChildViewById(headerView, R.id.allCitiesTitle);
                if (allCitiesTitle != null) {
                    missingId = R.id.allCitiesTitleLayout;
                    LinearLayout allCitiesTitleLayout =
                            (LinearLayout) ViewBindings.findChildViewById(headerView, R.id.allCitiesTitleLayout);
                    if (allCitiesTitleLayout != null) {
                        missingId = R.id.recentIV;
                        ImageView recentIV = (ImageView) ViewBindings.findChildViewById(headerView, R.id.recentIV);
                        if (recentIV != null) {
                            missingId = R.id.recentSearchDivider;
                            View recentSearchDivider = ViewBindings.findChildViewById(headerView, R.id.recentSearchDivider);
                            if (recentSearchDivider != null) {
                                missingId = R.id.recentSearchLL;
                                LinearLayout recentSearchLL =
                                        (LinearLayout) ViewBindings.findChildViewById(headerView, R.id.recentSearchLL);
                                if (recentSearchLL != null) {
                                    missingId = R.id.recentSearchTitleTV;
                                    TextView recentSearchTitleTV =
                                            (TextView) ViewBindings.findChildViewById(headerView, R.id.recentSearchTitleTV);
                                    if (recentSearchTitleTV != null) {
                                        // The header layout's root is cast to ConstraintLayout, so
                                        // that layout must have one as its root.
                                        RecentSearchViewState binding = new RecentSearchViewState(
                                                (ConstraintLayout) headerView, allCitiesIV, allCitiesTitle,
                                                allCitiesTitleLayout, recentIV, recentSearchDivider, recentSearchLL,
                                                recentSearchTitleTV);
                                        // The holder captures the adapter's current
                                        // showRecentSearch, click listener and showHeader values.
                                        return new HeaderViewHolder(binding,
                                                showRecentSearch, areaClickListener, showHeader);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null; the message carries the resource
            // name of that id.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(headerView.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Despite its name this variable holds the header binding, not the city list.
            final RecentSearchViewState cities = headerViewHolder.binding;
            // Both titles are refilled by label key on every bind, so a recycled header always
            // shows the current translations.
            headerViewHolder.translator.setTextLabel(cities.recentSearchTitleTV, "sh_recent");
            headerViewHolder.translator.setTextLabel(cities.allCitiesTitle, "ss_all_cities");

            // GONE removes both views from the layout rather than leaving blank space.
            if (headerViewHolder.hideCities) {
                cities.allCitiesTitleLayout.setVisibility(View.GONE);
                cities.recentSearchDivider.setVisibility(View.GONE);
            } else {
                cities.allCitiesTitleLayout.setVisibility(View.VISIBLE);
                cities.recentSearchDivider.setVisibility(View.VISIBLE);
            }

            // Both branches start a background task with the holder and a handler built on the
            // root context. They differ in the task and callback classes and in the icons: the
            // orange pair is used when showRecentSearch is true.
            if (headerViewHolder.showRecentSearch) {
                final ImageView recentIcon = cities.recentIV;
                final ImageView citiesIcon = cities.allCitiesIV;
                final View root = cities.rootView;
                final WeakContextHandler handler
                        = new WeakContextHandler<>(root.getContext(), new RecentSearchRenderer(headerViewHolder));
                TaskExecutor.execute(new RecentSearchTask(headerViewHolder, handler));

                recentIcon.setImageDrawable(ContextCompat.getDrawable(root.getContext(), R.drawable.icon_recent_search_orange));

                citiesIcon.setImageDrawable(ContextCompat.getDrawable(root.getContext(), R.drawable.icon_cities_location_orange));
            } else {
                final WeakContextHandler handler = new WeakContextHandler<>(headerViewHolder.binding.rootView.getContext(), new RecentSearchObserver(headerViewHolder));
                TaskExecutor.execute(new RecentSearchLoader(headerViewHolder, handler));

                headerViewHolder.binding.allCitiesIV.setImageDrawable(ContextCompat.getDrawable(headerViewHolder.binding.rootView.getContext(), R.drawable.icon_cities_location));

                headerViewHolder.binding.recentIV.setImageDrawable(ContextCompat.getDrawable(headerViewHolder.binding.rootView.getContext(), R.drawable.icon_recent_search));
            }
        } else if (holder instanceof AreaViewHolder) {
            final AreaViewHolder areaViewHolder = (AreaViewHolder) holder;

            // Position 0 is the header, so position 1 reads index 0 and the last position, which
            // equals the list size, reads the last city.
            final HotelCityModel hotelCityModel = cities.get(position - 1);

            // TextUtils.isEmpty treats a null or empty count as no count; a count of "12" gives
            // "(12 " plus the hotels label plus ")".
            final String hotelCount = hotelCityModel.getHotelCount();

            // "(<count> <hotels label>)" when a count is known
            final String countHotels = TextUtils.isEmpty(hotelCount) ? "" :
                    "(" + hotelCount + " " + hotelsText + ")";
            final String formattedAreaNameText = String.format("", hotelCityModel.getHotelAreaName(), countHotels);
            areaViewHolder.areaNameText.setText(formattedAreaNameText);

            // The arrow is shown only for models that report an area category for this context.
            if (hotelCityModel.hasAreaCategory(areaViewHolder.itemView.getContext())) {
                areaViewHolder.arrowText.setVisibility(View.VISIBLE);
            } else {
                areaViewHolder.arrowText.setVisibility(View.GONE);
            }

            // A click dispatcher is attached only when a city listener was supplied; it receives
            // this adapter and the holder.
            if (cityListener != null) {
                holder.itemView.setOnClickListener(new ClickDispatcher4(6, this, holder));
            }

        }

    }

    @Override
    public final int getItemCount() {
        // The extra item is the header, so three cities give four items and a null list gives one.
        return cities != null ? cities.size() + 1 : 1;
    }
}
