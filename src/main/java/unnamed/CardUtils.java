package unnamed;

import androidx.annotation.NonNull;

/**
 * Card number helpers of the payment SDK.
 */
public final class CardUtils {
    /**
     * The digits of a card number as typed or masked: spaces and dashes removed, e.g. "4111 1111"
     * gives "41111111".
     */
    @NonNull
    public static String normalizeCardNumber(@NonNull String cardNumber) {
        return cardNumber.replace(" ", "").replace("-", "");
    }
}
