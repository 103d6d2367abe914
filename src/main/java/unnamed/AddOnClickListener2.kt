package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import org.greenrobot.eventbus.EventBus

/**
 * The add / remove button of a KoolKost early check-in / late checkout tile
 * (AddOnsResponseCallback): toggles the add-on, its tick and the button, and posts the
 * MessageEvent ("is_checked" / "unchecked") on which the screen's onEvent recomputes the price.
 * The KoolKost twin of AddOnClickListener (BookingSummaryActivity's tiles).
 */
class AddOnClickListener2(
    private val activity: KoolKostReviewBookingActivity,
    private val addOn: AddOn,
    private val messageEvent: MessageEvent,
    private val tick: ImageView,
    private val button: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val checked = !addOn.pre_selected
        messageEvent.singleAddOnPrice = addOn.price
        messageEvent.from = if (checked) "is_checked" else "unchecked"
        if (checked && "yes".equals(addOn.optOutPreSelection, ignoreCase = true)) {
            addOn.optOutPreSelection = "no"
        } else if (!checked && "no".equals(addOn.optOutPreSelection, ignoreCase = true)) {
            addOn.optOutPreSelection = "yes"
        }
        addOn.pre_selected = checked
        addOn.foodQuantity = if (checked) 1 else 0
        addOn.isChecked = checked
        tick.visibility = if (checked) View.VISIBLE else View.GONE
        button.setBackgroundResource(if (checked) R.drawable.gray_rect_bottom_round else R.drawable.shape_red_rect_bottom_round)
        activity.dbHelper.setTextLabel(button, if (checked) "pm_remove" else "bs_add")
        button.setTextColor(activity.resources.getColor(if (checked) R.color.textColorPrimary2 else R.color.color_white))
        EventBus.getDefault().post(messageEvent)
    }
}
