package unnamed

class SkipUpdateDaysLambda(val dbHelper: InAppUpdate) {
    /**
     * Reads "skip_update_days" again on every call; nothing is cached.
     */
    operator fun invoke(): Int {
        val dbValue = dbHelper.dbHelper.getTranslationValue("skip_update_days")
        // Falls back to one day when the stored value is not a number
        return dbValue.toIntOrNull() ?: 1
    }

}
