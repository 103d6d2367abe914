package unnamed;

import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface PropertyCategoryFilterStore {
    void setFilters(@NotNull ArrayList<PropertyCategoryFilterEntity> filters);

    /**
     * Takes a continuation instead of returning its result directly.
     */
    Object saveFilters(@NotNull Continuation2<? super Unit> continuation2);

    /**
     * Returns a raw ArrayList, so element types go unchecked.
     */
    ArrayList getFilters();
}
