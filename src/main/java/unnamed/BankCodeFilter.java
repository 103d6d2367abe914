/*
 * Filters banks for an Rx stream by bank code, comparing case-insensitively against the code held
 * in the shared filter state. Each tested bank also gets its installment flag set from that same
 * state and the order amount.
 */
package unnamed;

import android.text.TextUtils;

import io.reactivex.functions.Predicate;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

public final class BankCodeFilter implements Predicate<Bank> {
    public final PaymentFilterState criteria;

    @Override
    public final boolean test(Bank bank) throws Exception {
        PaymentFilterState state = criteria;
        // The flag is written on every tested bank, matched or not. It is true only when the
        // method is INSTALLMENT and the order amount fails that bank's minimum, so any other
        // method sets it false.
        bank.setDisableInstallment(
                state.method == PaymentMethod.INSTALLMENT &&
                        !state.method.isValidMinAmountInstallment(criteria.activity.order, bank));
        // A null or empty bank code never matches, even when criteria.bankCode is empty too.
        return
                !TextUtils.isEmpty(bank.getBankCode()) &&
                        bank.getBankCode().equalsIgnoreCase(criteria.bankCode);
    }

    public BankCodeFilter(
            PaymentFilterState state) {
        criteria = state;
    }
}
