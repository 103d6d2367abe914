package unnamed

import android.view.View
import com.belmelio.app.model.FieldItem

/**
 * The two-step-login switch of the profile: the tap is not taken as is; the switch goes back and
 * the confirmation dialog asks about the state it was moved to.
 */
class CheckboxClickListener(
    val holder: ProfileViewHolder3,
    val item: FieldItem,
    delayMs: Long
) : DebouncedClickListener(delayMs) {
    override fun onDebouncedClick(v: View) {
        holder.profileSharedVm.saveProfile()
        val switchBtn = holder.binding.switchBtn
        val requested = switchBtn.isChecked
        switchBtn.isChecked = !requested
        holder.profileSharedVm.mfaFieldLive.value = item.copy(value = requested.toString())
    }
}
