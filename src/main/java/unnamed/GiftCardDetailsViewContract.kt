package unnamed

/**
 * The gift card details form as its amount list (GiftCardAmountAdapter) sees it: told which
 * recommended amount, in which currency, was tapped (GiftCardDetailsFragment fills the amount in).
 */
interface GiftCardDetailsViewContract {
    fun onAmountSelected(name: String?, amount: Long?)
}
