package unnamed

/**
 * What the long-stay forms keep across screens: the contact's name, e-mail and phone (with the
 * dialling code shown beside it), the consent box, the selected stay plan and the selected ranking.
 * One shared instance; logout replaces it with a fresh one.
 */
class FilterStateHolder {
    var name: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var countryCode: String? = null
    var checked: Boolean = false
    var selectedStayPlanPosition: Int = -1
    var selectedIndex: Int = -1

    companion object {
        @JvmStatic
        var state = FilterStateHolder()
    }
}
