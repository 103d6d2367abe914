/*
 * Function that returns the same bank after setting whether installments are disabled for it,
 * based on the payment method and order held by the mapper context.
 */
package unnamed;

import io.reactivex.functions.Function;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

public final class BankInstallmentMapper implements Function<Bank, Bank> {

    public final OrderPaymentMapper context;

    public BankInstallmentMapper(OrderPaymentMapper context) {
        this.context = context;
    }

    @Override
    public Bank apply(Bank bank)
            throws Exception {
        // Disabled only when the method is INSTALLMENT and the order fails that method's
        // minimum-amount check for this bank; any other method sets false.
        bank.setDisableInstallment(context.paymentMethod == PaymentMethod.INSTALLMENT
                                           && !context.paymentMethod.isValidMinAmountInstallment(context.order, bank));
        return bank;
    }
}
