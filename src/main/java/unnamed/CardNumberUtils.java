package unnamed;

import androidx.annotation.NonNull;

import vn.wellaren.paymentsdk.ui.widget.WellarenCardNumberEditText;

/**
 * Reads the card number field of the payment SDK's card forms.
 */
public final class CardNumberUtils {
    /** The digits typed so far. */
    @NonNull
    public static String getCardNumber(@NonNull WellarenCardNumberEditText editText) {
        return editText.getCardNumber();
    }

    /**
     * The first six digits (the issuer's identification number that card settings are keyed by),
     * or all of them when fewer are typed.
     */
    @NonNull
    public static String getCardPrefix(@NonNull WellarenCardNumberEditText editText) {
        String cardNumber = editText.getCardNumber();
        return cardNumber.length() > 6 ? cardNumber.substring(0, 6) : cardNumber;
    }
}
