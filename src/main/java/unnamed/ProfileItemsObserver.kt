/*
 * Observes a nullable field list adapter and installs it on the profile activity's recycler view
 * with a vertical linear layout, then ends the loading state.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.ui.profile.ProfileActivity

class ProfileItemsObserver(private val activity: ProfileActivity) : (FieldListAdapter?) -> Unit {

    override fun invoke(adapter: FieldListAdapter?) {
        // A null adapter only hides the list, and setLoading(false) is skipped on this path.
        if (adapter == null) {
            activity.viewBinding.profileItemRv.setVisible(false)
            return
        }
        activity.viewBinding.profileItemRv.layoutManager = LinearLayoutManager(activity)
        activity.viewBinding.profileItemRv.adapter = adapter
        activity.viewBinding.profileItemRv.setHasFixedSize(true)
        activity.setLoading(false)
    }
}
