package vn.wellaren.paymentsdk;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.StyleIds;

import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.data.model.type.SDKTransactionType;

/**
 * Core fields are fixed at build; service, itemCode, shopId, transactionType and supported methods
 * can still be changed through the with* methods, which modify this instance and return it rather
 * than a copy.
 */
@Keep
public class PaymentConfig {

    private final String authToken;
    private String bankCode;
    private final String customerEmail;
    private final String customerPhone;
    /**
     * The constructor always overwrites this initializer, so itemCode is null if the builder was
     * given null.
     */
    private String itemCode = "";
    private final Locale locale;
    private final PaymentMethod paymentMethod;
    private String service;
    private List<PaymentMethod> supportedPaymentMethods;
    private List<String> supportedServices;
    private final int themeResId;
    private SDKTransactionType transactionType;
    private Long shopId;
    private final String userId;

    private PaymentConfig(final Builder builder) {
        authToken = builder.authToken;
        customerEmail = builder.customerEmail;
        customerPhone = builder.customerPhone;
        locale = builder.locale;
        paymentMethod = builder.paymentMethod;
        themeResId = builder.styleResId;
        userId = builder.userId;
        bankCode = builder.bankCode;
        // The config keeps the builder's own lists rather than copies, so later builder calls, and
        // other configs built from the same builder, see the same list objects.
        supportedPaymentMethods = builder.paymentMethods;
        supportedServices = builder.services;
        itemCode = builder.itemCode;
        transactionType = builder.transactionType;
        shopId = builder.shopId;
        // Must run after transactionType is assigned. It overwrites service, so a custom service
        // has to be set afterwards with withService.
        mapServiceToTransactionType();
    }

    /**
     * Derives service from the transaction type: PAYBILL gives "paybill", TOPUP "topup", PAYCODE
     * "paycode". Anything else, including a null type (read as ECOMMERCE), gives an empty string.
     */
    private PaymentConfig mapServiceToTransactionType() {
        switch (getTransactionType()) {
            case PAYBILL: {
                this.service = "paybill";
                break;
            } case TOPUP: {
                this.service = "topup";
                break;
            } case PAYCODE: {
                this.service = "paycode";
                break;
            } default: {
                this.service ="";
            }
        }
        return this;
    }

    /**
     * Returns the platform's own instance equal to the given locale. A null locale, or one that
     * Locale.getAvailableLocales() does not list, falls back to LOCALE_VI.
     */
    private static Locale normalizeLocale(final Locale locale) {
        if (null == locale) {
            return WellarenPaymentSDK.LOCALE_VI;
        }

        // A linear scan on every call. Locale.equals compares language, country, variant, script
        // and extensions, so a near match does not count.
        final Locale[] availableLocales = Locale.getAvailableLocales();
        for (Locale availableLocale : availableLocales) {
            if (availableLocale.equals(locale)) {
                return availableLocale;
            }
        }

        return WellarenPaymentSDK.LOCALE_VI;
    }

    /**
     * Create a builder for {@link PaymentConfig} instances.
     *
     * @return A new {@link PaymentConfig.Builder} instance that is used to build a {@link
     * PaymentConfig} instance, when {@link Builder#build()} is called.
     * @see Builder#build()
     * @see Builder#withAuthToken(String)
     * @see Builder#withBankCode(String)
     * @see Builder#withCustomerEmail(String)
     * @see Builder#withCustomerPhone(String)
     * @see Builder#withItemCode(String)
     * @see Builder#withLocale(Locale)
     * @see Builder#withPaymentMethod(PaymentMethod)
     * @see Builder#withStyleResId(int)
     * @see Builder#withUserId(String)
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The authentication token.
     *
     * @return The authorization token. If this is {@code null} or empty, this {@link PaymentConfig}
     * instance is not authorized.
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     * The default bank code for payment.
     *
     * @return The bank code.
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * The default customer email for payment.
     *
     * @return The default email for payment.
     */
    public String getCustomerEmail() {
        return customerEmail;
    }

    /**
     * The default customer phone number for payment.
     *
     * @return The default phone number for payment.
     */
    public String getCustomerPhone() {
        return customerPhone;
    }

