package unnamed;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;

/**
 * Picks the merchant's preset bank out of a method's bank list (BankCodeFilter), for an order
 * paid with that bank straight away.
 */
public final class PaymentFilterState implements Function<List<Bank>, ObservableSource<Bank>> {
    public final String bankCode;
    public final PaymentMethod method;
    public final WellarenPaymentSdkActivity activity;

    public PaymentFilterState(String bankCode, PaymentMethod method, WellarenPaymentSdkActivity activity) {
        this.bankCode = bankCode;
        this.method = method;
        this.activity = activity;
    }

    @Override
    public ObservableSource<Bank> apply(List<Bank> banks) {
        return Observable.fromIterable(banks).filter(new BankCodeFilter(this));
    }
}
