/*
 * Removes the showcase view, then uses a Handler on the current thread's looper to run
 * ShowcaseDismissRunnable 500 ms later.
 */
package com.belmelio.app.ui.activity

import android.os.Handler
import me.toptas.fancyshowcase.FancyShowCaseView

class ShowcaseDelayRunnable constructor(
    val activity: BookingSummaryActivity,
    val showcaseView: FancyShowCaseView
) : Runnable {

    override fun run() {
        showcaseView.removeView()
        Handler().postDelayed(
            ShowcaseDismissRunnable(this),
            500
        )
    }
}
