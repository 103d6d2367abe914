package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity
import com.google.gson.Gson

/**
 * Receives the gift card voucher requested after a gift card purchase (BdViewModel.gcVoucher): the
 * encrypted payload is read as a GiftCardVoucherModel and handed to the screen; a failure shows
 * its message in the general error dialog. Loading changes nothing.
 */
class PostPaymentHotelDetailHandler(private val activity: PostPaymentBaseActivity) :
    Function1<Resource<DataModelResponse>?, Unit> {
    override fun invoke(it: Resource<DataModelResponse>?) {
        val vm = activity.ppSharedVm
        when (it) {
            is Resource.Success -> {
                vm.isOrderPosted = true
                val data = it.data as DataModelResponse?
                val json = AppUtil.decryptAndDecode(data?.data, vm.prefs.getTmpData())
                val model = json?.let { text -> Gson().fromJson(text, GiftCardVoucherModel::class.java) }
                vm.giftCardVoucher.value = model
                if (model == null) vm.setItem(vm.noDataKey) else activity.onGiftCardVoucherLoaded(model)
            }
            is Resource.Error -> vm.setItem(it.error.error ?: vm.genericErrorKey)
            else -> {}
        }
    }
}
