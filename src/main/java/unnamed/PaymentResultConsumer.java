package unnamed;

import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.data.model.response.ResponseData;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;

public final class PaymentResultConsumer implements Consumer2 {
    public final vn.wellaren.paymentsdk.ui.d view;

    public PaymentResultConsumer(vn.wellaren.paymentsdk.ui.d view) {
        this.view = view;
    }

    @Override
    public final void accept(Object value) throws Exception {
        PaymentResponse paymentResponse = (PaymentResponse) value;
        // The first data field comes from the nested object only when it is present, otherwise
        // null. The six fields after it are always null. The code and message are copied over
        // unchanged.
        ResponseObject responseObject = new ResponseObject(
                paymentResponse.getCode(),
                ResponseData.create(paymentResponse.BfspgJyh5X() != null
                                ? paymentResponse.BfspgJyh5X().yUlEn2vg80()
                                : null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        paymentResponse.jlFRFHM5KJ(),
                        paymentResponse.mlvrn4BMyU()),
                paymentResponse.getMessage());
        view.KPAKDSa8i9(paymentResponse.F8qdfC7KDZ(), responseObject);
    }
}
