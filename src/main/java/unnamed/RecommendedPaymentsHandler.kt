package unnamed

import com.belmelio.app.model.PmListModel
import com.belmelio.app.ui.pp.BookingPayNowActivity

/** The recommended section shows only while there are recommended methods. */
class RecommendedPaymentsHandler(private val activity: BookingPayNowActivity) : (ArrayList<PmListModel>?) -> Unit {
    override fun invoke(methods: ArrayList<PmListModel>?) {
        activity.viewBinding.recommendedPnFrag.setVisible(!methods.isNullOrEmpty())
    }
}
