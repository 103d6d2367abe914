package unnamed;

import com.belmelio.app.model.BankOffersResponseModel;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.model.PaymentStatusModel;
import com.belmelio.app.model.WellarenPaymentStatusModel;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Every call takes a Continuation last and returns Object, following the Kotlin coroutine
 * convention. The result either comes back directly or is delivered later through the
 * continuation.
 */
public interface PaymentApi {

    Object getPaymentOptions(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super DataModelResponse> continuation);

    Object getOvoErrorMessage(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super PaymentStatusModel> continuation);

    Object getWalletBalance(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super DataModelResponse> continuation);

    /**
     * The only call without a request map.
     */
    Object getLinkedPaymentOptions(@NotNull Continuation<? super DataModelResponse> continuation);

    Object sendOtpForDelayedPayments(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super DataModelResponse> continuation);

    Object checkPgTokenStatus(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super DataModelResponse> continuation);

    Object linkUnlinkPaymentWallet(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super DataModelResponse> continuation);

    Object doOVOReversal(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super DataModelResponse> continuation);

    Object getBankOffers(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super BankOffersResponseModel> continuation);

    /**
     * Uses a raw map and an untyped Continuation, so the result type is not checked here. The
     * string is passed separately from the map.
     */
    Object sendPaymentRequest(String str, @NotNull HashMap hashMap, @NotNull Continuation continuation);

    Object checkBookingPaymentStatus(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super PaymentStatusModel> continuation);

    /**
     * Takes a JSONObject body instead of a map.
     */
    Object checkWellarenPaymentStatus(@NotNull JSONObject jSONObject, @NotNull Continuation<? super WellarenPaymentStatusModel> continuation);

}
