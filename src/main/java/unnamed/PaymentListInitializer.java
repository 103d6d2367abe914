/*
 * A Kotlin function object that, given a PaymentMethodAdapter, sets it on the fragment's payment
 * options list, adds a divider decoration and sets a vertical LinearLayoutManager. The binding is
 * fetched again before each of the three steps, and a step is skipped if the binding or its list
 * is null at that moment. A null adapter changes nothing. Whatever happens, the result is Unit.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentListInitializer extends Lambda implements Function1 {
    public final BookNowPayLaterPaymentFragment fragment;

    public PaymentListInitializer(BookNowPayLaterPaymentFragment fragment) {
        // The 1 passed to Lambda is the arity of invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        PaymentMethodAdapter adapter = (PaymentMethodAdapter) p1;
        int mode = BookNowPayLaterPaymentFragment.DEFAULT_MODE;
        BookNowPayLaterPaymentFragment fragment = this.fragment;
        if (adapter != null) {
            VerticalPaymentTypeBinding binding = fragment.getBinding();
            RecyclerView paymentOptions = null;
            if (binding != null) {
                paymentOptions = binding.paymentOptionRv;
            }
            if (paymentOptions != null) {
                paymentOptions.setAdapter(adapter);
            }
            binding = fragment.getBinding();
            if (binding != null) {
                RecyclerView dividerTarget = binding.paymentOptionRv;
                if (dividerTarget != null) {
                    // addItemDecoration adds to the list's decorations, so running this twice on
                    // one list draws two dividers.
                    DividerDecoration dividerItemDecoration = new DividerDecoration(
                            ContextCompat.getDrawable(fragment.getHostActivity(), R.drawable.divider_f5));
                    dividerTarget.addItemDecoration(dividerItemDecoration);
                }
            }
            binding = fragment.getBinding();
            paymentOptions = null;
            if (binding != null) {
                paymentOptions = binding.paymentOptionRv;
            }
            if (paymentOptions != null) {
                // false keeps items in top-to-bottom order instead of reversed.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getHostActivity(), RecyclerView.VERTICAL, false);
                paymentOptions.setLayoutManager(linearLayoutManager);
            }
        }
        Unit result = Unit.INSTANCE;
        return result;
    }
}
