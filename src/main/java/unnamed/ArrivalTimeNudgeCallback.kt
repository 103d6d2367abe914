/*
 * Receives the chosen time string, stores it on the activity and enables the activity's action
 * button.
 */
package unnamed

import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity

public class ArrivalTimeNudgeCallback(private val activity: ArrivalTimeNudgeActivity) : Function1<String, Unit> {

    override fun invoke(time: String) {
        activity.selectedTime = time
        activity.binding.actionButton.isEnabled = true
    }
}
