package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Single;

import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.Response;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/**
 * Opens the payment of the order with a saved card: the pre-order names the card's token, so the
 * gateway charges that card. Nothing is sent until call() runs.
 */
public final class PaymentCreator implements Callable<Single<Response<CreatePreOrderResponse>>> {
    public final WellarenPaymentGateway gateway;
    public final String service;
    public final Order order;
    public final String paymentTokenId;
    public final int paymentType;

    public PaymentCreator(WellarenPaymentGateway gateway, String service, Order order, String paymentTokenId, int paymentType) {
        this.gateway = gateway;
        this.service = service;
        this.order = order;
        this.paymentTokenId = paymentTokenId;
        this.paymentType = paymentType;
    }

    @Override
    public Single<Response<CreatePreOrderResponse>> call() {
        PreOrderRequest request = new PreOrderRequest(order, PaymentMethod.fromType(paymentType), "", paymentTokenId);
        return android.text.TextUtils.isEmpty(service) ? gateway.wellarenService.createPreOrder(request)
                : gateway.wellarenService.createPreOrder(service, request);
    }
}
