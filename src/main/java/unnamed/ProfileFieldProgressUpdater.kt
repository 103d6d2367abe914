/*
 * Serves as a callback taking a nullable success flag. It updates every adapter row whose backend
 * key equals the activity's selected key, and notifies the adapter for each changed row.
 */
package unnamed

import com.belmelio.app.model.FieldItem
import com.belmelio.app.ui.profile.ProfileActivity

// Shows or hides the progress view on the field whose backend key is the selected one.
class ProfileFieldProgressUpdater(val activity: ProfileActivity) : (Boolean?) -> Unit {
    override fun invoke(isSuccess: Boolean?) {
        // Nothing happens while the view model holds no adapter.
        if (activity.profileVm.fieldsAdapter.value != null) {
            val adapter = activity.profileVm.fieldsAdapter.value!!
            val backendKey = activity.selectedBackendKey
            val fieldList: ArrayList<FieldItem> = adapter.fieldList
            try {
                for (position in 0 until fieldList.size) {
                    val item = fieldList[position]
                    if (fieldList.isNotEmpty() && item.backendKey == backendKey) {
                        // A null flag counts as false, so invoke(null) hides the progress view.
                        item.showProgressView = isSuccess ?: false
                        adapter.notifyItemChanged(position)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
