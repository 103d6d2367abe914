package unnamed

class SkipUpdateDaysLambda(val dbHelper: AppUpdateChecker) {
    /**
     * Reads "skip_update_days" again on every call; nothing is cached.
     */
    operator fun invoke(): Int {
        val dbValue = dbHelper.dbHelper.getLabel("skip_update_days")
        // Falls back to one day when the stored value is not a number
        return dbValue.toIntOrNull() ?: 1
    }

}
