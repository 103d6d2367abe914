/*
 * Stateless helpers for form data: they join text lists into HTML line breaks or a comma-separated
 * string, look up and serialize FieldItem values by backend key, build SpinnerModel lists from
 * string pairs, and split a full name into first and last parts.
 */
@file:JvmName("FormUtilsKt")
package unnamed

import android.content.Context
import android.text.TextUtils
import com.belmelio.app.model.FieldItem
import com.belmelio.app.model.SpinnerModel
import org.json.JSONException
import org.json.JSONObject

fun buildBreakLines(context: Context, list: ArrayList<String>): StringBuilder {
    val str = StringBuilder()
    for (i in list.indices) {
        if (!TextUtils.isEmpty(list[i])) {
            str.append(list[i])
            // The separator follows every non-empty item except the one at the last index, so
            // ["a","b",""] gives "a<br/><br/>b<br/><br/>".
            if (i < list.size - 1) {
                str.append(TextUtils.concat("<br/>", "<br/>"))
            }
        }
    }
    return str
}

/**
 * @name get the value of containt of that backend key
 */
fun getFieldValue(
    backendKey: String,
    fieldItems: ArrayList<FieldItem>,
): String {
    // The first item with a matching key wins; with no match or an empty list the result is "".
    var string = ""
    if (fieldItems.isNotEmpty()) {
        for (i in fieldItems.indices) {
            if (fieldItems[i].backendKey == backendKey) {
                string = fieldItems[i].value
                break
            }
        }
    }
    return string
}

/**
 * joinToString uses its default ", " separator, so ["a","b"] gives "a, b".
 */
fun joinLines(list: ArrayList<String>): String = list.joinToString { it }

@Throws(JSONException::class)
fun toJsonObject(list: ArrayList<FieldItem>) =
    JSONObject().apply {
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                // Null and empty values are left out, and a repeated backendKey keeps the later
                // value because JSONObject.put replaces.
                if (list[i].value != null && list[i].value!!.isNotEmpty()) {
                    put(list[i].backendKey, list[i].value)
                }
            }
        }
    }

fun toSpinnerModels(values: ArrayList<ArrayList<String>?>) = ArrayList<SpinnerModel>().apply {
    if (values.isNotEmpty()) {
        values.forEach { strings ->
            if (strings != null) {
                with(strings) {
                    // Null inner lists are skipped; each other inner list needs at least two
                    // entries, used as the model's two strings.
                    add(
                        SpinnerModel(strings[0] ?: "", strings[1] ?: "")
                    )
                }
            }
        }
    }
}

/** The first word of a full name ("Budi Santoso Putra" gives "Budi"); "" for null or blank. */
fun extractFirstName(fullName: String?): String =
    fullName?.trim()?.split(" ")?.firstOrNull() ?: ""

/** Everything after the first word of a full name ("Budi Santoso Putra" gives "Santoso Putra"). */
fun extractLastName(fullName: String?): String {
    val name = fullName?.trim() ?: return ""
    val space = name.indexOf(' ')
    // A single word such as "Budi" has no space and gives "", and extra spaces after the first
    // word are trimmed away.
    return if (space < 0) "" else name.substring(space + 1).trim()
}
