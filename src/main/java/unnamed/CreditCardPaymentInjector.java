/*
 * Declares one method that takes a credit card payment fragment.
 */
package unnamed;

import com.belmelio.app.ui.pp.CreditCardPaymentFragment;

public interface CreditCardPaymentInjector {
    void inject(CreditCardPaymentFragment fragment);
}
