package unnamed

/**
 * The network-quality alert's shared state (written: the object was missing): BaseActivity and
 * BaseFragment hand it their preferences and labels when the check is on, for the alert that
 * ActivityNetworkListener raises.
 */
object ApiErrorReporter {
    @JvmField
    var preferences: AppPreferences? = null

    @JvmField
    var dbHelper: DbHelper? = null
}
