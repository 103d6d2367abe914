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
}
