package unnamed

/**
 * The view state of one payment-method section of the pay-now page (card, bank transfer, pay
 * later, pay at store, e-wallet; was missing): a [paymentInfo] that is not shown hides the section.
 * The section collectors read it from PnSharedViewModel's section flows.
 */
data class PasPParams(val paymentInfo: PaymentInfo = PaymentInfo()) {

    /**
     * A shown section: its title (the method group's name), its icon, and the text that explains
     * why the group can't be used now (empty when it can).
     */
    data class PaymentInfo(
        val isVisible: Boolean? = false,
        val title: String? = null,
        val errorText: String? = null,
        val imageUrl: String? = null,
    )
}
