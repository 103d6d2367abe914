/*
 * Maps a chosen bank to a Single that creates a payment, for use in an RxJava chain. It may first
 * record the bank on the activity. It then asks the SDK's data manager to create a payment for the
 * activity's order, using the configured service and the given payment method.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;
import vn.wellaren.paymentsdk.util.RxUtils;

public final class BankSelectionMapper implements Function<Bank, SingleSource<CreatePreOrderResponse>> {

    public final String bankInput;
    public final PaymentMethod paymentMethod;
    public final WellarenPaymentSdkActivity activity;

    public BankSelectionMapper(String bankInput, PaymentMethod paymentMethod, WellarenPaymentSdkActivity activity) {
        this.activity = activity;
        this.bankInput = bankInput;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final SingleSource<CreatePreOrderResponse> apply(Bank bank) throws Exception {
        // The bank is stored only when the bank input is nonempty and the bank id is nonzero, so
        // an id of 0 keeps the activity's earlier selection.
        if (!this.bankInput.isEmpty() && bank.getBankId() != 0L) {
            this.activity.selectedBank = bank;
        }

        DataManager dataManager = WellarenPaymentSDK.getInstance().getDataManager();
        String service = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig().getService();
        Order order = this.activity.order;
        // When the bank input is empty, the request carries an empty bank code whatever the bank
        // holds.
        String bankCode = this.bankInput.isEmpty() ? "" : bank.getBankCode();
        return ((WellarenPaymentGateway) dataManager).createPayment(service, bankCode, order, paymentMethod)
                .compose(RxUtils.INSTANCE.<CreatePreOrderResponse>applySingleIoTransformer());
    }
}
