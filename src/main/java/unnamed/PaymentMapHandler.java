/*
 * Reacts to a map of strings by asking the pay-later payment list in a fragment's shared view
 * model to select the entries that match it, passing the tag "IP".
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentMapHandler extends Lambda implements Function1 {

    public final BookNowPayLaterPaymentFragment fragment;

    @Override
    public final Object invoke(Object paramObject) {
        HashMap<String, String> map = (HashMap) paramObject;
        // A null or empty map, a missing shared view model, a missing LiveData or a missing
        // adapter each turn the call into a no-op that still returns Unit.
        if (map != null && !map.isEmpty()) {
            PnSharedViewModel share = this.fragment.sharedViewModel;
            if (share != null) {
                LiveData obs = share.payLaterMethods;
                if (obs != null) {
                    PaymentMethodAdapter adapter = (PaymentMethodAdapter) obs.getValue();
                    if (adapter != null) {
                        adapter.selectMatching("IP", map);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PaymentMapHandler(BookNowPayLaterPaymentFragment paramBookNowPayLaterPaymentFragment) {
        // Arity 1 tells the Kotlin Lambda base that this takes one argument.
        super(1);
        this.fragment = paramBookNowPayLaterPaymentFragment;
    }
}
