/*
 * Pending result whose failure result is the given Status itself, returned as is.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(@NonNull ApiClientRef apiClientRef) {
        super(apiClientRef);
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    @NonNull
    public final BaseTokenProvider createFailedResult(@NonNull Status status) {
        // No new object is built, so callers receive the same Status instance that was passed in.
        return status;
    }
}
