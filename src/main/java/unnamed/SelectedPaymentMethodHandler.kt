package unnamed

import com.belmelio.app.model.PmListModel
import com.belmelio.app.ui.pp.BookingPayNowActivity

/** The chosen method's channel codes and name, which the status checks (onResume) and tracking read. */
class SelectedPaymentMethodHandler(private val activity: BookingPayNowActivity) : (PmListModel?) -> Unit {
    override fun invoke(method: PmListModel?) {
        if (method == null) return
        val vm = activity.sharedViewModel()
        vm.parentC = method.mParentC ?: ""
        vm.childC = method.mChildC ?: ""
        vm.paymentName = method.mName ?: ""
    }
}
