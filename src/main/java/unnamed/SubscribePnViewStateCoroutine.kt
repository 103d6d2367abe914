package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

// Forwards every pay-now view state to the activity.
suspend fun subscribePnViewState(activity: BookingPayNowActivity){
    activity.pnSharedViewModel.also {
        // Each collected state refreshes the amount view in arrival order.
        it.amountDetails.collect {
            activity.updateAmountView(it)
        }
    }
}
