/*
 * Handles a hotel detail result: on success it marks the post-payment shared view model as having
 * hotel data, stops slug loading and queues a loader on IO, while errors and loading are ignored.
 */
package unnamed

import unnamed.HotelDetailsTask as PpDataLoader
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity

class PostPaymentResultHandler2(private val activity: PostPaymentBaseActivity) :
    Function1<Resource<HotelDetailModel?>?, kotlin.Unit> {
    override fun invoke(it: Resource<HotelDetailModel?>?) {
        if (it is Resource.Success<*>) {
            val vm = activity.ppSharedVm
            vm.hasHotelData = true
            vm.shouldLoadSlug = false
            vm.doOnIO(PpDataLoader(vm, it.data as HotelDetailModel))
        } else if (it is Resource.Error) {
        } else if (it == Resource.Loading) {
            //do nothing
        }
    }
}
