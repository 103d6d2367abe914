package unnamed;

import java.util.concurrent.Callable;

import vn.wellaren.paymentsdk.data.exception.m;
import vn.wellaren.paymentsdk.data.exception.v0;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.util.CurrencyUtils;

public final class InstallmentAmountCheck implements Callable {
    public final Bank bank;
    public final double amount;
    public final CardValidationPipeline11 owner;

    public InstallmentAmountCheck(CardValidationPipeline11 owner, Bank bank, double amount) {
        this.owner = owner;
        this.bank = bank;
        this.amount = amount;
    }

    @Override
    public final Object call() throws Exception {
        if (bank == null) return ValidationResult.failure(new v0());
        if (amount < bank.getMinAmount())
            return ValidationResult.failure(new m(
                    owner.context.getString(PaymentStrings.installment_min_amount,
                            bank.getBankName(),
                            CurrencyUtils.format(bank.getMinAmount())))
            );

        if (amount > bank.getMaxAmount())
            return ValidationResult.failure(new m(
                    owner.context.getString(PaymentStrings.installment_max_amount,
                            bank.getBankName(),
                            CurrencyUtils.format(bank.getMaxAmount())))
            );

        return ValidationSuccess.INSTANCE;
    }
}
