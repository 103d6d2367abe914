package unnamed

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces of the app's font assets (e.g. "Lato-Regular.ttf"), each read once and kept.
 */
object FontLoader2 {
    private val cache = HashMap<String, Typeface>()

    /** The typeface of the asset; throws when the asset is missing, as Typeface.createFromAsset does. */
    @JvmStatic
    fun getTypeface(context: Context, assetName: String): Typeface = synchronized(cache) {
        cache.getOrPut(assetName) { Typeface.createFromAsset(context.assets, assetName) }
    }
}
