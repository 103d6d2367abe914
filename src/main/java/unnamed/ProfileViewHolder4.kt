/*
 * Row holder that keeps a password-type row binding and the shared profile view model.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.ProfileSharedVm

class ProfileViewHolder4(val binding: PasswordTypeRowBinding, val profileSharedVm: ProfileSharedVm) : RecyclerView.ViewHolder(binding.root)