    /**
     * The {@code itemCode} for payment.
     *
     * @return The {@code itemCode}.
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * Return the locale for the SDK. If no locale is specified, {@link WellarenPaymentSDK#LOCALE_VI}
     * is used.
     *
     * @return The locale for the SDK.
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * The specified payment method.
     *
     * @return The specified payment method or {@code null}.
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Return the service of merchant.
     *
     * @return The service such as "paybill", "paycode", "topup", ...
     */
    public String getService() {
        return service;
    }

    /**
     * May be null: the builder has no default shop id.
     */
    public Long getShopId() {
        return shopId;
    }

    /**
     * Return the payment methods that the merchant supports.
     *
     * The merchant can override these payment methods by using {@link #setSupportedPaymentMethods(List)}.
     *
     * @return A list the payment methods that the merchant supports.
     */
    public List<PaymentMethod> getSupportedPaymentMethods() {
        return supportedPaymentMethods;
    }

    /**
     * This is the builder's list. It stays empty unless the builder was given a non-empty list.
     */
    public List<String> getSupportedServices() {
        return supportedServices;
    }

    /**
     * Returns the resource ID of the theme that is overridden for the SDK UI. If no theme is
     * overridden, value of {@link StyleIds#WellarenSdkTheme} is returned.
     *
     * @return The resource ID of a theme style.
     */
    public int getThemeResId() {
        return themeResId;
    }

    public SDKTransactionType getTransactionType() {
        // A null field reads as ECOMMERCE here, but the field itself stays null.
        return transactionType == null ? SDKTransactionType.ECOMMERCE : transactionType;
    }

    /**
     * The Wellaren account {@code ID}.
     *
     * @return The Wellaren account {@code ID}.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Checks whether or not this {@link PaymentConfig} instance is authorized; meaning that
     * both the {@code userId} and the {@code authToken} are set.
     *
     * @return Returns {@code true} if {@code userId} and {@code authToken} are set; otherwise, returns {@code false}.
     */
    public boolean isAuthorized() {
        // TextUtils.isEmpty treats null and "" alike. The builder defaults both values to "", so a
        // config built without them is not authorized.
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(authToken);
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here; null
     * is accepted.
     */
    public void setSupportedPaymentMethods(List<PaymentMethod> supportedPaymentMethods) {
        this.supportedPaymentMethods = supportedPaymentMethods;
    }

    /**
     * Sets the value as given, with no null or empty check, unlike the builder's list setters.
     */
    public PaymentConfig withItemCode(String itemCode) {
        this.itemCode = itemCode;
        return this;
    }

    /**
     * Overrides the service derived from the transaction type. Call it after any
     * withTransactionType call on this instance.
     */
    public PaymentConfig withService(String service) {
        this.service = service;
        return this;
    }

    public PaymentConfig withShopId(Long shopId) {
        this.shopId = shopId;
        return this;
    }

    /**
     * Copies the entries into the current list. When one exists it is cleared in place, which also
     * affects the builder and any config sharing that list.
     */
    public PaymentConfig withSupportedPaymentMethods(@NonNull List<PaymentMethod> paymentMethods) {
        if (supportedPaymentMethods == null) {
            this.supportedPaymentMethods = new ArrayList<>(paymentMethods.size());
        } else {
            this.supportedPaymentMethods.clear();
        }
        this.supportedPaymentMethods.addAll(paymentMethods);
        return this;
    }

    /**
     * Does not re-derive service: after build, the service keeps the mapping of the earlier type
     * unless withService is called.
     */
    public PaymentConfig withTransactionType(SDKTransactionType transactionType) {
        this.transactionType = transactionType;
        return this;
    }

    /**
     * Fields appear in a fixed order; shopId and transactionType are not part of the output.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PaymentConfig{");
        sb.append("authToken='").append(authToken).append('\'');
        sb.append(", customerEmail='").append(customerEmail).append('\'');
        sb.append(", customerPhone='").append(customerPhone).append('\'');
        sb.append(", locale=").append(locale);
        sb.append(", paymentMethod=").append(paymentMethod);
        sb.append(", themeResId=").append(themeResId);
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", bankCode='").append(bankCode).append('\'');
        sb.append(", service='").append(service).append('\'');
        sb.append(", itemCode='").append(itemCode).append('\'');
        sb.append(", supportedPaymentMethods=").append(supportedPaymentMethods);
        sb.append(", supportedServices=").append(supportedServices);
        sb.append('}');

        return sb.toString();
    }

    /**
     * Defaults are empty strings, LOCALE_VI, the WellarenSdkTheme style and empty lists.
     * paymentMethod, shopId and transactionType stay null unless set.
     */
    @Keep
    public static class Builder {

        private String authToken = "";
        private String bankCode = "";
        private String customerEmail = "";
        private String customerPhone = "";
        private Locale locale = WellarenPaymentSDK.LOCALE_VI;
        private String itemCode = "";
        private PaymentMethod paymentMethod;
        private List<PaymentMethod> paymentMethods = new ArrayList<>();
        private List<String> services = new ArrayList<>();
        private Long shopId;
        private SDKTransactionType transactionType;
        private int styleResId = StyleIds.WellarenSdkTheme;
        private String userId = "";

        /**
         * Fluent setter: {@link #authToken}
         *
         * @param authToken The authentication token.
         * @return The current {@link Builder} instance.
         */

        public Builder withAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        /**
         * Fluent setter: {@link #bankCode}
         *
         * @param bankCode The bank code for payment.
         * @return The current {@link Builder} instance.
         */
        public Builder withBankCode(String bankCode) {
            this.bankCode = bankCode;
            return this;
        }

        /**
         * Fluent setter: {@link #customerEmail}
         *
         * @param customerEmail The customer email.
         * @return The current {@link Builder} instance.
         */

        public Builder withCustomerEmail(String customerEmail) {
            this.customerEmail = customerEmail;
            return this;
        }

        /**
         * Fluent setter: {@link #customerPhone}
         *
         * @param customerPhone The customer phone.
         * @return The current {@link Builder} instance.
         */

        public Builder withCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
            return this;
        }

        /**
         * Fluent setter: {@link #itemCode}
         *
         * @param itemCode The item code for payment.
         * @return The current {@link Builder} instance.
         */
        public Builder withItemCode(String itemCode) {
            this.itemCode = itemCode;
            return this;
        }

        /**
         * Fluent setter: {@link #locale}
         *
         * @param locale The {@link Locale}. Unavailable or {@code null} locales fall back to
         *               {@link WellarenPaymentSDK#LOCALE_VI}.
         * @return The current {@link Builder} instance.
         */

        public Builder withLocale(Locale locale) {
            // The locale is normalized here, at set time, so the config stores it without further
            // checks.
            this.locale = normalizeLocale(locale);
            return this;
        }

        /**
         * Fluent setter: {@link #paymentMethod}
         *
         * @param paymentMethod The payment method.
         * @return The current {@link Builder} instance.
         */
        public Builder withPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
            return this;
        }

