package unnamed


import com.facebook.internal.instrument.crashshield.CrashShieldHandler
object IntegrityChecker {
    @JvmField
    var sVerified: Boolean = false
    @JvmField
    var sChecked: Boolean = false

    /**
     * Returns true when the prediction's first result is something other than "none", or when the
     * prediction throws (result stays null, as in the library). Crash state or a null result return
     * false.
     */
    fun hasIntegrityViolation(packageName: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false
        val crashing: Boolean
        try {
            crashing = CrashShieldHandler.isObjectCrashing(this)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return false
        }
        var result: String? = null
        if (!crashing) {
            try {
                // The dense input is a 30-element zero vector, and the package name is the text
                // input.
                val seed = FloatArray(30) { 0.0f }
                val arr = ModelPredictor.predict(ModelPredictor.Task.MTML_INTEGRITY_DETECT,
                        arrayOf(seed),
                        arrayOf(packageName))
                // A null array or a null first element is treated as "none".
                result = if (arr != null) arr[0] ?: "none" else "none"
            } catch (t: Throwable) {
                try {
                    CrashShieldHandler.handleThrowable(t, this)
                } catch (t2: Throwable) {
                    CrashShieldHandler.handleThrowable(t2, this)
                    return false
                }
            }
        }
        try {
            return "none" != result
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }

        return false
    }
}
