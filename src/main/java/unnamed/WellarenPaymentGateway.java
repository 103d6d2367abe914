package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import io.reactivex.Single;

import vn.wellaren.paymentsdk.PaymentConfig;
import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.data.service.ApiTransformer;
import vn.wellaren.paymentsdk.data.service.WellarenService;

/**
 * Each call wraps a WellarenService request, passes it through ApiTransformer, then maps the
 * answer's envelope to app types.
 */
public final class WellarenPaymentGateway implements DataManager {
    @NonNull
    public final Context context;
    @NonNull
    public final WellarenService wellarenService;

    public WellarenPaymentGateway(@NonNull Context context, @NonNull WellarenService wellarenService) {
        this.context = context;
        this.wellarenService = wellarenService;
    }

    @NonNull
    @Override
    public final Single<List<PaymentMethod>> fetchPaymentMethods(List list) {
        // The caller's list goes to MethodMapper along with the supported methods.
        return this.wellarenService.getSupportedMethods(new EmptyRequest()).compose(new ApiTransformer<>())
                .flatMap(new WellarenResponseMapper(this)).map(new MethodMapper(this, list));
    }

    @NonNull
    @Override
    public final Single<List<Bank>> fetchSupportedBanks(PaymentMethod paymentMethod, Order order) {
        // The item code and transaction type sent with the bank request come from the merchant
        // payment config held by WellarenPaymentSDK.
        PaymentConfig paymentConfig = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig();
        // Banks are mapped for the method, then paired with the order, then collected into one
        // list.
        return this.wellarenService.getSupportedBanks(new PaymentRequest(paymentMethod, paymentConfig.getItemCode(), paymentConfig.getTransactionType()))
                .compose(new ApiTransformer<>()).map(new BankMapper(paymentMethod))
                .flatMapObservable(new OrderPaymentMapper(paymentMethod, order)).toList();
    }

    @NonNull
    @Override
    public final Single<List<BankFee>> fetchPaymentFee(@NonNull String bankCode, @NonNull PaymentMethod paymentMethod, double amount, String binCode, int period, String cardCode, int cardType, int transactionType) {
        // The item code and shop id come from the merchant config, not from the caller.
        String itemCode = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig().getItemCode();
        Long shopId = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig().getShopId();
        return this.wellarenService.getPaymentFee(new FeeRequest(bankCode, paymentMethod, amount, itemCode, binCode, period, cardCode, cardType, transactionType, shopId))
                .compose(new ApiTransformer<>()).map(new PaymentResultMapper<>());
    }

    @NonNull
    @Override
    public final Single<CreatePreOrderResponse> createPayment(@NonNull String service, @NonNull String bankCode, @NonNull Order order, @NonNull PaymentMethod paymentMethod) {
        // The pre-order request is built by PreOrderCall from this gateway, both strings, the
        // order and the method.
        // The opened payment's order id is the token that the app link back from the gateway's
        // page must carry (WellarenPaymentSdkActivity.handleDeepLink).
        return Single.defer(new PreOrderCall(this, service, order, paymentMethod, bankCode))
                .compose(new ApiTransformer<>()).map(new PaymentResultMapper<>())
                .doOnSuccess(response -> WellarenPaymentSDK.getInstance().paymentToken = response.getOrderId());
    }
}
