/*
 * Runs one of several unrelated actions chosen by taskId when run() is called, casting data and
 * data2 to the types that branch expects. Callers build the task with an id and its two arguments
 * and hand it to whatever thread or handler executes Runnables. All casting happens inside run(),
 * so a mismatched argument fails there with a ClassCastException rather than at construction. The
 * branches share no state with each other; each works only on the objects passed in. Among them
 * are merging a queued playback state update into a controller, pushing moments into a list view,
 * applying a cart result, recording which SDK kits are on the classpath and completing a one-shot
 * deferred provider.
 */
package unnamed

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.fentavio.storyly.data.managers.product.STRCartEventResult
import com.fentavio.storyly.storylylist.StorylyListRecyclerView
import com.google.firebase.perf.util.Timer
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.BaseFragment
import org.json.JSONObject
import java.util.Arrays
import java.util.Collections

/**
 * # TaskRunnable
 *
 * Generic runnable task container designed to execute different actions based on taskId
 *
 * @property taskId - Identifier for determining how object data will be used
 * @property data - Object data that will be used on task execution
 * @property data2 - Second object data that will be used on task execution
 */
class TaskRunnableLib(val taskId:Int, val data:Any?, val data2:Any?):Runnable{

    /**
     * Fixes taskId to 9 and stores buttonText in data and queriedEvent in data2, the slots branch
     * 9 reads them back from.
     */
    constructor(queriedEvent: String, buttonText: String) : this(9, buttonText, queriedEvent)

