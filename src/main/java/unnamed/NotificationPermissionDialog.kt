package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belmelio.app.R

class NotificationPermissionDialog (private val context: Context) : ActionBarHolder() {

    /**
     * Inflated with a null parent, so layout params on the layout's root element are not applied.
     */
    private val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_notification_permission, null) }

    /**
     * Creating the builder reads dialogView, so the layout is inflated as soon as this dialog
     * object is constructed.
     */
    val dialogBuilder = AlertDialog.Builder(context).setView(dialogView)

    /**
     * Each lookup runs once, on first use, against the inflated dialog view.
     */
    private val titleView: TextView by lazy { dialogView.findViewById(R.id.notificationScreenTitle) }
    private val imageView: ImageView by lazy { dialogView.findViewById(R.id.notificationScreenImage) }
    private val descView: TextView by lazy { dialogView.findViewById(R.id.notificationScreenDesc) }
    private val notNowButton: TextView by lazy { dialogView.findViewById(R.id.notNowBtn) }
    private val allowButton: Button by lazy { dialogView.findViewById(R.id.allowNotificationButton) }
}
