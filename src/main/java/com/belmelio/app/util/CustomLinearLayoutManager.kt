/*
 * Vertical, non-reversed linear layout manager that catches any IndexOutOfBoundsException thrown
 * while laying out children. That layout pass ends early instead of crashing the app.
 */
package com.belmelio.app.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.util.exception.LinearLayoutManagerException
import unnamed.AppPreferences
import unnamed.ErrorLogger2
import unnamed.AppUtil

class CustomLinearLayoutManager(private val appContext: Context) :
    LinearLayoutManager(appContext, VERTICAL, false) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The exception is reported only when crash reporting is enabled in preferences;
            // otherwise it is dropped. A null message is passed on as an empty string.
            if (AppPreferences.getInstance(appContext).isCrashlyticsEnabled()) {
                ErrorLogger2.logException(
                    AppUtil.classTag(this),
                    LinearLayoutManagerException(
                        e.message ?: ""
                    )
                )
            }
        }
    }
}
