/*
 * Holds one RecyclerView row's phone item binding and the shared profile view model, and resolves
 * AppPreferences lazily from the row's context.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.ProfileSharedVm

class ProfileViewHolder5(
    val binding: PhoneItemBinding,
    val profileSharedVm: ProfileSharedVm
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The AppPreferences instance, built on first access.
     */
    val contextProvider = lazy {
        AppPreferences.getInstance(binding.root.context)
    }

    companion object {
        const val TYPE_PROFILE = 0
    }
}
