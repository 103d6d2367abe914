package unnamed;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.service.ApiTransformer;

public final class CreateOrderFunction implements ThrowingFunction {
    public final CreatePreOrderResponse response;

    @Override
    public final Object apply(Object o) throws Exception {
        Long value = (Long) o;
        PaymentDataManager dataManager = WellarenPaymentSDK.vZAIUmffYj().getDataManager();
        String orderId = this.response.vZAIUmffYj();
        // The data manager must be a PaymentDataManagerImpl, or this cast throws.
        PaymentDataManagerImpl manager = (PaymentDataManagerImpl) dataManager;
        // null check on the data manager
        manager.getClass();
        // Shop id and transaction type are read from the current merchant config on each call, not
        // captured at construction.
        Long shopId = WellarenPaymentSDK.vZAIUmffYj().getWellarenMerchant().getPaymentConfig().getShopId();
        int transactionType = WellarenPaymentSDK.vZAIUmffYj().getWellarenMerchant().getPaymentConfig().getTransactionType().getValue();
        // The order id comes from the pre-order response held by this function.
        OrderInfoRequest request = new OrderInfoRequest(orderId, shopId, transactionType);
        ResponseStream stream = manager.apiService.getOrderInfo(request).compose(new ApiTransformer<>());
        OrderInfoMapper mapper = new OrderInfoMapper();
        return new MappedStream<>(stream, mapper);
    }

    public CreateOrderFunction(CreatePreOrderResponse response) {
        this.response = response;
    }
}
