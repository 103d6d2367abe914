package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The gift card order was created with this id. */
class GiftCardOrderCreatedTask(private val vm: PnSharedViewModel, private val value: Long) : () -> Unit {
    override fun invoke() {
        vm.giftCardIdLiveData.value = value
    }
}
