/*
 * Callback that receives one EwalletFragment to act on.
 */
package unnamed;

import com.belmelio.app.ui.pp.EwalletFragment;

public interface EwalletFragmentConsumer {
    void handleEwalletFragment(EwalletFragment ewalletFragment);
}
