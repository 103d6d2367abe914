package unnamed

/**
 * The string templates the decompiler turned into StringBuilder chains (GenericHelpQuestionsDialog's
 * greeting, the long-stay review's "discount applied" text): the builder's text with a value and a
 * closing character, or with a label appended.
 */
object StringBuilderUtils {
    /** [builder] + [value] + [suffix], e.g. "Hello " + "Ayu" + ',' = "Hello Ayu,". */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: String?, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    /** [builder] followed by the label of [key]. */
    @JvmStatic
    fun buildLabel(dbHelper: DbHelper, key: String, builder: StringBuilder): String =
        builder.append(dbHelper.getLabel(key)).toString()
}
