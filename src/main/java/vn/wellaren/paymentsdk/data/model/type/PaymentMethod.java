package vn.wellaren.paymentsdk.data.model.type;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableRes;
import unnamed.StringIds;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.Order;

/**
 * The gateway's payment methods. Each method is one bit of the gateway's MethodSupport,
 * MethodSupportType and OffPaymentResult masks (BankPaymentSupport); get() reads those masks into
 * the constants, and the bank list of a method is kept once the gateway has sent it.
 */
@Keep
public enum PaymentMethod {
    DOMESTIC_CARD(1, StringIds.screen_title_domestic_card_info, DrawableRes.ic_placeholder_payment_option, true, false),
    INTERNATIONAL_CARD(2, StringIds.screen_title_international_card_info, DrawableRes.ic_placeholder_payment_option, true, true),
    INSTALLMENT(4, StringIds.screen_title_installment_card_info, DrawableRes.ic_placeholder_payment_option, true, false),
    E_WALLET(8, StringIds.text_payment_method, DrawableRes.ic_placeholder_payment_option, false, false),
    PAY_AT_STORE(16, StringIds.screen_title_pay_at_store, DrawableRes.ic_placeholder_payment_option, false, false);

    private final int type;
    private final int stringResId;
    private final int drawableResId;
    private final boolean supportedBanks;
    private final boolean tokenSupported;
    /** MethodSupportType bit: the method is paid in the SDK's own screens, not on the gateway's page. */
    private boolean internal;
    /** OffPaymentResult bit: the result goes to the merchant without the SDK's result screen. */
    private boolean disablePaymentResult;
    private final List<Bank> banks = new ArrayList<>();

    PaymentMethod(int type, int stringResId, int drawableResId, boolean supportedBanks, boolean tokenSupported) {
        this.type = type;
        this.stringResId = stringResId;
        this.drawableResId = drawableResId;
        this.supportedBanks = supportedBanks;
        this.tokenSupported = tokenSupported;
    }

    /**
     * The methods whose bit is set in methodSupport, in declaration order, with their
     * internal and result flags read from the other two masks.
     */
    @NonNull
    public static List<PaymentMethod> get(int methodSupport, int methodSupportType, int offPaymentResult) {
        List<PaymentMethod> methods = new ArrayList<>();
        for (PaymentMethod method : values()) {
            if ((methodSupport & method.type) == method.type) {
                method.internal = (methodSupportType & method.type) == method.type;
                method.disablePaymentResult = (offPaymentResult & method.type) == method.type;
                methods.add(method);
            }
        }
        return methods;
    }

    /** The method with the given type code, or null. */
    public static PaymentMethod fromType(int type) {
        for (PaymentMethod method : values()) {
            if (method.type == type) {
                return method;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public int getStringResId() {
        return stringResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public boolean isInternal() {
        return internal;
    }

    public boolean isTokenSupported() {
        return tokenSupported;
    }

    /** Whether the method is paid with a bank's card, so a bank is picked before paying. */
    public boolean hasSupportedBanks() {
        return supportedBanks;
    }

    @NonNull
    public List<Bank> getBanks() {
        return banks;
    }

    public void setBanks(@NonNull List<Bank> banks) {
        this.banks.clear();
        this.banks.addAll(banks);
    }

    public boolean shouldDisablePaymentResult() {
        return disablePaymentResult;
    }

    public boolean isValidMinAmountInstallment(@NonNull Order order, @NonNull Bank bank) {
        return order.getCashAmount() >= bank.getMinAmount();
    }

    public boolean isValidMaxAmountInstallment(@NonNull Order order, @NonNull Bank bank) {
        return order.getCashAmount() <= bank.getMaxAmount();
    }
}
