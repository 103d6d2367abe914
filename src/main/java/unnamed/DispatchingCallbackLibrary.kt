/*
 * Adapts one object, built from a target and a kind number, to several third-party callback
 * interfaces and forwards each call to the target. Only invoke reads kind. Every other method
 * casts target to the one type it needs, so an instance only works through the interface its
 * target matches, and a wrong pairing throws ClassCastException. No state is kept beyond the two
 * constructor values.
 */
package unnamed

// Library code that was merged into DispatchingCallback2 (AppsFlyer's remote config, CleverTap's
// inbox, the transport event store, ExoPlayer's and the stories SDK's listener events, Firebase
// remote config): the served libraries hold it, so it is kept aside here and not compiled.

import android.app.Activity
import android.database.Cursor
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFd1cSDK
import com.appsflyer.internal.AFe1zSDK
import com.clevertap.android.sdk.inbox.CTInboxController
import com.clevertap.android.sdk.task.OnFailureListener
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.model.OnlineCheckinResponse
import com.belmelio.app.ui.activity.BookingRefundStatusActivity
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment

// One callback object for many call sites; the behaviour is chosen by [kind].
class DispatchingCallbackLibrary(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) :
    AFd1cSDK,
    OnFailureListener<Any?>,
    EventStore.Event,
    ListenerQueue.Event,
    ListenerQueue.IterationFinishedEvent,
    SuccessContinuation<Any?, Any?> {
    /**
     * Reads the cursor from its current position to the end, taking column 0 as the id and column
     * 1 as the record. Each row is reported to the store as dropped for being too old, so three
     * rows give three reports. Returns null as the continuation's value.
     */
    override fun apply(input: Any?): Any? {
        val store = target as EventStore
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val record = cursor.getString(1)
            store.recordDroppedEvent(id, DroppedEvent.Reason.MESSAGE_TOO_OLD, record)
        }
        return null
    }

    override fun invoke(input: Any?) {
        // Kinds 0, 1 and 5 each forward one target value to a player-side listener. Any other
        // kind, including 2 to 4, takes the seek-processed branch, which ignores target.
        when (kind) {
            0 -> {
                val storyly = target as StorylyPlayerState
                val player = input as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj
                player.SI4y45yAiz(storyly.value)
            }

            1 -> {
                val listener = target as StorylyTrackInfo
                val player = input as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj
                player.u8DNSCV9wE(listener)
            }

            5 -> {
                val templateEngine = target as PlaybackState
                val player = input as Player.Listener
                player.onPlayerErrorChanged(templateEngine.playbackError)
            }

            else -> {
                val fragment = input as SeekProcessedListener
                fragment.onSeekProcessed()
            }
        }
    }

    /**
     * Ignores its input and returns an already-completed task holding target, so the next step of
     * the chain receives target itself.
     */
    override fun then(openBillResult: Any?): Task<Any?> {
        val placesClient = target as com.google.firebase.remoteconfig.internal.yUlEn2vg80.yUlEn2vg80_2
        return Tasks.forResult(placesClient)

    }

    /**
     * Wraps the raw flags in Player.Events and reports them with target as the player that
     * produced them.
     */
    override fun onIterationFinished(openBillResult: Any?, flags: PlayerEventFlags) {
        val listener = target as Player
        val player = openBillResult as Player.Listener
        player.onEvents(listener, Player.Events(flags))
    }

    override fun onFailure(openBillResult: Any?) {
        val target = target as ArrayList<*>
        CTInboxController.vZAIUmffYj(
            target,
            openBillResult as Exception
        )
    }

    override fun onRemoteConfigUpdateFinished(update: AFe1zSDK) {
        AFa1dSDK.vZAIUmffYj(target as AFa1dSDK, update)
    }

}
