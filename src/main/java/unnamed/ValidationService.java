/*
 * Collects form checks as deferred Completables and runs them as one chain, beside static helpers
 * that match a card number's leading digits against a bank's prefix lists. Each add method appends
 * to the shared validators list, and build() concatenates a copy of it, so checks added after
 * build() are not part of that chain. Because every check is wrapped in Completable.defer, none of
 * them runs until the chain is subscribed, and they then run in the order they were added. The
 * prefix helpers read comma-separated lists of single prefixes or inclusive "low-high" ranges.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;

import vn.wellaren.paymentsdk.data.exception.InvalidExpirationDateException;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.CardSetting;

public final class ValidationService {
    @NonNull
    public final Context context;
    @NonNull
    public final List<Completable> validators;

    public ValidationService(@NonNull Context context) {
        this.context = context;
        this.validators = new ArrayList<>();
    }

    public final void addBankValidators(String str, Bank bank) {
        // Arrays.asList keeps the bank check ahead of the card check, so the card check runs only
        // after the bank check completes.
        this.validators.addAll(Arrays.asList(Completable.defer(new BankValidationTask(str, bank, this)), Completable.defer(new CardValidationTask(str, bank, this))));
    }

    public final void addEmailValidator(String str) {
        this.validators.add(Completable.defer(new EmailValidationCall(str)));
    }

    public final void addLuhnValidator(String str) {
        this.validators.add(Completable.defer(new LuhnValidationCall(str)));
    }

    public final void addTextValidator(String str) {
        this.validators.add(Completable.defer(new DateValidator(str, new InvalidExpirationDateException(), true)));
    }

    public final void addNumericValidator(String str) {
        this.validators.add(Completable.defer(new SearchQueryValidator(str)));
    }

    public static boolean hasEmptyField(@NonNull List<? extends TextView> arrayList) {
        for (TextView field : arrayList) {
            // Trimming makes a field holding only spaces count as empty; an empty list returns
            // false.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }
    public static boolean matchesBankPrefix(@NonNull String str, @NonNull Bank bank) {
        CardSetting cardSetting = bank.getCardSetting(str);
        // With no ban number set, no prefix can match.
        if (cardSetting.getBanNumber() == null) {
            return false;
        }
        // Spaces are stripped before splitting, so "4111-4113, 52" gives "4111-4113" and "52"; the
        // range tries "4111", "4112" and "4113" as string prefixes, so "41125…" matches at 4112.
        for (String prefixRange : cardSetting.getBanNumber().replace(" ", "").split(",")) {
            String[] split = prefixRange.split("-");
            if (split.length == 2) {
                int parseInt = Integer.parseInt(split[0]);
                int parseInt2 = Integer.parseInt(split[1]);
                while (parseInt <= parseInt2) {
                    if (str.startsWith(String.valueOf(parseInt))) {
                        return true;
                    }
                    parseInt++;
                }
            } else if (str.startsWith(split[0])) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ArrayList<Bank> findBankByCardNumber(String str, @NonNull List<Bank> list) {
        ArrayList<Bank> arrayList = new ArrayList<>();
        // The length test runs on the raw text, before spaces and dashes are removed; under six
        // characters, or an empty bank list, yields an empty result.
        if (!TextUtils.isEmpty(str) && str.length() >= 6 && !list.isEmpty()) {
            String replace = str.trim().replace(" ", "").replace("-", "");
            for (Bank bank : list) {
                if (bank != null && bank.getCardSettings() != null) {
                    for (CardSetting cardSetting : bank.getCardSettings()) {
                        for (String prefixRange : cardSetting.getIdentificationNumber().split(",")) {
                            String[] split = prefixRange.split("-");
                            if (split.length == 2) {
                                int parseInt = Integer.parseInt(split[0]);
                                int parseInt2 = Integer.parseInt(split[1]);
                                while (parseInt <= parseInt2) {
                                    if (replace.startsWith(String.valueOf(parseInt))) {
                                        arrayList.add(bank);
                                        // The first matching setting wins: it is recorded on the
                                        // bank, and the list returned holds just that one bank.
                                        bank.setCardSetting(cardSetting);
                                        return arrayList;
                                    }
                                    parseInt++;
                                }
                            } else if (replace.startsWith(split[0])) {
                                arrayList.add(bank);
                                bank.setCardSetting(cardSetting);
                                return arrayList;
                            }
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    // Compares the leading digits of the number with single prefixes ("x") or prefix ranges ("x-y").
    public static boolean matchesRange(ValidationService cardValidationPipeline, String str, String[] strArr) {
        // Dereferences the instance, so a null pipeline throws NullPointerException before any
        // matching.
        cardValidationPipeline.getClass();
        if (strArr.length > 0) {
            for (String prefixRange : strArr) {
                String[] split = prefixRange.split("-");
                if (split.length > 0) {
                    if (split.length == 1) {
                        try {
                            // Only the first min(number length, prefix length) digits are
                            // compared, so a partial number can already match: "5" against "51-55"
                            // compares 5 with 5 and 5.
                            int length = str.length() < split[0].length() ? str.length() : split[0].length();
                            if (Integer.parseInt(split[0].substring(0, length)) == Integer.parseInt(str.substring(0, length))) {
                                return true;
                            }
                        } catch (Exception unused) {
                        }
                    } else if (split.length == 2) {
                        try {
                            int length = str.length() < split[0].length() ? str.length() : split[0].length();
                            int lower = Integer.parseInt(split[0].substring(0, length));
                            // The upper bound is cut to the lower bound's length: with "4-45" only
                            // one digit of "45" is kept, so the range becomes 4 to 4.
                            int upper = Integer.parseInt(split[1].substring(0, length));
                            int value = Integer.parseInt(str.substring(0, length));
                            if (lower <= value && value <= upper) {
                                return true;
                            }
                        } catch (Exception unused2) {
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * One chain of the collected checks, run in order; the first failure ends it. When the chain
     * ends the list is emptied, so the next form check starts afresh.
     */
    public final Completable build() {
        return Completable.concat(new ArrayList<>(this.validators))
                .doOnError(new CacheClearingErrorConsumer(this))
                .doOnComplete(this.validators::clear);
    }
}
