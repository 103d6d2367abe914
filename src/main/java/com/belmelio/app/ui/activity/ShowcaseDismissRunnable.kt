/*
 * Completes ShowcaseDelayRunnable's sequence: unless the activity is finishing, it hides whatever
 * showcase is current and shows the stored view again.
 */
package com.belmelio.app.ui.activity

import me.toptas.fancyshowcase.FancyShowCaseView
import unnamed.AppUtil
import unnamed.ErrorLogger2

class ShowcaseDismissRunnable constructor(private val delayRunnable: ShowcaseDelayRunnable) :
    Runnable {
    override fun run() {
        try {
            if (!delayRunnable.activity.isFinishing) {
                FancyShowCaseView.hideCurrent(delayRunnable.activity)
                delayRunnable.showcaseView.show()
            }
        } catch (ex: Exception) {
            // Exceptions are swallowed. They are logged only when the activity's preferences exist
            // and crash reporting is on.
            if (delayRunnable.activity.mPref != null && delayRunnable.activity.mPref.isCrashlyticsEnabled()) ErrorLogger2.logError(
                AppUtil.classTag(this),
                "exception",
                ex
            )
        }
    }

}
