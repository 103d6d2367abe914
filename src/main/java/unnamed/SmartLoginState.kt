package unnamed

/**
 * What the user typed into the long-stay call-back form (LSRequestCallBackActivity), kept for the
 * session so the form opens filled in; a new log-in starts it over.
 */
class SmartLoginState {
    var name: String? = null
    var email: String? = null
    var phone: String? = null
    var countryCode: String? = null
    var isNoSelected: Boolean = false
    var selectedDurationIndex: Int = -1

    companion object {
        @JvmStatic
        var state: SmartLoginState? = null

        @JvmStatic
        fun get(): SmartLoginState? = state
    }
}
