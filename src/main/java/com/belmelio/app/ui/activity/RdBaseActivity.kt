/*
 * Base activity that receives injected preferences, booking and long-stay session objects, and
 * offers helpers that run a lambda in a coroutine, on the IO dispatcher or on the main thread.
 */
package com.belmelio.app.ui.activity

import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.BookingSessionModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppPreferences

/**
 * Base class for common methods used for any type of screen
 */

open class RdBaseActivity : Hilt_RdBaseActivity() {

    @Inject lateinit var pref: AppPreferences
    @Inject lateinit var mBooking: BookingSessionModel
    @Inject lateinit var longStaySession: LongStaySession

    /**
     * Parent of every doOnIO coroutine; a failing block does not cancel this job or other blocks,
     * and cancelling it in onDestroy cancels all IO work still pending.
     */
    private val ioJob = SupervisorJob()

    override fun onDestroy() {
        ioJob.cancel()
        super.onDestroy()
    }


    /** Execute on IO thread **/
    fun doOnIO(func: () -> Any?){
        CoroutineScope(Dispatchers.IO + ioJob).launch {
            func()
        }
    }

    /** Execute on UI thread **/
    fun doOnUI(func: () -> Any?){
        // The scope has no parent job, so this work is not cancelled when the activity is
        // destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            func()
        }
    }

}
