package unnamed

/** StringBuilder joins of label texts (GenericHelpQuestionsDialog's greeting, ResultObserver3's discount line). */
object StringBuilderUtils {

    /** The builder's text, then [text] (nothing for null), then [suffix]. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, text: String?, suffix: Char): String {
        if (text != null) {
            builder.append(text)
        }
        return builder.append(suffix).toString()
    }

    /** The builder's text followed by the label of [key] (ResultObserver3: "<discount> <ls_discount_applied>"). */
    @JvmStatic
    fun buildLabel(dbHelper: DbHelper, key: String, builder: StringBuilder): String =
        builder.append(dbHelper.getLabel(key)).toString()
}
