/*
 * Runs after the delay set by a ShowcaseDismissTask and shows that task's showcase view again,
 * first hiding any showcase currently displayed. It does nothing once the activity is finishing.
 * Exceptions are logged through ErrorLogger2 only when the preferences exist and enable
 * Crashlytics.
 */
package com.belmelio.app.longstay.view.activity

import unnamed.ErrorLogger2
import me.toptas.fancyshowcase.FancyShowCaseView

import unnamed.AppUtil

class ShowcaseDelayedTask(
    val dismissTask: ShowcaseDismissTask
) : Runnable {
    override fun run() {
        val activity = dismissTask.activity
        try {
            if (!activity.isFinishing) {
                FancyShowCaseView.hideCurrent(activity)
                dismissTask.showcaseView.show()
            }
        } catch (e: Exception) {
            val preferences = activity.appPreferences
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(this),
                    e.message,
                    e
                )
            }
        }
    }
}
