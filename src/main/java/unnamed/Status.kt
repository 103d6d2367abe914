package unnamed

/** The states of a Resource2 (AppUtilities.launchWithResult's answers). */
object Status {
    const val SUCCESS = 90
    const val LOADING = 91
    const val ERROR = 92
}
