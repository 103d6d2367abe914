/*
 * Loads typefaces from app assets by file name and keeps each one in a process-wide Hashtable, so
 * later requests for the same name reuse it.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import java.util.Hashtable

object TypefaceCache {

    val typefaceCache: Hashtable<String, Typeface> = Hashtable<String, Typeface>()

    fun loadTypeface(context: Context, name: String): Typeface? {
        var typeface = typefaceCache[name]

        if (typeface != null) {
            return typeface
        } else {
            // Try loading the typeface
            try {
                typeface = Typeface.createFromAsset(context.assets, name)
            } catch (e: Exception) {
                // Failed loads return null and aren't cached, so each later call for that name
                // retries the load.
                return null
            }

            // Cache the loaded typeface
            typefaceCache[name] = typeface
            return typeface
        }
    }
}
