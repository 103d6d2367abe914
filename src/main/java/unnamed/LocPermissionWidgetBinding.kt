/*
 * Wraps an already inflated widget view: bind is the only way in, and it finds the allow button
 * once and returns the given view as the root.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of the hotel list's location-permission widget (widgetLocPermissionCl in activity_hotel_list_new). */
class LocPermissionWidgetBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Looked up once at construction, so a view without btn_allow fails in bind, because Kotlin
     * rejects the null lookup for this non-null Button.
     */
    val btnAllow: Button = rootView.findViewById(R.id.btn_allow)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LocPermissionWidgetBinding = LocPermissionWidgetBinding(view)
    }
}
