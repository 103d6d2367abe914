package unnamed

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/** Html tag handler for the property policies: list items start on a new line with a bullet. */
class HtmlExtensionHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag.equals("li", ignoreCase = true) && opening) {
            if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
            output.append("\u2022 ")
        } else if ((tag.equals("ul", ignoreCase = true) || tag.equals("ol", ignoreCase = true)) && !opening) {
            output.append('\n')
        }
    }
}
