/*
 * Callable that copies a nullable title into the footer and one header view of the activity.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdTitleUpdater(val activity: HdActivity, val title: String?) : () -> Unit {
    override fun invoke() {
        activity.viewBinding.footerSection.titleView.text = title
        // Only the key "B" writes to the header binding; any other value writes to the hours text.
        if(activity.hdSharedViewModel.ratingAbTestKey=="B"){
            activity.pdpTitleHeaderBinding.titleText.text = title ?: ""
        }else{
            activity.viewBinding.hoursText.text = title ?: ""
        }

    }
}
