package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import vn.wellaren.paymentsdk.PaymentConfig;
import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.data.service.ApiTransformer;
import vn.wellaren.paymentsdk.data.service.WellarenService;

/**
 * Each call wraps a WellarenService request, unwraps the API response with ApiTransformer, then maps
 * the result to app types.
 */
public final class WellarenPaymentGateway implements PaymentGateway {
    @NonNull
    public final Context context;
    @NonNull
    public final WellarenService wellarenService;

    public WellarenPaymentGateway(@NonNull Context context, @NonNull WellarenService wellarenService) {
        this.context = context;
        this.wellarenService = wellarenService;
    }

    @NonNull
    public final MethodListSource fetchPaymentMethods(List list) {
        // The caller's list goes to MethodMapper along with the supported methods.
        return new MethodListSource(new SingleSourceHolder(this.wellarenService.getSupportedMethods(new EmptyRequest()).map(new ApiTransformer()), new WellarenResponseMapper(this)), new MethodMapper(this, list));
    }

    @NonNull
    public final BankListSource fetchSupportedBanks(PaymentMethod paymentMethod, Order order) {
        // The item code and transaction type sent with the bank request come from the merchant
        // payment config held by WellarenPaymentSDK.
        PaymentConfig paymentConfig = WellarenPaymentSDK.vZAIUmffYj().getWellarenMerchant().getPaymentConfig();
        // Banks are mapped for the method, then paired with the order, then collected into one
        // list.
        return new ChainedSource(new SingleSourceHolder(this.wellarenService.getSupportedBanks(new PaymentRequest(paymentMethod, paymentConfig.getItemCode(), paymentConfig.getTransactionType())).map(new ApiTransformer()), new BankMapper(paymentMethod)), new OrderPaymentMapper(paymentMethod, order)).toList().map(ServiceLocator3.mapper);
    }

    @NonNull
    public final SingleSourceHolder fetchPaymentFee(@NonNull String str, @NonNull PaymentMethod paymentMethod, double d, String str2, int i, String str3, int i2, int i3) {
        // The item code and shop id come from the merchant config, not from the caller.
        String itemCode = WellarenPaymentSDK.vZAIUmffYj().getWellarenMerchant().getPaymentConfig().getItemCode();
        Long shopId = WellarenPaymentSDK.vZAIUmffYj().getWellarenMerchant().getPaymentConfig().getShopId();
        return new SingleSourceHolder(this.wellarenService.getPaymentFee(new FeeRequest(str, paymentMethod, d, itemCode, str2, i, str3, i2, i3, shopId)).map(new ApiTransformer()), new GsonUtils());
    }

    @NonNull
    public final SingleSourceHolder createPayment(@NonNull String str, @NonNull String str2, @NonNull Order order, @NonNull PaymentMethod paymentMethod) {
        // The pre-order request is built by PreOrderCall from this gateway, both strings, the
        // order and the method.
        return new SingleSourceHolder(new sx6(new PreOrderCall(this, str, order, paymentMethod, str2)).map(new ApiTransformer()), new AppUtil());
    }
}
