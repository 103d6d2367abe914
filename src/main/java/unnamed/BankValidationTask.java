package unnamed;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vn.wellaren.paymentsdk.data.exception.CardNotSupportedException;
import vn.wellaren.paymentsdk.data.exception.InvalidCardNumberException;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.CardSetting;

/**
 * Checks that the card number belongs to the chosen bank: it must start with one of the
 * identification numbers of the bank's card setting (ValidationService.matchesRange).
 */
public final class BankValidationTask implements Callable<CompletableSource> {
    public final String cardNumber;
    public final Bank bank;
    public final ValidationService pipeline;

    public BankValidationTask(String cardNumber, Bank bank, ValidationService pipeline) {
        this.cardNumber = cardNumber;
        this.bank = bank;
        this.pipeline = pipeline;
    }

    @Override
    public final CompletableSource call() {
        // Without a bank, or a bank without card settings, the card cannot be used.
        if (bank == null || bank.getCardSettings() == null) {
            return Completable.error(new CardNotSupportedException());
        }
        CardSetting cardSetting = bank.getCardSetting(cardNumber);
        if (TextUtils.isEmpty(cardNumber) || cardSetting == null
                || TextUtils.isEmpty(cardSetting.getIdentificationNumber())
                || !ValidationService.matchesRange(pipeline, cardNumber, cardSetting.getIdentificationNumber().replace(" ", "").split(","))) {
            return Completable.error(new InvalidCardNumberException());
        }
        return Completable.complete();
    }
}
