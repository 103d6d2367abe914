package unnamed

/**
 * Whether the network-quality check (DealSyncTasks' speed test, global setting
 * network_speed_check_enabled) is on; BaseActivity and BaseFragment store it in
 * NetworkUtils.implementation at each creation (written: the class was missing).
 */
class NetworkCheck(@JvmField val enabled: Boolean)
