package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Was missing (VoucherCodeActivity's copy-code tap, ViewClickDispatcher2 case 16): puts the text on the
 * clipboard as a plain-text clip under the given label, as HdActivity.copyToClipboard does.
 */
object ClipboardUtil {
    @JvmStatic
    fun copyText(context: Context, text: String?, label: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
    }
}
