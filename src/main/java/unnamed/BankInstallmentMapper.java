package unnamed;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

public final class BankInstallmentMapper implements Function3 {

    public final OrderPaymentMapper context;

    public BankInstallmentMapper(OrderPaymentMapper context) {
        this.context = context;
    }

    @Override
    public Object apply(Object o)
            throws Exception {
        Bank bank = (Bank) o;
        // Installment is disabled only for the installment method when the order misses the bank's
        // minimum amount.
        bank.setDisableInstallment(context.paymentMethod == PaymentMethod.INSTALLMENT
                                           && !context.paymentMethod.isValidMinAmountInstallment(context.order, bank));
        return bank;
    }
}
