/*
 * Holds the four payment-option query values, with hand-written equality, hash and string form
 * that cover every field.
 */
package unnamed

class PaymentOptionQueryParamDc(
        val amount: Double? = 0.0,
        val promoCode: String? = "",
        val bookingSalt: String? = "",
        val bookingAmount: String? = ""
) {
    override fun toString(): String {
        return "PaymentOptionQueryParamDc(amount=$amount, promoCode=$promoCode, bookingSalt=$bookingSalt, bookingAmount=$bookingAmount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOptionQueryParamDc) return false

        if (amount != other.amount) return false
        if (promoCode != other.promoCode) return false
        if (bookingSalt != other.bookingSalt) return false
        if (bookingAmount != other.bookingAmount) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses the usual 31-multiplier scheme and counts each null field as 0. All-null
        // fields hash to 0, and so do the defaults, because 0.0 and "" both hash to 0.
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (bookingSalt?.hashCode() ?: 0)
        result = 31 * result + (bookingAmount?.hashCode() ?: 0)
        return result
    }
}
