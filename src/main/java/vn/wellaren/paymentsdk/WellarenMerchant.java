package vn.wellaren.paymentsdk;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import vn.wellaren.paymentsdk.data.converter.OrderConverter;

/**
 * Merchant credentials are fixed at build; only paymentConfig can change afterwards.
 */
@Keep
public final class WellarenMerchant {

    /**
     * The annotations are not enforced at build. A setter that was never called leaves its field
     * null, since build() copies the builder fields as they are.
     */
    @NonNull
    private final OrderConverter converter;
    /**
     * Defaults to 0 when environment(int) is never called, and isDevMode() then reports true.
     */
    private final int environment;
    @NonNull
    private final String merchantId;
    @NonNull
    private final String secretKey;

    private PaymentConfig paymentConfig;

    private WellarenMerchant(final Builder builder) {
        converter = builder.converter;
        environment = builder.environment;
        merchantId = builder.merchantId;
        secretKey = builder.secretKey;
    }

    /**
     * Create a builder for {@link WellarenMerchant} instances.
     *
     * @return A new {@link WellarenMerchant.Builder} instance that is used to build a {@link
     * WellarenMerchant} instance, when {@link Builder#build()} is called.
     * @see Builder#build()
     * @see Builder#merchantId(String)
     * @see Builder#environment(int)
     * @see Builder#secretKey(String)
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public int environment() {
        return environment;
    }

    @NonNull
    public OrderConverter getConverter() {
        return converter;
    }

    /**
     * Payment configuration.
     *
     * @return The {@link PaymentConfig}.
     */
    public PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    /**
     * True for SANDBOX and for every other value except PRODUCTION.
     */
    public boolean isDevMode() {
        return environment != PaymentEnvironment.PRODUCTION;
    }

    public String merchantId() {
        return merchantId;
    }

    public String secretKey() {
        return secretKey;
    }

    /**
     * Sets the payment configuration.
     *
     * @param paymentConfig The {@link PaymentConfig}.
     */
    public void setPaymentConfig(final PaymentConfig paymentConfig) {
        // Replaces any earlier config. getPaymentConfig() returns null until this is called, and
        // null is accepted here.
        this.paymentConfig = paymentConfig;
    }

    @Keep
    public static class Builder {

        private OrderConverter converter;

        private int environment;
        private String merchantId;
        private String secretKey;

        private Builder() {
        }

        /**
         * Sets the order converter.
         *
         * @param converter The {@link OrderConverter}; must not be {@code null}.
         * @return The current {@link Builder} instance.
         */

        public Builder converter(final OrderConverter converter) {
            // Each setter validates its argument at the call, so bad input fails there rather than
            // at build().
            if (converter == null) {
                throw new IllegalArgumentException("converter must not be null");
            }
            this.converter = converter;
            return this;
        }

        /**
         * The merchant ID.
         *
         * @param merchantId The merchant ID; must not be {@code null} or empty.
         * @return The current {@link Builder} instance.
         */

        public Builder merchantId(@NonNull final String merchantId) {
            if (TextUtils.isEmpty(merchantId)) {
                throw new IllegalArgumentException("merchantId must not be null or empty");
            }
            this.merchantId = merchantId;
            return this;
        }

        /**
         * The environment of SDK. Use {@link PaymentEnvironment#SANDBOX} for testing and use {@link
         * PaymentEnvironment#PRODUCTION} for deployment.
         *
         * @param environment An {@code int} value.
         * @return The current {@link Builder} instance.
         */

        public Builder environment(final int environment) {
            // No range check: any int is accepted, and only PRODUCTION is treated as non-dev.
            this.environment = environment;
            return this;
        }

        /**
         * The merchant secret key.
         *
         * @param secretKey The secret key; must not be {@code null} or empty.
         * @return The current {@link Builder} instance.
         */

        public Builder secretKey(@NonNull final String secretKey) {
            if (TextUtils.isEmpty(secretKey)) {
                throw new IllegalArgumentException("secretKey must not be null or empty");
            }
            this.secretKey = secretKey;
            return this;
        }

        /**
         * Generates a new {@link WellarenMerchant} instance using all of the values that have been
         * set.
         *
         * @return A new {@link WellarenMerchant} instance.
         * @see WellarenMerchant#newBuilder()
         */

        public WellarenMerchant build() {

            return new WellarenMerchant(this);
        }

    }
}
