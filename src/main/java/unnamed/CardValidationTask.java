/*
 * Checks a card number against the length rule held by its bank's matching card setting, and
 * returns a Completable that completes on success or errors with a specific exception. The rule
 * string takes one of three forms: a "min-max" range, a comma-separated list of allowed lengths,
 * or one exact length. Error messages come from string resources on the validation service's
 * context.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vn.wellaren.paymentsdk.data.exception.CardNotSupportedException;
import vn.wellaren.paymentsdk.data.exception.InvalidCardNumberException;
import vn.wellaren.paymentsdk.data.exception.MessageException;
import vn.wellaren.paymentsdk.data.exception.MessageOnlyException;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.CardSetting;

public final class CardValidationTask implements Callable<CompletableSource> {
    public final ValidationService pipeline;
    public final Bank bank;
    public final String cardNumber;

    public CardValidationTask(String cardNumber, Bank bank, ValidationService pipeline) {
        this.pipeline = pipeline;
        this.bank = bank;
        this.cardNumber = cardNumber;
    }

    @Override
    public final CompletableSource call() throws Exception {
        // A missing bank or missing card settings counts as an unsupported card, before the number
        // itself is looked at.
        if (this.bank == null || this.bank.getCardSettings() == null) {
            return Completable.error(new CardNotSupportedException());
        }
        // No setting matching this number is reported as an invalid number.
        CardSetting cardSetting = this.bank.getCardSetting(this.cardNumber);
        if (cardSetting == null) {
            return Completable.error(new InvalidCardNumberException());
        }
        String cardNumberValidation = cardSetting.getCardNumberLength();
        if (TextUtils.isEmpty(cardNumberValidation)) {
            return Completable.error(new InvalidCardNumberException());
        }
        // Range form, e.g. "16-19": a 17-character number passes, while a 15-character one fails
        // with a message holding 16 and 19. A rule like "1-2-3" splits into three parts and is
        // rejected.
        if (cardNumberValidation.contains("-")) {
            String[] values = cardNumberValidation.split("-");
            if (values.length != 2) {
                return Completable.error(new InvalidCardNumberException());
            }
            // Non-numeric bounds make Integer.valueOf throw NumberFormatException, which leaves
            // call directly instead of being returned as an error Completable.
            int min = Integer.valueOf(values[0]).intValue();
            int max = Integer.valueOf(values[1]).intValue();
            if (TextUtils.isEmpty(this.cardNumber) || this.cardNumber.length() < min || this.cardNumber.length() > max) {
                return Completable.error(new MessageOnlyException(this.pipeline.context.getString(StringIds.card_number_invalid_range, new Object[]{Integer.valueOf(min), Integer.valueOf(max)})));
            }
        } else if (cardNumberValidation.contains(",")) {
            // List form, e.g. "16, 19": each entry is trimmed before parsing, so a 19-character
            // number matches the second entry. An empty card number never matches.
            boolean valid = false;
            for (String length : cardNumberValidation.split(",")) {
                if (!TextUtils.isEmpty(this.cardNumber) && this.cardNumber.length() == Integer.valueOf(length.trim()).intValue()) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                return Completable.error(new MessageException(this.pipeline.context.getString(StringIds.card_number_invalid_length, new Object[]{cardNumberValidation})));
            }
        } else if (TextUtils.isEmpty(this.cardNumber) || this.cardNumber.length() != Integer.valueOf(cardNumberValidation).intValue()) {
            // A single-value rule such as "16" rejects every other length and reuses the length
            // message.
            return Completable.error(new MessageException(this.pipeline.context.getString(StringIds.card_number_invalid_length, new Object[]{cardNumberValidation})));
        }
        return Completable.complete();
    }
}
