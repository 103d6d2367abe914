package unnamed;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.ui.InstallmentCardInfoFragment;

/**
 * A failed check or fee request of the installment form shows its message there.
 */
public final class PaymentFeeErrorConsumer implements Consumer<Throwable> {
    public final InstallmentCardInfoFragment fragment;

    public PaymentFeeErrorConsumer(InstallmentCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        fragment.showError(error);
    }
}
