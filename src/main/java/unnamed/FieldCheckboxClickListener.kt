/*
 * Debounced click handler for a profile field switch that saves the profile, stores the switch
 * state in the field, marks it updated, then runs an update on IO.
 */
package unnamed

import android.view.View
import com.belmelio.app.model.FieldItem

class FieldCheckboxClickListener(
    val holder: ProfileViewHolder3,
    val item: FieldItem,
    delayMs: Long
) :
    DebouncedClickListener(delayMs) {
    override fun onDebouncedClick(v: View) {
        holder.profileSharedVm.saveProfile()
        val binding = holder.binding
        binding.switchBtn.isFocusable = true
        binding.switchBtn.requestFocus()
        // The value is stored as the text "true" or "false", not as a Boolean.
        val value = binding.switchBtn.isChecked.toString()
        item.value = value
        item.isUpdated = true
        val sharedVm = holder.profileSharedVm
        sharedVm.doOnIO(ProfileUpdateAction(sharedVm))
    }
}
