/*
 * On true, hides the booking reference and bottom buttons and shows the help button. False changes
 * nothing, so the swap is never undone here.
 */
package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

class ShowHelpButtonHandler(
    private val stepsActivity: PpStepsActivity,
) : Function1<Boolean, Unit> {

    override fun invoke(b: Boolean) {
        if (b) {
            stepsActivity.viewBinding.bookingRefGroup.setVisible(false)
            stepsActivity.viewBinding.btmBtnGrp.setVisible(false)
            stepsActivity.viewBinding.btnNeedHelp.setVisible(true)
        }
    }
}
