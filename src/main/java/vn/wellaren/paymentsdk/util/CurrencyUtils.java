/*
 * Formats amounts as Vietnamese-style currency strings: each overload groups digits with a
 * US-locale "#,###" pattern, turns the commas into dots and appends " đ", e.g. 1234567 becomes
 * "1.234.567 đ".
 */
package vn.wellaren.paymentsdk.util;

import androidx.annotation.Keep;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@Keep
public final class CurrencyUtils {
    /**
     * The pattern has no fraction digits, so float and double amounts are rounded to whole units,
     * e.g. 1999.6 formats as "2,000" before the dot swap.
     */
    private static DecimalFormat formatter = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));

    public static String format(int cost) {
        return toCurrency(cost) + " đ";
    }

    public static String format(long cost) {
        return toCurrency(cost) + " đ";
    }

    public static String format(float cost) {
        return toCurrency(cost) + " đ";
    }

    public static String format(double cost) {
        return toCurrency(cost) + " đ";
    }

    private static String toCurrency(int cost) {
        return formatter.format(cost).replace(',', '.');
    }

    private static String toCurrency(long cost) {
        return formatter.format(cost).replace(',', '.');
    }

    private static String toCurrency(float cost) {
        return formatter.format(cost).replace(',', '.');
    }

    private static String toCurrency(double cost) {
        return formatter.format(cost).replace(',', '.');
    }

    private CurrencyUtils() {
    }
}
