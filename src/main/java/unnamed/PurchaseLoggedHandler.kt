package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

/**
 * The purchase was reported to analytics (PpSharedVm.isPurchaseLogged); the steps screen shows
 * nothing for it, the observer only keeps the value live while the screen is started.
 */
class PurchaseLoggedHandler(private val activity: PpStepsActivity) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) = Unit
}
