package unnamed;

import java.util.List;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.ui.InstallmentCardInfoFragment;

/**
 * The installment form's fee has come: the form goes on to the confirm screen.
 */
public final class PaymentFeeSuccessConsumer implements Consumer<List<BankFee>> {
    public final InstallmentCardInfoFragment fragment;

    public PaymentFeeSuccessConsumer(InstallmentCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<BankFee> fees) {
        fragment.showConfirm(fees);
    }
}
