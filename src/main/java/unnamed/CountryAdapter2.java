/*
 * RecyclerView adapter that shows countries as radio buttons and can filter them by text.
 * allCountries is the unfiltered source and displayedCountries is the visible subset. The filter
 * reads the source and, when it publishes, refills the visible list in place and refreshes the
 * view. Each bound row is checked when its country id equals selectedCountryId, and clicks go
 * through a PositionClickListener that carries the row position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.Country;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.view.LayoutInflater;

public final class CountryAdapter2 extends RecyclerView.Adapter implements Filterable {
    /**
     * Backs getItemCount and binding; publishResults clears and refills it, so this field keeps
     * the same list object.
     */
    public final ArrayList<Country> displayedCountries;

    /**
     * Source list that the filter searches. This class never adds to it, so while it is empty
     * every query yields an empty result.
     */
    public final ArrayList<Country> allCountries;

    public OnCountrySelectedListener listener;

    /**
     * The matching row is checked only when rows are rebound, so a change to this value shows
     * after the next notify or scroll.
     */
    public int selectedCountryId;

    public final Filter countryFilter = new Filter() {
        @Override
        protected final Filter.FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Country> filteredList = new ArrayList<>();
            ArrayList<Country> countries = allCountries;
            // A null or empty constraint returns every country. Otherwise the query is lowercased
            // and trimmed and then matched as a substring of the lowercased name. For example, "
            // FRA" becomes "fra" and matches "France".
            if (constraint != null && constraint.length() != 0) {
                String query = constraint.toString().toLowerCase().trim();
                Iterator<Country> iterator = countries.iterator();
                while (iterator.hasNext()) {
                    Country country = iterator.next();
                    String name = country.getName().toLowerCase();
                    if (name.contains(query)) {
                        filteredList.add(country);
                    }
                }
            } else {
                filteredList.addAll(countries);
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected final void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Country> displayedCountries = CountryAdapter2.this.displayedCountries;
            // Refills the list in place from the filter result, then notifyDataSetChanged redraws
            // every row, because no finer-grained change set is computed.
            displayedCountries.clear();
            displayedCountries.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;

        public CountryViewHolder(View view) {
            super(view);
            // The layout must contain this image id, which comes from a different R class; the
            // image is hidden in every holder, so a row shows only its radio button.
            ImageView imageView = (ImageView) view.findViewById(com.appsflyer.R.id.image);
            RadioButton radioButton = (RadioButton) view.findViewById(R.id.rb_currency);
            this.radioButton = radioButton;
            imageView.setVisibility(View.GONE);
        }
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(Country item);
    }

    public CountryAdapter2() {
        ArrayList<Country> displayedCountries = new ArrayList<>();
        this.displayedCountries = displayedCountries;
        ArrayList<Country> allCountries = new ArrayList<>();
        this.allCountries = allCountries;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_country_item_check, parent, false);
        return new CountryViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        RadioButton radioButton = countryViewHolder.radioButton;
        // The listener is replaced on every bind so that it captures this holder's current
        // position rather than the position from an earlier use of the holder.
        radioButton.setOnClickListener(new PositionClickListener(position, 1, this, countryViewHolder));
        ArrayList<Country> displayedCountries = this.displayedCountries;
        if (!displayedCountries.isEmpty()) {
            Country country = displayedCountries.get(position);

            View itemView = countryViewHolder.itemView;
            if (itemView != null) {

                Context context = itemView.getContext();
                if (context != null) {
                    try {
                        String name = country.getName();
                        radioButton.setText(name);

                        int id = country.getId();
                        int selectedCountryId = this.selectedCountryId;
                        // Non-matching rows are unchecked explicitly because recycled holders
                        // would otherwise keep an earlier row's check state.
                        if (id == selectedCountryId) {
                            radioButton.setChecked(true);
                        } else {
                            radioButton.setChecked(false);
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return displayedCountries.size();
    }

    @Override
    public final Filter getFilter() {
        return countryFilter;
    }
}
