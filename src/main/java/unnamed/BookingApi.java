package unnamed;

import com.belmelio.app.model.BookingCancelReasonResponse;
import com.belmelio.app.model.BookingCancellationResponseData;
import com.belmelio.app.model.CancellationPolicyModel;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.model.RedClubDataModel;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Kotlin suspend functions seen from Java: each returns either the typed result or the suspension
 * marker, so callers cannot cast the return directly. Each HashMap carries the request parameters.
 */
public interface BookingApi {
    public Object getBookingInfo(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation3<? super DataModelResponse> continuation);
    public Object getBooking(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation3<? super DataModelResponse> continuation);
    public Object getBookingCancellationInfo(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation3<? super DataModelResponse> continuation);
    /**
     * The only call taking two parameter maps; keep their order.
     */
    public Object cancelBooking(@NotNull HashMap<String, Object> hashMap, @NotNull HashMap<String, Object> hashMap2, @NotNull Continuation3<? super BookingCancellationResponseData> continuation);
    public Object getBookingCancellationPolicy(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation3<? super CancellationPolicyModel> continuation);
    public Object getBookingVoucher(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation3<? super DataModelResponse> continuation);
    public Object getRcVoucher(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation3<? super RedClubDataModel> continuation);
    public Object getBookingCancelReason(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation3<? super BookingCancelReasonResponse> continuation);
}
