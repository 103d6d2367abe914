package unnamed

import com.belmelio.app.model.RedClubDataModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity

/**
 * Receives the Red Club membership voucher (BdViewModel.redClubData): the data go to the screen
 * and the booking counts as confirmed (redClubDetail); a failure shows its message in the general
 * error dialog. Loading changes nothing.
 */
class PostPaymentRedClubHandler(private val activity: PostPaymentBaseActivity) :
    Function1<Resource<RedClubDataModel>?, Unit> {
    override fun invoke(it: Resource<RedClubDataModel>?) {
        val vm = activity.ppSharedVm
        when (it) {
            is Resource.Success -> {
                vm.isOrderPosted = true
                activity.onRedClubDataLoaded(it.data as RedClubDataModel?)
                vm.redClubDetail.value = true
            }
            is Resource.Error -> vm.setItem(it.error.error ?: vm.genericErrorKey)
            else -> {}
        }
    }
}
