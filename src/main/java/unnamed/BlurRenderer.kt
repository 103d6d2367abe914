/*
 * Holds a RenderScript context and a blur intrinsic for four-byte RGBA pixels. Both are created
 * only on first access, and reading blurScript creates renderScript first. The allocation starts
 * null and the cached sizes start at -1, a value no real width or height can equal.
 */
package unnamed

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class BlurRenderer(context: Context) {

    // Initialize RenderScript lazily
    val renderScript: RenderScript by lazy {
        RenderScript.create(context)
    }

    // Initialize ScriptIntrinsicBlur lazily
    val blurScript: ScriptIntrinsicBlur by lazy {
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    }

    var allocation: Allocation? = null
    var cachedWidth: Int = -1
    var cachedHeight: Int = -1
}
