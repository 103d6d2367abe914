/*
 * Turns a pre-order response into a request for that order's info. It builds a TransactionRequest
 * from the order id plus the shop id and transaction type in the SDK merchant's payment config. It
 * returns the service call passed through ApiTransformer and mapped by PaymentResultMapper.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.data.service.ApiTransformer;

public final class CreateOrderFunction implements Function<Long, SingleSource<PaymentResponse>> {
    public final CreatePreOrderResponse response;

    @Override
    public final SingleSource<PaymentResponse> apply(Long value) throws Exception {
        DataManager dataManager = WellarenPaymentSDK.getInstance().getDataManager();
        String orderId = this.response.getOrderId();
        // The data manager must be a WellarenPaymentGateway, or this cast throws.
        WellarenPaymentGateway manager = (WellarenPaymentGateway) dataManager;
        // null check on the data manager
        manager.getClass();
        Long shopId = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig().getShopId();
        int transactionType = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig().getTransactionType().getValue();
        TransactionRequest request = new TransactionRequest(orderId, shopId, transactionType);
        return manager.wellarenService.getOrderInfo(request).compose(new ApiTransformer<>()).map(new PaymentResultMapper<>());
    }

    public CreateOrderFunction(CreatePreOrderResponse response) {
        this.response = response;
    }
}
