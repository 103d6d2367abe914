package unnamed;

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface HotelItemDao extends BaseDao<HotelItemEntity> {

    HotelItemEntity findById(@NotNull String key);

    void insertAll(@NotNull ArrayList<HotelItemEntity> hotels);

    ArrayList findAllByArea(@NotNull String areaCode);

    /**
     * Kotlin suspend form: the result returns directly, or later through $completion if the call
     * suspends.
     */
    Object clearAll(@NotNull Continuation<? super Unit> $completion);

    Boolean isEmpty();
}
