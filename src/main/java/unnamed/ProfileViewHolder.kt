/*
 * View holder for an edit-text row that keeps the shared profile view model and a lazily fetched
 * preferences instance.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.ProfileSharedVm

class ProfileViewHolder(val binding: EditTextRowBinding, val profileSharedVm: ProfileSharedVm) :
    RecyclerView.ViewHolder(binding.root) {


    val contextProvider = lazy {
        AppPreferences.getInstance(binding.root.context)
    }


}
