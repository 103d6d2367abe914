/*
 * Collects unrelated stateless helpers in a companion object, each marked @JvmStatic so Java can
 * call them as static methods. No helper keeps state or needs another to run first, and they cover
 * intents, contexts, currency text, geometry, HTTP methods and Play services errors.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.File
import java.net.UnknownHostException
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.MissingFieldException

class SharedUtils {

    companion object {
        @JvmStatic
        fun createShareIntent(applicationPackage: String): Intent {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            // Limits delivery to the given package, and no text extra is set here.
            shareIntent.setPackage(applicationPackage)
            return shareIntent
        }

        @JvmStatic
        fun findActivity(context: Context?)
                : Activity? {
            if (context == null) return null
            if (context is Activity) return context
            // Unwraps wrappers recursively, so a wrapper around a wrapper around an Activity
            // returns that Activity after two steps.
            if (context is ContextWrapper) return findActivity(context.baseContext)
            return null
        }

        @JvmStatic
        fun formatCurrency(currency: String, currencyValue: Double, currencySymbol: String): String {
            // An empty symbol yields an empty string whatever the value.
            if (TextUtils.isEmpty(currencySymbol)) {
                return ""
            }
            val currencySymbol = AppUtils.urlDecode(currencySymbol)

            // The case-insensitive Rp or IDR prefix drops the space, so "USD" gives "USD <amount>"
            // but "Rp" gives "Rp<amount>".
            return if (!currencySymbol.startsWith("Rp", true) && !currencySymbol.startsWith("IDR", true)) {
                StringBuilder(currencySymbol).append(' ')
                    .append(AppUtils.formatCurrency(currencyValue, currency)).toString()
            } else {
                StringBuilder(currencySymbol)
                    .append(AppUtils.formatCurrency(currencyValue, currency)).toString()
            }
        }

        @JvmStatic
        fun containsWithInset(inset: Int, rect: Rect, inner: Rect): Boolean {
            // Shrinks inner by inset on each side before testing, so inset 2 on (10,10,50,50)
            // checks whether rect holds (12,12,48,48).
            return rect.contains(inner.left + inset, inner.top + inset, inner.right - inset, inner.bottom - inset)
        }

        @JvmStatic
        fun isLayoutLtr(view: View): Boolean {
            return view.layoutDirection == View.LAYOUT_DIRECTION_LTR
        }

        @JvmStatic
        fun isBodyAllowed(method: String): Boolean {
            // The comparison is case-sensitive, so "get" counts as allowing a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun nextOrdinal(i: Int): Int {
            // Steps through 0..7 and wraps back to 0, so 6 gives 7, while 7 or -1 gives 0.
            return when (i) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 0
            }
        }

        @JvmStatic
        fun toApiException(status: Status): ApiException {
            // A status with a resolution becomes the resolvable subtype, which can start recovery.
            return if (status.resolution != null) {
                ResolvableApiException(status)
            } else {
                ApiException(status);
            }
        }

        @JvmStatic
        fun nullSafeEquals(o1: Any?, o2: Any?): Boolean {
            // Identity covers two nulls or the same instance; otherwise a null o1 is unequal and
            // equals decides.
            if (o1 === o2) {
                return true
            }
            return if (o1 == null) false else o1 == o2
        }
    }

}
