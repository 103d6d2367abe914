package unnamed;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.ui.DomesticCardFragment;

/**
 * A failed check or fee request of the ATM card form shows its message there.
 */
public final class FeeErrorConsumer implements Consumer<Throwable> {
    public final DomesticCardFragment fragment;

    public FeeErrorConsumer(DomesticCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        fragment.showError(error);
    }
}
