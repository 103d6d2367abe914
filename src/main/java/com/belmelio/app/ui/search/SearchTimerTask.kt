/*
 * Starts a keyword search when the timer fires, on the timer's thread: it reads the current
 * keyword, calls cancelSearchJob, clears the suggestions, and launches
 * SearchMatchingRecordsCoroutine with a fresh empty list in the shared ViewModel's coroutineScope.
 * The new job goes into searchJob, and any exception while doing this is logged only when crash
 * reporting is enabled.
 */
package com.belmelio.app.ui.search

import com.belmelio.app.bl.data.intf.AreaItemInterface
import kotlinx.coroutines.launch
import unnamed.ErrorLogger2
import unnamed.SearchMatchingRecordsCoroutine
import java.util.TimerTask

import unnamed.AppUtil
class SearchTimerTask(val activity: SearchBaseActivity) : TimerTask() {
    override fun run() {
        activity.searchSharedVm.apply {
            val keyword = activity.searchSharedVm.searchKeyword
            try {
                cancelSearchJob()
                suggestions.clear()
                val list = arrayListOf<AreaItemInterface>()
                searchJob = coroutineScope.launch {
                    with(SearchMatchingRecordsCoroutine(this@apply, list, keyword)) { run() }
                }
            } catch (e: Exception) {
                appPreferences.let {
                    if (it.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        }
    }
}
