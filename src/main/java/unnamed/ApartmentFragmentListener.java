/*
 * Single-method callback that receives an ApartmentFragment through onFragmentReady.
 */
package unnamed;

import com.belmelio.app.ui.fragment.ApartmentFragment;

public interface ApartmentFragmentListener {

    void onFragmentReady(ApartmentFragment apartmentFragment);
}
