package unnamed;

import java.util.List;

import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

public final class OrderPaymentMapper implements Function3 {
    public final PaymentMethod paymentMethod;
    public final Order order;


    @Override
    public final Object apply(final Object o) throws Exception {
        return Observable.fromIterable((List) o)
                .map(new BankInstallmentMapper(this));
    }

    public OrderPaymentMapper(final PaymentMethod paymentMethod, final Order order) {
        super();
        this.paymentMethod = paymentMethod;
        this.order = order;
    }
}
