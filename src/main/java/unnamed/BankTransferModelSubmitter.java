/*
 * Confirms the payment method currently held in the fragment's shared view model, and does nothing
 * when the model, its live data or its value is missing.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.model.PmListModel;
import com.belmelio.app.ui.pp.BankTransferPayNowFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Kotlin lambda: hands the shared view model's current payment-method list back to it with an empty argument.
public final class BankTransferModelSubmitter extends Lambda implements Function0 {
    public final BankTransferPayNowFragment fragment;

    public BankTransferModelSubmitter(BankTransferPayNowFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BankTransferPayNowFragment fragment = this.fragment;
        PnSharedViewModel viewModel = fragment.sharedViewModel;
        LiveData data;
        // Any null link in this chain yields a null pmList, so the confirm step below is skipped.
        PmListModel pmList = (viewModel == null || (data = viewModel.getSelectedPaymentMethodLiveData()) == null) ? null : (PmListModel) data.getValue();
        if (pmList != null) {
            // The view model is read again from the fragment field rather than reused from the
            // local above, so the call goes to whatever model the fragment holds now.
            viewModel = fragment.sharedViewModel;
            if (viewModel != null) {
                viewModel.confirmPnItemSelected(pmList, "");
            }
        }
        // The lambda has no result of its own, so it returns Unit.
        return Unit.INSTANCE;
    }
}
