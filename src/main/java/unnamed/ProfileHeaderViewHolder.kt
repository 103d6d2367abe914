/*
 * Holds a DateItemBinding row with the ProfileSharedVm and lazily gets AppPreferences from the
 * row's context.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.ProfileSharedVm

class ProfileHeaderViewHolder(
        val binding: DateItemBinding,
        val profileSharedVm: ProfileSharedVm
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * This is a Lazy object, not a delegated property, so callers read value.
         */
        val contextProvider = lazy {
            AppPreferences.getInstance(binding.root.context)
        }
    }
