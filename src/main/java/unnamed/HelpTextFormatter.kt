package unnamed

import android.content.Context

/** A payment option's help text (its steps) as the HTML of a numbered list. */
object HelpTextFormatter {
    @JvmStatic
    fun build(context: Context, steps: List<String>): CharSequence {
        val html = StringBuilder("<ol>")
        for (step in steps) {
            html.append("<li>").append(step).append("</li>")
        }
        return html.append("</ol>")
    }
}
