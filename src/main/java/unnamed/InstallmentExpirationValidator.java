package unnamed;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vn.wellaren.paymentsdk.data.exception.InstallmentGreaterThanException;
import vn.wellaren.paymentsdk.data.exception.InstallmentGreaterThanOrEqualException;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.type.InstallmentValidationType;

/**
 * Checks that an installment card stays valid for the plan: the months from now to its expiry
 * must exceed (or, for GREATER_THAN_OR_EQUAL banks, reach) the period plus the bank's
 * MinValidMonths. A bank without a validation type accepts any valid date.
 */
public final class InstallmentExpirationValidator implements Callable<CompletableSource> {
    public final ValidationService validationService;
    public final String expirationDate;
    public final Bank bank;
    public final int period;

    public InstallmentExpirationValidator(ValidationService validationService, String expirationDate, Bank bank, int period) {
        this.validationService = validationService;
        this.expirationDate = expirationDate;
        this.bank = bank;
        this.period = period;
    }

    @Override
    public final CompletableSource call() {
        int expiry = DateValidator.monthIndex(expirationDate);
        if (bank == null || bank.getValidationType() == null || expiry < 0) {
            return Completable.complete();
        }
        int required = period;
        if (!TextUtils.isEmpty(bank.getMinValidMonths()) && bank.getMinValidMonths().trim().matches("\\d+")) {
            required += Integer.parseInt(bank.getMinValidMonths().trim());
        }
        int monthsLeft = expiry - DateValidator.currentMonthIndex();
        if (bank.getValidationType() == InstallmentValidationType.GREATER_THAN) {
            return monthsLeft > required ? Completable.complete() : Completable.error(new InstallmentGreaterThanException());
        }
        return monthsLeft >= required ? Completable.complete() : Completable.error(new InstallmentGreaterThanOrEqualException());
    }
}
