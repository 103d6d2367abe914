package unnamed

/**
 * Whether a label read with DbHelper.getLabel(key) is a real translation: DbHelper gives the key
 * itself back for a key it has no row for, and "" for an empty one (FacilitiesCountLambda).
 */
fun StringUtils2.isValidTranslation(label: String?, key: String): Boolean = !label.isNullOrEmpty() && label != key
