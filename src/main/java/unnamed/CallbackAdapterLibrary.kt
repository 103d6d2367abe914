/*
 * Adapts three callback styles onto one object whose only state is the untyped source it was built
 * with. A Volley error resumes a suspended coroutine, a finished location task is copied into a
 * completion source, and an analytics event is either rejected or handed to a task runner.
 * logWithLevel reads a logger from the same source. Each method casts source to the type it needs,
 * so an instance answers only the callbacks that match the object it was constructed with, and any
 * other call throws ClassCastException.
 */
package unnamed

// Library code (the stories SDK's font download, Play services' location task, an analytics
// listener) that stood as a second CallbackAdapter next to the app's dispatcher of that name
// (CallbackAdapter.2.kt): the served libraries hold it, so it is kept aside here and not compiled.

import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

open class CallbackAdapterLibrary : Response.ErrorListener, Continuation<Location?, Any?>, AnalyticsListener {
    val source: Any?

    constructor() {
        source = AtomicInteger()
    }

    constructor(source: Any?) {
        this.source = source
    }

    /**
     * Resumes with null rather than an exception, so the coroutine waiting on the font download
     * carries on with no result when the request fails.
     */
    override fun onErrorResponse(error: VolleyError) {
        val message = "cannot download font " + error.localizedMessage
        val tag = ""
        var logTag = "[Storyly] "
        logTag += tag
        (source as CancellableContinuation<Any?>).resume(null)
    }

    /**
     * Copies the task's outcome into the completion source. The try-variants leave a source that
     * is already completed as it is instead of throwing.
     */
    override fun then(task: Task<Location?>): Any? {
        val resultSource = source as TaskCompletionSource<Location?>?
        if (task.isSuccessful()) {
            resultSource!!.trySetResult(task.result)
        } else {
            val exception = task.exception
            // A failed task that carries no exception is still reported as a failure, as a
            // CancellationException.
            resultSource!!.trySetException(exception ?: CancellationException())
        }
        return null
    }

    /**
     * The wrapper is picked from logLevel minus one and, for the two split levels, from the flags.
     * For example, logLevel 2 with throwable false and isNoThrowStorylyException false gives
     * logLevelOneNotZ1. logLevel 3 falls to logDefault because there is no case for 2.
     */
    fun logWithLevel(logLevel: Int, message: String?, args: List<Any?>, throwable: Boolean, isNoThrowStorylyException: Boolean, ) {
        val logWrapper: LogWrapper = when (logLevel - 1) {
            0 -> (source as ServiceHolder?)!!.core.logger.also { LoggerUtils.requireNonNull(it) }.logLevelZero
            1 -> if (throwable) {
                (source as ServiceHolder?)!!.core.logger.also { LoggerUtils.requireNonNull(it) }.logLevelOneZ
            } else if (!isNoThrowStorylyException) {
                (source as ServiceHolder?)!!.core.logger.also { LoggerUtils.requireNonNull(it) }.logLevelOneNotZ1
            } else {
                (source as ServiceHolder?)!!.core.logger.also { LoggerUtils.requireNonNull(it) }.logLevelOneZ1
            }
            3 -> (source as ServiceHolder?)!!.core.logger.also { LoggerUtils.requireNonNull(it) }.logLevelThree
            4 -> if (throwable) {
                (source as ServiceHolder?)!!.core.logger.also { LoggerUtils.requireNonNull(it) }.logLevelFourZ
            } else if (!isNoThrowStorylyException) {
                (source as ServiceHolder?)!!.core.logger.also { LoggerUtils.requireNonNull(it) }.logLevelFourNotZ1
            } else {
                (source as ServiceHolder?)!!.core.logger.also { LoggerUtils.requireNonNull(it) }.logLevelFourZ1
            }
            else -> (source as ServiceHolder?)!!.core.logger.also { LoggerUtils.requireNonNull(it) }.logDefault
        }
        // Up to three args are passed singly. An empty list, or one with four or more args, logs
        // the message alone and drops the args.
        when (args.size) {
            1 -> logWrapper.log(message, args[0])
            2 -> logWrapper.log(message, args[0], args[1])
            3 -> logWrapper.log(message, args[0], args[1], args[2])
            else -> logWrapper.log(message)
        }
    }

    override fun onEvent(appId: String?, bundle: Bundle?) {
        // A null or empty appId stops the event here. The error line is written only when
        // analyticsUtils is set; otherwise the event is dropped silently.
        if (TextUtils.isEmpty(appId)) {
            val analyticsUtils = (source as AnalyticsHost?)!!.analyticsUtils
            analyticsUtils?.let {
                it.logger
                    .also { logger -> LoggerUtils.requireNonNull(logger) }
                    .logLevelOneZ1
                    .log("AppId not known when logging event", "_err")
            }
            return
        }

        (source as AnalyticsHost?)!!.taskRunner().execute(EventTask(this, appId, bundle))
    }
}
