package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

/** Shows the payment window's countdown while the window is open. */
class PpStepsTimerHandler(private val activity: PpStepsActivity) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        activity.viewBinding.timeGroup.setVisible(value == true)
    }
}
