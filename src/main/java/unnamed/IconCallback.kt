package unnamed

/**
 * Receives an icon's URL read off the main thread (FacilityIconFetcher, handed on by
 * StringCallbackAdapter): the loyalty screens load it into their image views.
 */
interface IconCallback {
    fun onIconUrlReceived(iconUrl: String)
}
