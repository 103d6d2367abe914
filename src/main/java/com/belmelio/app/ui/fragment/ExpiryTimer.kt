/*
 * Counts down to a booking's expiry, writing the time left into a text view on every tick and
 * hiding the fragment's card when it ends.
 */
package com.belmelio.app.ui.fragment

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import unnamed.StringUtils2

class ExpiryTimer(
    timeInMillisToExpiry: Long,
    val value: TextView?,
    val fragment: KkIncompleteBookingWidgetFragment,
    tickInterval: Long
) : CountDownTimer(timeInMillisToExpiry, tickInterval) {
    override fun onTick(timeInMillisAfterTick: Long) {
        value?.text = " " + StringUtils2.formatCountdown(timeInMillisAfterTick)
    }

    /**
     * When time runs out, the card is made transparent and removed from layout, and the saved
     * incomplete booking is cleared.
     */
    override fun onFinish() {
        fragment.binding?.incompleteBookingLayout?.alpha = 0f
        fragment.binding?.incompleteBookingLayout?.visibility = View.GONE
        fragment.preferences.saveKoolkostIncompleteBooking(null)
    }
}
