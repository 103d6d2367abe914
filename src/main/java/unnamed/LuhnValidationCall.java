package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vn.wellaren.paymentsdk.data.exception.InvalidPhoneException;

/**
 * Checks the customer's phone number (the card forms and the customer screen add it for the phone
 * field): a non-empty phone number, else InvalidPhoneException.
 */
public final class LuhnValidationCall implements Callable<CompletableSource> {
    public final String phone;

    public LuhnValidationCall(String phone) {
        this.phone = phone;
    }

    @Override
    public final CompletableSource call() {
        if (!TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches()) {
            return Completable.complete();
        }
        return Completable.error(new InvalidPhoneException());
    }
}
