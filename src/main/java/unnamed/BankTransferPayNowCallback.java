/*
 * Kotlin one-argument callback that takes a HashMap of bank transfer data. When the map is
 * non-empty, it passes the map with the tag "BT" to unselectMatching on the PaymentMethodAdapter
 * held in the fragment's shared view model. If the map, view model, LiveData or adapter value is
 * null, the call does nothing, and it always returns Unit.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.ui.pp.BankTransferPayNowFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes received bank transfer data to the current payment method adapter.
 */
public final class BankTransferPayNowCallback extends Lambda implements Function1 {
    public final BankTransferPayNowFragment fragment;

    public BankTransferPayNowCallback(BankTransferPayNowFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        HashMap stringObjectHashMap = (HashMap) o;
        if (stringObjectHashMap != null && !stringObjectHashMap.isEmpty()) {
            PnSharedViewModel sharedViewModel = fragment.sharedViewModel;
            if (sharedViewModel != null) {
                LiveData paymentMethods = sharedViewModel.bankTransferMethods;
                if (paymentMethods != null) {
                    // getValue reads only the LiveData's current value, so a call made before an
                    // adapter is set finds null and changes nothing.
                    PaymentMethodAdapter paymentMethodAdapter = (PaymentMethodAdapter) paymentMethods.getValue();
                    if (paymentMethodAdapter != null) {
                        paymentMethodAdapter.unselectMatching("BT", stringObjectHashMap);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
