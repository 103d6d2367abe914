package unnamed;

import io.reactivex.functions.Function;

import vn.wellaren.paymentsdk.data.exception.WellarenException;
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.data.model.response.Response;

/**
 * Opens a gateway answer: code 0 gives its data (a PaymentResponse also takes the answer's
 * message), any other code, or no data, fails with a WellarenException carrying the code and the
 * gateway's message.
 */
public final class PaymentResultMapper<T> implements Function<Response<T>, T> {
    @Override
    public T apply(Response<T> response) throws Exception {
        T data = response.getData();
        if (response.getCode() != 0 || data == null) {
            throw new WellarenException(response.getCode(), response.getMessage());
        }
        if (data instanceof PaymentResponse) {
            ((PaymentResponse) data).message = response.getMessage();
        }
        return data;
    }
}
