package unnamed

import com.belmelio.app.ui.onboarding.NewOnBoardActivity

/** Shows or dismisses the onboarding activity's progress dialog for a loading flag. */
class OnBoardToggleHandler(val activity: NewOnBoardActivity) : (Boolean) -> Unit {
  /**
   * True shows the wait dialog, false calls dismissProgressDialog; no state is kept between calls.
   */
  override fun invoke(show: Boolean) {
      if (show) {
          activity.showWaitDialog(true)
      } else {
          activity.dismissProgressDialog()
      }
  }
}
