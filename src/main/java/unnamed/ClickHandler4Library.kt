package unnamed

// Library code that was merged into ClickHandler4 (case 1: storyly's play/pause toggle of its story
// footer, BookingFormState = the served SDK's internals): the served library holds it, so it is
// kept aside here and not compiled.

import android.view.View

class ClickHandler4Library(private val type: Int, private val target: Any, private val data: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            1 -> {
                val toggle = target as BookingFormState.Toggle
                val state = data as BookingFormState
                if (toggle.button.checkBox.isSelected) {
                    state.onUserResume.invoke()
                } else {
                    state.onUserPause.invoke()
                }
            }

        }
    }
}
