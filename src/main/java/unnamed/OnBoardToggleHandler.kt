package unnamed

import com.belmelio.app.ui.onboarding.NewOnBoardActivity

/** Shows or dismisses the onboarding activity's progress dialog for a loading flag. */
class OnBoardToggleHandler(val activity: NewOnBoardActivity) : (Boolean) -> Unit {
  /**
   * True shows the wait dialog, false calls dismissProgressDialog; no state is kept between calls.
   */
  override fun invoke(p1: Boolean) {
      if (p1) {
          activity.showWaitDialog(true)
      } else {
          activity.dismissProgressDialog()
      }
  }
}
