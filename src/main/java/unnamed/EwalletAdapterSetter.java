/*
 * Attaches the delivered adapter to the fragment's payment option list and gives that list a
 * linear layout manager built from the list's own context; a null adapter leaves the list
 * untouched.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.ui.pp.EwalletFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Kotlin Function1<Adapter, Unit>: sets the received payment-method adapter and a new layout manager
// on the e-wallet fragment's payment options RecyclerView.
public final class EwalletAdapterSetter extends Lambda implements Function1 {
    public final EwalletFragment fragment;

    public EwalletAdapterSetter(EwalletFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentMethodAdapter adapter = (PaymentMethodAdapter) obj;
        EwalletFragment fragment = this.fragment;
        if (adapter != null) {
            RecyclerView recyclerView = null;
            // getBinding() may return null; in that case neither the adapter nor the layout
            // manager is set.
            VerticalPaymentTypeBinding binding = fragment.getBinding();
            RecyclerView optionsList = binding != null ? binding.paymentOptionRv : null;
            if (optionsList != null) {
                optionsList.setAdapter(adapter);
            }
            // The binding is fetched again instead of reusing the earlier local, so the layout
            // manager goes to the list the fragment holds at this point.
            binding = fragment.getBinding();
            if (binding != null) {
                recyclerView = binding.paymentOptionRv;
            }
            if (recyclerView != null) {
                // The single-argument LinearLayoutManager constructor gives a vertical list.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
        }
        return Unit.INSTANCE;
    }
}
