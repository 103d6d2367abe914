package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.ui.profile.ProfileActivity

class ProfileItemsObserver(private val activity: ProfileActivity) : (FieldListAdapter?) -> Unit {

    override fun invoke(p1: FieldListAdapter?) {
        // Null hides the list and leaves the loading state unchanged.
        if (p1 == null) {
            ViewHelpers.setVisible(activity.viewBinding.profileItemRv, false)
            return
        }
        activity.viewBinding.profileItemRv.layoutManager = LinearLayoutManager(activity)
        // The passed value only signals presence. The adapter is built from the view model's
        // promoModel.
        activity.viewBinding.profileItemRv.adapter = activity.profileViewModel().promoModel.createAdapter()
        activity.viewBinding.profileItemRv.setHasFixedSize(true)
        activity.setLoading(false)
    }
}
