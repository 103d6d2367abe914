/*
 * Row holder that pairs a binding with the shared profile view model and attaches no listeners.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.ProfileSharedVm

class ProfileViewHolder3(
    val binding: CheckBoxViewHolderBinding,
    val profileSharedVm: ProfileSharedVm
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Preferences are fetched only on first value access.
     */
    val contextProvider = lazy { AppPreferences.getInstance(binding.root.context) }
}
