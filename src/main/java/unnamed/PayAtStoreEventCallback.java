/*
 * Kotlin one-argument callback that passes a received map to the payment method adapter currently
 * held by the fragment's shared view model, calling selectMatching with "MM" and that map.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.ui.pp.PayAtStoreFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayAtStoreEventCallback extends BaseLambda implements Function1 {
    public final PayAtStoreFragment fragment;

    public PayAtStoreEventCallback(PayAtStoreFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-null argument that is not a HashMap makes this cast throw ClassCastException.
        HashMap it = (HashMap) value;
        // A null or empty map does nothing, as does a missing view model, LiveData or adapter
        // value. Unit is returned in every case.
        if (it != null && !it.isEmpty()) {
            PnSharedViewModel pnSharedViewModel = fragment.sharedViewModel;
            if (pnSharedViewModel != null) {
                LiveData liveData = pnSharedViewModel.payAtStoreMethods;
                if (liveData != null) {
                    PaymentMethodAdapter paymentMethodAdapter = (PaymentMethodAdapter) liveData.getValue();
                    if (paymentMethodAdapter != null) {
                        paymentMethodAdapter.selectMatching("MM", it);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
