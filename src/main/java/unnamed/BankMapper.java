package unnamed;

import java.util.List;

import io.reactivex.functions.Function;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.response.Response;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/**
 * Opens the gateway's bank list for a method and keeps it on the method (PaymentMethod.getBanks),
 * where the method list and the card screens read it.
 */
public final class BankMapper implements Function<Response<List<Bank>>, List<Bank>> {
    public final PaymentMethod paymentMethod;

    public BankMapper(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public List<Bank> apply(Response<List<Bank>> response) throws Exception {
        List<Bank> banks = new PaymentResultMapper<List<Bank>>().apply(response);
        paymentMethod.setBanks(banks);
        return banks;
    }
}
