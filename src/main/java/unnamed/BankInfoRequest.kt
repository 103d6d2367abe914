package unnamed

/**
 * Fetches the user's saved bank accounts (user_blist) for the refund-mode screen; the encrypted
 * list is read by LongStayDetailsObserver case 5.
 */
object BankInfoRequest : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        val apiInterface = ApiClient2.apiBookingCo
        networkCall.request(apiInterface.fetchUserBankList())
    }
}
