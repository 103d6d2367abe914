/*
 * Resolves a typeface by trying the request's own typeface, then a load for the request, then a
 * load for a default STRFont, then Typeface.DEFAULT, and passes the never-null result to onLoaded
 * on the main dispatcher.
 */
package unnamed

import android.graphics.Typeface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchFontCoroutine(
    private val fontRequest: STRFont,
    private val fontManager: FontManager,
    private val onLoaded: (Typeface) -> Unit
) {
    suspend operator fun invoke() {
        val typeface = fontRequest.typeface
            ?: fontManager.loadTypeface(fontRequest)
            ?: fontManager.loadTypeface(STRFont())
            ?: Typeface.DEFAULT

        withContext(Dispatchers.Main) {
            onLoaded(typeface)
        }
    }
}