        /**
         * A null or empty list is ignored and the previous entries are kept. A non-empty list
         * replaces them in the builder's existing list.
         */
        public Builder withSupportedPaymentMethods(List<PaymentMethod> pMethods) {
            if (pMethods != null && !pMethods.isEmpty()) {
                this.paymentMethods.clear();
                this.paymentMethods.addAll(pMethods);
            }
            return this;
        }

        /**
         * Same rule as the payment methods: null or empty input leaves the current services
         * unchanged.
         */
        public Builder withSupportedServices(List<String> supportedServices) {
            if (supportedServices != null && !supportedServices.isEmpty()) {
                this.services.clear();
                this.services.addAll(supportedServices);
            }
            return this;
        }

        public Builder withShopId(Long shopId) {
            this.shopId = shopId;
            return this;
        }

        /**
         * Fluent setter: {@link #styleResId}
         *
         * @param styleResId The resource ID of the style to override.
         * @return The current {@link Builder} instance.
         */

        public Builder withStyleResId(int styleResId) {
            this.styleResId = styleResId;
            return this;
        }

        public Builder withTransactionType(SDKTransactionType transactionType) {
            this.transactionType = transactionType;
            return this;
        }

        /**
         * Fluent setter: {@link #userId}
         *
         * @param userId The ID of the customer in Wellaren system.
         * @return The current {@link Builder} instance.
         */

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Private, so instances are obtained only through PaymentConfig.newBuilder().
         */
        private Builder() {
        }

        /**
         * Generates a new {@link PaymentConfig} instance using all of the values that have been
         * set.
         *
         * @return A new {@link PaymentConfig} instance
         * @see PaymentConfig#newBuilder()
         */

        public PaymentConfig build() {
            // Each call creates a new config, but all of them share this builder's two list
            // objects.
            return new PaymentConfig(this);
        }
    }
}
