package unnamed

import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity

/**
 * The answer of the arrival-time save (ClickActionHandler case 23): the wait dialog while it runs;
 * once saved the nudge closes telling the caller "confirm"; a failure shows the server's message.
 */
class ArrivalTimeNudgeActivityCallback(private val activity: ArrivalTimeNudgeActivity) : Function1<Resource2<Any?>, Unit> {
    override fun invoke(result: Resource2<Any?>) {
        when (result.status) {
            Status.LOADING -> activity.showWaitDialog(false)
            Status.SUCCESS -> {
                activity.dismissProgressDialog()
                activity.finishWithResult("confirm")
            }
            Status.ERROR -> {
                activity.dismissProgressDialog()
                activity.showErrorDialog(activity, "", result.message)
            }
        }
    }
}
