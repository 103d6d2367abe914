/*
 * Builds a zero-argument Kotlin function object (super(0) records arity zero) that can be invoked
 * any number of times, pushing the same captured voucher each time.
 */
package unnamed;

import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel;
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lambda that hands {@link #voucher} to the shared view model. */
public final class AddVoucherLambda
        extends Lambda
        implements Function0 {
    public final GcSharedViewModel viewModel;
    public final GiftCardVoucherModel voucher;

    public AddVoucherLambda(GcSharedViewModel viewModel,
                            GiftCardVoucherModel voucher) {
        super(0);
        this.viewModel = viewModel;
        this.voucher = voucher;
    }

    @Override
    public final Object invoke() {
        // Stores the captured voucher as the current value of the view model's voucher holder,
        // then returns Unit because Function0 must return an object.
        this.viewModel.getVoucher()
                .setValue(this.voucher);
        return Unit.INSTANCE;
    }
}
