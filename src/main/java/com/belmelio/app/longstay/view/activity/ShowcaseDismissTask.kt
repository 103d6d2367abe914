/*
 * Removes the showcase view, then posts a ShowcaseDelayedTask that shows it again 500 ms later.
 */
package com.belmelio.app.longstay.view.activity

import android.os.Handler

import me.toptas.fancyshowcase.FancyShowCaseView

class ShowcaseDismissTask(
    val activity: KoolKostReviewBookingActivity,
    val showcaseView: FancyShowCaseView
) : Runnable {
    override fun run() {
        showcaseView.removeView()
        // The no-argument Handler binds to the calling thread's Looper, so run must execute on a
        // thread that has one.
        val handler2 = Handler()
        handler2.postDelayed(
            ShowcaseDelayedTask(
                dismissTask = this
            ), 500
        )
    }
}
