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
        holder.sharedVm.saveProfile()
        val binding = holder.binding
        binding.checkBox.isFocusable = true
        binding.checkBox.requestFocus()
        // The checkbox state is stored as the text "true" or "false" and marked updated before the
        // shared view model is notified.
        val value = binding.checkBox.isChecked.toString()
        item.value = value
        item.setUpdated(true)
        val sharedVm = holder.sharedVm
        sharedVm.launchAction(ProfileUpdateNotifier(sharedVm))
    }
}
