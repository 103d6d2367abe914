/*
 * Applies a loaded Typeface to target, then calls onLoaded.
 */
package unnamed

import android.graphics.Typeface

class TypefaceApplyCallback(
    private val target: com.fentavio.storyly.util.font.i,
    private val onLoaded: () -> Unit
) : (Typeface) -> Unit {
    override fun invoke(typeface: Typeface) {
        target.setTypeface(typeface)
        onLoaded.invoke()
    }
}
