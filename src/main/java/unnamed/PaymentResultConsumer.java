package unnamed;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.data.model.response.ResponseData;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.ui.PaymentConfirmFragment;

public final class PaymentResultConsumer implements Consumer<PaymentResponse> {
    public final PaymentConfirmFragment view;

    public PaymentResultConsumer(PaymentConfirmFragment view) {
        this.view = view;
    }

    @Override
    public final void accept(PaymentResponse paymentResponse) throws Exception {
        // The first data field comes from the nested object only when it is present, otherwise
        // null. The order id is the pre-order's (the merchant reports the paid order by it); the
        // other fields after the first are null. The code and message are copied over unchanged.
        ResponseObject responseObject = new ResponseObject(
                paymentResponse.getCode(),
                ResponseData.create(paymentResponse.getTokenizationInfo() != null
                                ? paymentResponse.getTokenizationInfo().getPaymentTokenId()
                                : null,
                        null,
                        null,
                        view.getPreOrderResponse().getOrderId(),
                        null,
                        null,
                        paymentResponse.getPaymentFee(),
                        paymentResponse.getTotalAmount()),
                paymentResponse.getMessage());
        view.notifyPaymentResult(paymentResponse.getGroupType(), responseObject);
    }
}
