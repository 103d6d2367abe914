package unnamed

import android.content.Context
import android.content.Intent
import com.belmelio.app.ui.activity.help.HelpWebview

/**
 * (written: the function was missing; AddOnReviewWidgetFrag's "share feedback") the in-app web view
 * (HelpWebview) for [url], with [title] as its analytics source.
 */
fun webViewIntent(url: String, title: String, context: Context): Intent =
    Intent(context, HelpWebview::class.java)
        .putExtra("helpUrl", url)
        .putExtra("source", title)
