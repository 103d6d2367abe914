package unnamed;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;
import vn.wellaren.paymentsdk.util.RxUtils;

public final class BankSelectionMapper implements Function3 {

    public final String bankInput;
    public final PaymentMethod paymentMethod;
    public final WellarenPaymentSdkActivity activity;

    public BankSelectionMapper(String bankInput, PaymentMethod paymentMethod, WellarenPaymentSdkActivity activity) {
        this.activity = activity;
        this.bankInput = bankInput;
        this.paymentMethod = paymentMethod;
    }

    /**
     * Receives the selected Bank. bankInput decides whether that bank is used.
     */
    @Override
    public final Object apply(Object value) throws Exception {
        Bank bank = (Bank) value;
        // Nothing is stored when bankInput is empty. A bank with id 0 is never stored on the
        // activity.
        if (!this.bankInput.isEmpty() && bank.getBankId() != 0L) {
            this.activity.yggwAhQSwA = bank;
        }

        PaymentDataManager dataManager = WellarenPaymentSDK.vZAIUmffYj().getDataManager();
        String service = WellarenPaymentSDK.vZAIUmffYj().getWellarenMerchant().getPaymentConfig().getService();
        Order order = this.activity.ByJ19TNgPq;
        // An empty bankInput sends an empty bank code, whatever bank was passed in.
        String bankCode = this.bankInput.isEmpty() ? "" : bank.getBankCode();
        SingleStream payment = ((WellarenPaymentGateway) dataManager).createPayment(service, bankCode, order, paymentMethod)
                .compose(RxUtils.INSTANCE.applySingleIoTransformer());
        StringUtils2 mapper = new StringUtils2();
        return new MappedSingle<>(payment, mapper);
    }
}
