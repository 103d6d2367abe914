/*
 * Callback contract for code that handles a pay-at-store fragment.
 */
package unnamed;

import com.belmelio.app.ui.pp.PayAtStoreFragment;

public interface PayAtStoreListener {
    void handlePayAtStore(PayAtStoreFragment payAtStoreFragment);
}
