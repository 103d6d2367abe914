/*
 * Callable that builds the pre-order request only when call() runs. It wraps order, payment method
 * and description in a new PreOrderRequest. It then returns the Single from the gateway's
 * wellarenService createPreOrder without subscribing to it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import io.reactivex.Single;

import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.Response;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

public final class PreOrderCall implements Callable<Single<Response<CreatePreOrderResponse>>> {
    public final WellarenPaymentGateway gateway;
    public final String channel;
    public final Order order;
    public final PaymentMethod paymentMethod;
    public final String description;

    public PreOrderCall(WellarenPaymentGateway wellarenPaymentGateway, String channel, Order order, PaymentMethod paymentMethod, String description) {
        this.gateway = wellarenPaymentGateway;
        this.channel = channel;
        this.order = order;
        this.paymentMethod = paymentMethod;
        this.description = description;
    }

    @Override // java.util.concurrent.Callable
    public final Single<Response<CreatePreOrderResponse>> call() throws Exception {
        // TextUtils.isEmpty treats null and "" alike: either one sends the request through the
        // one-argument overload with no channel. Any other value, for example "card", goes through
        // the two-argument overload with that channel.
        return TextUtils.isEmpty(this.channel) ? this.gateway.wellarenService.createPreOrder(
                new PreOrderRequest(
                        this.order, this.paymentMethod, this.description)) : this.gateway.wellarenService
                .createPreOrder(
                        TextUtils.isEmpty(this.channel) ? "payment" : this.channel,
                        new PreOrderRequest(
                                this.order, this.paymentMethod, this.description));
    }
}
