/*
 * RxJava function that emits each bank of a list, in list order, after mapping it through
 * BankInstallmentMapper, which is given this object and so can read its payment method and order.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vn.wellaren.paymentsdk.data.model.Bank;

import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

public final class OrderPaymentMapper implements Function<List<Bank>, ObservableSource<Bank>> {
    public final PaymentMethod paymentMethod;
    public final Order order;


    @Override
    public final ObservableSource<Bank> apply(final List<Bank> o) throws Exception {
        return Observable.fromIterable(o)
                .map(new BankInstallmentMapper(this));
    }

    public OrderPaymentMapper(final PaymentMethod paymentMethod, final Order order) {
        super();
        this.paymentMethod = paymentMethod;
        this.order = order;
    }
}
