/*
 * Adapts one object, target, to many callback interfaces. Each method casts target to the single
 * type it serves and passes the call's argument on, so each callback must be paired with a target
 * of the matching type or the cast throws ClassCastException. The paths share no state: display
 * frame timing, opening a database transaction, handing metadata to a listener, parsing a response
 * body with Gson, a codec support check, applying a fetched config and an event store clean-up.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Display
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.fragment.app.BackStackRecord

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata
import com.fentavio.storyly.exoplayer2.core.mediacodec.MediaCodecUtil
import com.facebook.login.LoginClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.gson.stream.JsonReader
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.HomeFragment.PasswordPromptCallback
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment

import java.io.InputStreamReader
import java.util.regex.Pattern

import org.json.JSONException

/**
 * (Library copies: the Room, ExoPlayer/storyly, Facebook login, Retrofit/Gson and Firebase config
 * internals that the merged ListenerAdapter2 also served; the app callbacks stay in ListenerAdapter2.
 * Left out: library code.)
 * Forwards callbacks of many kinds to [target]. Where one callback serves several
 * screens, [dispatchId] selects the behaviour.
 */
class ListenerAdapter2Lib(@JvmField val target: Any, @JvmField val dispatchId: Int) :
    DatabaseTransactionFunction, EventNotifier.Callback2, MediaCodecUtil.iQYRwilBue, LoginClient.F8qdfC7KDZ,
    GuardedSection.Action, FrameTimingHelper.DisplayHelper.DisplayListener, Continuation<Any?, Any>,
    StreamContinuation, ResultDispatcher.Callback, MapViewHelper.SnapshotListener, MapViewHelper.MapClickListener,
    NavigationClickListener, MenuItemClickHandler, FragmentResults.ResultListener, PromptHandler.Callback,
    ConfigFetchContinuation {
    /**
     * Derives frame timing from the display's refresh rate. At 60 Hz the duration is 1e9 / 60 = 16
     * 666 666 ns after truncation, and the offset is 16 666 666 * 80 / 100 = 13 333 332 ns.
     */
    fun setFrameIntervalFromDisplay(display: Display?) {
        val choreographerOwner = target as FrameTimingHelper
        if (display != null) {
            // The vsync offset is 80% of the vsync duration.
            choreographerOwner.vsyncDurationNs =
                (1E9 / display.refreshRate).toLong()
            choreographerOwner.vsyncOffsetNs = (choreographerOwner.vsyncDurationNs * 80 / 100)
        } else {
            // Both values unset.
            choreographerOwner.vsyncDurationNs = -9223372036854775807L
            choreographerOwner.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Starts a write transaction on target's database. The main-thread check runs first. The
     * invalidation triggers are then synced on the writable database before the transaction opens.
     * With write-ahead logging the transaction is non-exclusive, so readers can go on; otherwise a
     * plain beginTransaction is used. Always returns null.
     */
    override fun apply(o: Any?): Any? {
        val check = target as RoomDatabaseHost
        o as SqlDatabase
        check.assertNotMainThread()
        val database = check.openHelper.getWritableDatabase()
        check.invalidationTracker.syncTriggers(database)
        if (database.isWriteAheadLoggingEnabled()) {
            database.beginTransactionNonExclusive()
        } else {
            database.beginTransaction()
        }
        return null
    }

    /**
     * Hands target, cast to Metadata, to the listener passed in.
     */
    override fun invoke(p1: Any?) {
        (p1 as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj).eeCMkibgkg(
            target as Metadata
        )
    }

    /**
     * Deserializes an HTTP response body into target's responseClass with target's gson. It
     * streams the body through a JsonReader over its input stream instead of reading it into one
     * string first.
     */
    override fun then(o: Any?): Any? = with(target as GsonResponseParser) {
        val os = o as HttpResponseBody
        val returnedidulovers = gson.fromJson<Any?>(
            JsonReader(
                InputStreamReader(
                    ResponseBodyInputStream(
                        os
                    )
                )
            ), responseClass
        )
        return@with returnedidulovers
    }

    /**
     * Maps the check of target's format against the codec info to a number: 1 when it passes, 0
     * when it fails, and -1 when the query throws DecoderQueryException.
     */
    override fun vZAIUmffYj(input: Any?): Int {
        val format = target as com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c
        val codecInfo = input as com.fentavio.storyly.exoplayer2.core.mediacodec.DAXN0HBf7c
        return try {
            if (codecInfo.F8qdfC7KDZ(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    /**
     * On a successful task, the cached task is first replaced with a completed null result under
     * the cache lock and the storage is cleared; only then is updateListener told which keys
     * arrived. Any successful task yields true, even with no fetched configs or no listener. A
     * failed task returns false and leaves the cache as it is.
     */
    override fun then(task: Task<Any?>): Any =
        with(target as ConfigUpdateClient) {
            var success = false
            if (task.isSuccessful) {
                val previousConfigs = configCache
                synchronized(previousConfigs) {
                    previousConfigs.cachedTask = Tasks.forResult(null)
                }
                previousConfigs.storage.clear()
                val fetchedConfigs: FetchedConfig? =
                    task.result as FetchedConfig?
                // If there are no fetched configs, we can avoid making the callback.
                if (fetchedConfigs != null) {
                    val jsonObject = fetchedConfigs.entries
                    val realtimeHandler = updateListener
                    if (realtimeHandler != null) {
                        // A JSONException or AbtException from parsing the keys or from the
                        // listener is dropped here, so it neither changes the result nor reaches
                        // the caller.
                        try {
                            val updatedKeys =
                                ConfigUpdateClient.parseKeys(jsonObject)
                            realtimeHandler.onConfigUpdate(
                                updatedKeys
                            )
                        } catch (e: JSONException) {
                        } catch (e: AbtException) {
                        }
                    }
                }
                success = true
            }
            return@with success
        }

    /**
     * Runs target's clean-up and returns its result as the callback's value.
     */
    override fun execute(): Any =
        ((target as EventStore)).cleanUp()
}
