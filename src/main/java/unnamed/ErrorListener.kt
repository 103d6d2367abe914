package unnamed

/**
 * A screen that keeps listeners for its activity results and hears when the network comes or
 * goes (BaseActivity).
 */
interface ErrorListener {
    fun addActivityResultListener(listener: ActivityResultListener)

    fun removeActivityResultListener(listener: ActivityResultListener)

    fun onNetworkChanged(open: Boolean)
}
