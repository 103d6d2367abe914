package unnamed;

import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity;
import com.belmelio.app.model.apparea.RecentItemModel;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Methods taking a Continuation3 follow the Kotlin suspend convention. The Object they return is
 * either the result or a suspension marker.
 */
public interface RecentItemDao2 {

    Object getRecentItems(int limit, @NotNull Continuation3<? super List<RecentItemEntity>> continuation);

    Object insertEntity(@NotNull RecentItemEntity recentSearch, @NotNull Continuation3<? super Unit> continuation);

    Object saveItem(RecentItemModel model, @NotNull Continuation3<? super Unit> continuation);

    Object deleteItem(@NotNull RecentItemEntity item, @NotNull Continuation3<? super Unit> continuation);

    Object getRecentItemsByType(int itemType, @NotNull Continuation3<? super List<RecentItemEntity>> continuation);

    Object getItemByKey(@NotNull String key, @NotNull Continuation3<? super RecentItemEntity> continuation);

    Object getLatestItems(int hours, @NotNull Continuation3<? super List<RecentItemEntity>> continuation);

    Object getRecentItemsPage(int offset, @NotNull Continuation3<? super List<RecentItemEntity>> continuation);

    Object deleteOlderThan(int days, @NotNull Continuation3<? super Unit> continuation);

    Object deleteExcess(int limit, @NotNull Continuation3<? super Unit> continuation);

    /** Convert RecentItemEntity to RecentItemModel */
    RecentItemModel toModel(@NotNull RecentItemEntity entity);
}