    override fun run() {
        // Ids without a branch, such as 12 or anything outside 1 to 16, fall through and do
        // nothing.
        when(taskId){
            1 ->{
                (data as ListHolder)
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            // Merges the update in data2 into the controller in data. The merged state is applied
            // only once every pending operation has been acknowledged.
            2 ->{
                (data as PlaybackController).also {
                    val audioOffloadListener = data2 as PlaybackWorker.StateUpdate
                    // Example: with 3 operations pending and an update covering 2, the count drops
                    // to 1 and only the pending fields are recorded. A later update covering 1
                    // brings it to 0, and the state is applied.
                    it.pendingOperationCount -= audioOffloadListener.operationCount
                    // Reasons are kept in the controller's pending fields, so a reason reported by
                    // an earlier update is still delivered when the count reaches zero.
                    if (audioOffloadListener.hasDiscontinuity) {
                        it.pendingDiscontinuityReason = audioOffloadListener.discontinuityReason
                        it.pendingDiscontinuity = true
                    }
                    if (audioOffloadListener.hasChangeReason) {
                        it.pendingChangeReason = audioOffloadListener.changeReason
                    }
                    if (it.pendingOperationCount == 0) {
                        val newTimeline = audioOffloadListener.state.timeline

                        // When gCVa3kcuVT() changes from false on the held timeline to true on the
                        // new one, the masking index resets to -1 and the masking position to 0.
                        if (!it.state.timeline.gCVa3kcuVT() && newTimeline.gCVa3kcuVT()) {
                            it.maskingIndex = -1
                            it.maskingPositionMs = 0L
                        }
                        // Otherwise the new timeline is cast to PlaylistTimeline and its child
                        // timelines are copied onto the holders one for one. checkState requires
                        // both lists to have the same length, so a mismatch fails before any
                        // holder is touched.
                        if (!newTimeline.gCVa3kcuVT()) {
                            val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                            Assertions.checkState(timelines.size == it.holders.size)
                            for (i in timelines.indices) {
                                (it.holders[i] as PlaybackController.Holder).timeline = timelines[i]
                            }
                        }
                        // discontinuity starts true and positionUs at its initial value; both
                        // change below only when a discontinuity is pending.
                        var discontinuity = true
                        var positionUs = -9223372036854775807L
                        if (it.pendingDiscontinuity) {
                            // An update for the same period that starts at the position the
                            // controller already holds is not reported as a discontinuity.
                            if (audioOffloadListener.state.periodId == it.state.periodId
                                && audioOffloadListener.state.startPositionUs == it.state.positionUs) {
                                discontinuity = false
                            }
                            if (discontinuity) {
                                // The period offset is added only when gCVa3kcuVT() is false for
                                // the new timeline and the period is not an ad. jlFRFHM5KJ is
                                // called with the period uid and the controller's period object
                                // before ByJ19TNgPq is read from it. Example: start 500000 and
                                // ByJ19TNgPq 200000 give positionUs 700000.
                                if (!newTimeline.gCVa3kcuVT() && !audioOffloadListener.state.periodId.isAd()) {
                                    val state = audioOffloadListener.state
                                    val startPositionUs = state.startPositionUs
                                    val period = it.period
                                    newTimeline.jlFRFHM5KJ(state.periodId.uid, period)
                                    positionUs = startPositionUs + period.ByJ19TNgPq
                                } else {
                                    positionUs = audioOffloadListener.state.startPositionUs
                                }
                            }
                        } else {
                            // With no pending discontinuity, nothing is reported and the position
                            // keeps its initial value.
                            positionUs = -9223372036854775807L
                            discontinuity = false
                        }

                        // The flag is cleared before updateState, so the next batch of updates
                        // starts without it.
                        it.pendingDiscontinuity = false
                        it.updateState(audioOffloadListener.state, 1, it.pendingChangeReason, false, discontinuity, it.pendingDiscontinuityReason, positionUs, -1)
                    }
                }
            }
            // Passes the string in data2 to REBH49npUj on the target's vZAIUmffYj field.
            3 ->{
                (data as com.fentavio.storyly.exoplayer2.core.audio.yUlEn2vg80.yUlEn2vg80_2).also {
                    val exception = data2 as String
                    it.vZAIUmffYj.REBH49npUj(exception)
                }
            }
            // Delivers the RendererEvent in data2 to the dispatcher's listener.
            4 ->{
                (data as RendererListener.Dispatcher).also {
                    val audioSessionId = data2 as RendererEvent
                    it.listener.onRendererEvent(audioSessionId)
                }
            }
            // While the RecyclerView is computing layout, the moments are stored in OHkyJggVkZ
            // instead of being passed on. Otherwise that field is cleared, and the moments are
            // handed to DAXN0HBf7c with the first entry of rFzCvy14g3.
            5->{
                val rv = data as StorylyListRecyclerView;
                @Suppress("UNCHECKED_CAST")
                val moments = data2 as List<Nothing>
                if (rv.isComputingLayout) {
                    rv.OHkyJggVkZ = moments;
                } else {
                    rv.OHkyJggVkZ = null;
                    val localMoments = rv.LLVerSH7vQ.eeCMkibgkg;
                    localMoments.DAXN0HBf7c(moments, StorylyListRecyclerView.vZAIUmffYj.rFzCvy14g3[0]);
                }
            }
            // Turns selection on, sets progress to 33, returns the cart button to Default and
            // writes the result message.
            6->{
                val cmImageViewHolder = data as CartResultView
                val cartEventResult = data2 as STRCartEventResult

                CartResultView.getSelectionView(cmImageViewHolder).setSelectionState(true)
                CartResultView.getProgressView(cmImageViewHolder).update(33)
                CartResultView.getCartButton(cmImageViewHolder).state = CartButtonState.Default
                CartResultView.getMessageView(cmImageViewHolder).setText(cartEventResult.message)
                // showMessage is called only when the message container is not already VISIBLE, so
                // a second result just replaces the text.
                if(CartResultView.getMessageContainer(cmImageViewHolder).visibility != View.VISIBLE){
                    CartResultView.showMessage(cmImageViewHolder, ShowMessageCallback(cmImageViewHolder))
                }
            }
            // ResultChecker.check runs on data2 before perform(), so if it throws, the action is
            // not performed.
            7->{
                (data as PendingAction).also {
                    ResultChecker.check(data2);
                    it.perform();
                }
            }
            // Probes which SDK kits are on the classpath and logs fb_sdk_initialize only when that
            // set differs from the one stored last time.
            8->{
                (data as Context).also {
                    val logger = data2 as EventLogger

                    var bitmask = 0;
                    var code = 0;
                    val parametersKitEnabled = Bundle()

                    // kitClasses and paramNames are parallel arrays: index i names both the class
                    // probed and the Bundle key set when it loads. Both arrays must keep the same
                    // length and order.
                    val kitClasses = arrayOf(
                        "com.facebook.core.Core",
                        "com.facebook.login.Login",
                        "com.facebook.share.Share",
                        "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService")

                    val paramNames = arrayOf(
                        "core_lib_included",
                        "login_lib_included",
                        "share_lib_included",
                        "places_lib_included",
                        "messenger_lib_included",
                        "applinks_lib_included",
                        "marketing_lib_included",
                        "gamingservices_lib_included",
                        "all_lib_included",
                        "billing_client_lib_included",
                        "billing_service_lib_included")

                    // code equals i on every pass, so a class found at index i sets bit i.
                    // Example: if only the first two classes load, bitmask is 3 and the Bundle
                    // holds core_lib_included and login_lib_included.
                    for (i in kitClasses.indices) {
                        val klass = kitClasses[i]
                        val paramName = paramNames[i]
                        try {
                            // Only whether Class.forName throws ClassNotFoundException decides the
                            // flag; other exceptions are not caught here.
                            Class.forName(klass)
                            // we found this class, so the lib is included
                            parametersKitEnabled.putInt(paramName, 1)
                            bitmask = bitmask or (1 shl code)
                        } catch (ex: ClassNotFoundException) {
                            // class not found, don't add this param
                            //The class wasn't found, skip it
                        }
                        code++;
                    }

                    // The stored bitmask defaults to 0. On a first run where any kit is found, the
                    // values therefore differ and the event is logged.
                    val preferences: SharedPreferences = it.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    val previousBitmask = preferences.getInt("kitsBitmask", 0);

                    //Log event when there is any change in the kit bitmask
                    if (previousBitmask != bitmask) {
                        // The new bitmask is stored before logging, so an unchanged kit set logs
                        // nothing on later runs.
                        preferences.edit().putInt("kitsBitmask", bitmask).apply();
                        logger.logEvent("fb_sdk_initialize", parametersKitEnabled);
                    }
                }

            }
            // Reads buttonText and queriedEvent from the slots the secondary constructor filled;
            // an empty FloatArray is passed as the third argument.
            9 ->{
                val queriedEvent = data2 as String
                val buttonText = data as String

                ClickEventProcessor.processResult(queriedEvent, buttonText, FloatArray(0))
            }
            // Passes the exception in data2 to vLskkcEOI2 on the target's vZAIUmffYj field.
            10 ->{
                (data as com.google.android.exoplayer2.audio.yUlEn2vg80.yUlEn2vg80_2).also {
                    val e = data2 as Exception
                    it.vZAIUmffYj.vLskkcEOI2(e)
                }
            }
            // Here data2 is the receiver: yggwAhQSwA is called on it with the two fields of data.
            11 ->{
                (data as com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80).also {
                    val keySetId = data2 as com.google.android.exoplayer2.drm.vZAIUmffYj
                    keySetId.yggwAhQSwA(it.yUlEn2vg80, it.vZAIUmffYj)
                }
            }
            13 ->{
                (data as DecoderListener.Dispatcher).also {
                    val decoderCounters = data2 as DecoderCounters
                    // waits for pending writes to the counters before reporting them
                    synchronized(decoderCounters){}
                    it.listener.onDisabled(decoderCounters)
                }
            }
            // Completes a one-shot deferred value. A provider whose delegate is no longer
            // EMPTY_DELEGATE rejects a second call.
            14 ->{
                val provider = data as DeferredProvider
                val trackSelection = data2 as ValueProvider

                if (provider.delegate !== DeferredProvider.EMPTY_DELEGATE) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val listener: Deferred.Callback
                // The handler is taken and cleared and the delegate set under the provider's lock,
                // while handle runs after the lock is released. The !! throws NullPointerException
                // if no handler was registered.
                synchronized(provider) {
                    listener = provider.handler!!
                    provider.handler = null;
                    provider.delegate = trackSelection;
                }
                listener.handle(trackSelection);
            }
            // Runs data and sends any Exception it throws to the listener, which must also be a
            // GuardedExecutor.ErrorHandler for the cast to succeed; Errors are not caught.
            15 ->{
                val runnable = data as Runnable
                val listener = data2 as GuardedExecutor.ErrorListener
                try {
                    runnable.run();
                } catch (e : Exception) {
                    (listener as GuardedExecutor.ErrorHandler).report(e);
                }
            }
            // Collects a reading for the Timer in data2 and keeps it in readings only when collect
            // returns non-null.
            16 ->{
                (data as MetricCollector).also {
                    val handleEvent = data2 as Timer
                    val reading = it.collect(handleEvent)
                    if (reading != null) {
                        it.readings.add(reading);
                    }
                }
            }
        }
    }

}
