package unnamed

/**
 * The app's loggers. BaseLogger is the common base of the crash logger (ErrorLogger2), whose
 * calls are its static members.
 */
object Logging {
    open class BaseLogger
}
