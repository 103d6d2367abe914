/*
 * Declares the app's data lookups in the Java shape of Kotlin suspend functions. Each method takes
 * a Continuation as its last parameter and returns Object, which carries either the finished model
 * or the coroutine suspension marker.
 */
package unnamed;

import com.belmelio.app.model.HomeOnBoardingModel;
import com.belmelio.app.model.RedClubPricingGroupModel;
import com.belmelio.app.model.SettingsModel;
import com.belmelio.app.model.apparea.ListHotelsModel;
import com.belmelio.app.model.apparea.RdAppAreaModel;
import com.belmelio.app.model.filter.PropertyCategoryFilterModel;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

public interface AppDataSource {
    Object getAreas(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super RdAppAreaModel> continuation);

    Object getHomeOnBoardingData(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super HomeOnBoardingModel> continuation);

    /**
     * Each lookup except getSettings takes a parameter map whose keys and values are passed
     * through to the implementation unchecked.
     */
    Object getPropertyCategoryFilterData(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super PropertyCategoryFilterModel> continuation);

    Object getSettings(@NotNull Continuation<? super SettingsModel> continuation);

    Object getRedClubPricingGroupData(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super RedClubPricingGroupModel> continuation);

    Object getListHotels(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super ListHotelsModel> continuation);


}
