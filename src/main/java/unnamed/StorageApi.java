package unnamed;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface StorageApi {

    Object saveData(@NotNull HashMap params, @NotNull ContinuationCallback continuation);

    Object fetchByKey(@NotNull String key, @NotNull ContinuationCallback continuation);

    Object submitBatch(@NotNull HashMap params, @NotNull ContinuationCallback continuation);

    Object fetchAll(@NotNull ContinuationCallback continuation);

    Object syncData(@NotNull HashMap params, @NotNull ContinuationCallback continuation);

    Object uploadData(@NotNull HashMap params, @NotNull ContinuationCallback continuation);
}
