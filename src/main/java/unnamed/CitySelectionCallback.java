/*
 * Callback that hands a SearchCityActivity to whoever implements onCitySelected.
 */
package unnamed;

import com.belmelio.app.ui.search.SearchCityActivity;

public interface CitySelectionCallback {
    void onCitySelected(SearchCityActivity selectedCities);
}
