package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

/**
 * The booking is a long stay (PpSharedVm.isLongStay); the steps screen shows the same rows for
 * both, the observer only keeps the value live while the screen is started.
 */
class LongStayHandler(private val activity: PpStepsActivity) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) = Unit
}
