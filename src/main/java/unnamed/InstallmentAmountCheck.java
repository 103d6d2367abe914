/*
 * Checks whether an amount can be paid in installments with a given bank and returns the result as
 * a Completable. A null bank fails with CardNotSupportedException. An amount outside the bank's
 * minimum or maximum fails with TextMessageException, whose localized message contains the bank
 * name and the formatted limit; any other amount completes.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vn.wellaren.paymentsdk.data.exception.CardNotSupportedException;
import vn.wellaren.paymentsdk.data.exception.TextMessageException;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.util.CurrencyUtils;

public final class InstallmentAmountCheck implements Callable<CompletableSource> {
    public final Bank bank;
    public final double amount;
    public final ValidationService owner;

    public InstallmentAmountCheck(ValidationService owner, Bank bank, double amount) {
        this.owner = owner;
        this.bank = bank;
        this.amount = amount;
    }

    @Override
    public final CompletableSource call() throws Exception {
        if (bank == null) return Completable.error(new CardNotSupportedException());
        // Both bounds are inclusive: with a minimum of 3,000,000, an amount of 3,000,000 passes
        // and 2,999,999 fails.
        if (amount < bank.getMinAmount())
            return Completable.error(new TextMessageException(
                    owner.context.getString(StringIds.installment_min_amount,
                            bank.getBankName(),
                            CurrencyUtils.format(bank.getMinAmount())))
            );

        if (amount > bank.getMaxAmount())
            return Completable.error(new TextMessageException(
                    owner.context.getString(StringIds.installment_max_amount,
                            bank.getBankName(),
                            CurrencyUtils.format(bank.getMaxAmount())))
            );

        return Completable.complete();
    }
}
