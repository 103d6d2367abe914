/*
 * Wraps the notification permission layout in an AlertDialog.Builder and exposes its views as
 * lazily looked-up properties. Creating the builder reads dialogView, so the layout is inflated
 * during construction.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belmelio.app.R

class NotificationPermissionDialog (val context: Context) {

    /**
     * Declared before builder so the lazy delegate exists when builder's initializer reads it.
     */
    private val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_notification_permission, null) }

    val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    /**
     * The dialog built from builder, once it is created; null until then.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Each view is looked up once, on first access; the !! throws NullPointerException if the
     * inflated layout lacks that id.
     */
    val notificationScreenTitle: TextView by lazy { dialogView.findViewById<TextView>(R.id.notificationScreenTitle)!! }
    val notificationScreenImage: ImageView by lazy { dialogView.findViewById<ImageView>(R.id.notificationScreenImage)!! }
    val notificationScreenDesc: TextView by lazy { dialogView.findViewById<TextView>(R.id.notificationScreenDesc)!! }
    val notNowBtn: TextView by lazy { dialogView.findViewById<TextView>(R.id.notNowBtn)!! }
    val allowNotificationButton: Button by lazy { dialogView.findViewById<Button>(R.id.allowNotificationButton)!! }
}
