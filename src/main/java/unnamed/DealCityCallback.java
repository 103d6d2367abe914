/*
 * Callback that receives the loaded deal cities and is told when loading starts or stops.
 */
package unnamed;

import com.belmelio.app.model.DealCity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DealCityCallback {
    void onDealCitiesLoaded(@NotNull List<DealCity> list);

    void onLoadingChanged(boolean loading);
}
