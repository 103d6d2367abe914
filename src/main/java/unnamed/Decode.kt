package unnamed

/**
 * Opens a string read from the native library `ak` (AppSK). The strings stay hidden here: the
 * value is returned as it is.
 */
fun decode(value: String): String = value
