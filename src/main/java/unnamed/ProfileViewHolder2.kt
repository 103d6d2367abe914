/*
 * Binds a RecyclerView row to the shared profile view model, and fetches preferences lazily from
 * the row view's context on first use.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.bl.framework.vm.ProfileSharedVm

class ProfileViewHolder2(
  val binding: RowLocationEtTypeBinding,
  val profileSharedVm: ProfileSharedVm,
) : RecyclerView.ViewHolder(binding.root) {
  companion object {
    const val viewType = 0
  }

  val contextProvider = lazy { AppPreferences.getInstance(binding.root.context) }
}
