package unnamed;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.data.exception.ResponseErrorException;
import vn.wellaren.paymentsdk.ui.PaymentConfirmFragment;

/**
 * A payment that ended without success (the gateway's final answer, ResponseErrorException) goes
 * to the result; any other error is shown on the confirm screen, which stays for another try.
 */
public final class PaymentErrorConsumer implements Consumer<Throwable> {
    public final PaymentConfirmFragment fragment;

    public PaymentErrorConsumer(PaymentConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        if (error instanceof ResponseErrorException) {
            ResponseErrorException result = (ResponseErrorException) error;
            fragment.notifyPaymentResult(result.statusCode, result.response);
        } else {
            fragment.showError(error);
        }
    }
}
