package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vn.wellaren.paymentsdk.data.exception.InvalidExpirationDateException;
import vn.wellaren.paymentsdk.data.exception.MonthOverTwelveException;
import vn.wellaren.paymentsdk.data.exception.WellarenException;

/**
 * Checks a card date typed as MM/YY. The exception the caller hands in names the date: an expiry
 * date (InvalidExpirationDateException) must not have passed; an issue date must not lie in the
 * future. A month above 12 fails with MonthOverTwelveException, any other bad date with the given
 * exception.
 */
public final class DateValidator implements Callable<CompletableSource> {
    public final String date;
    public final WellarenException error;
    public final boolean expiration;

    public DateValidator(String date, WellarenException error, boolean expiration) {
        this.date = date;
        this.error = error;
        this.expiration = error instanceof InvalidExpirationDateException;
    }

    /** The date's month as months since year 0 (20YY), or -1 when it is not MM/YY. */
    static int monthIndex(String date) {
        if (TextUtils.isEmpty(date) || !date.matches("\\d{2}/\\d{2}")) {
            return -1;
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int year = 2000 + Integer.parseInt(date.substring(3, 5));
        return year * 12 + month - 1;
    }

    static int currentMonthIndex() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
    }

    @Override
    public final CompletableSource call() {
        int index = monthIndex(date);
        if (index < 0) {
            return Completable.error(error);
        }
        int month = Integer.parseInt(date.substring(0, 2));
        if (month > 12) {
            return Completable.error(new MonthOverTwelveException());
        }
        if (month == 0) {
            return Completable.error(error);
        }
        // A card is valid through the whole of its expiry month.
        boolean valid = expiration ? index >= currentMonthIndex() : index <= currentMonthIndex();
        return valid ? Completable.complete() : Completable.error(error);
    }
}
