/*
 * Routes six unrelated callbacks through one object that holds an untyped owner. Each override
 * casts owner, or its own argument, to the type it needs and forwards the call, so an instance
 * answers only the callbacks that match its owner. The calls share no state and need no order: a
 * failure completes a chained future, a run reschedules every active context, a player event
 * passes on the stored error, a time becomes a clamped sample index, and a refresh flushes a lazy
 * holder.
 */
package unnamed

// Library code that was merged into CallbackDispatcher2 (AndroidAsync's futures, WorkManager's
// rescheduling, ExoPlayer's listener events and seek map, the stories SDK's player, a lazy flush):
// the served libraries hold it, so it is kept aside here and not compiled.

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.GsonBuilder
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.UpgradeRoomModel
import com.belmelio.app.model.help.CarloFeedbackResponseModel
import com.belmelio.app.ui.activity.AnimatedActivity
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity
import com.belmelio.app.ui.activity.help.CarloAnswerActivity
import com.belmelio.app.ui.activity.help.HelpLostItemActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.dialog.UpgradeBookingDialog
import com.belmelio.app.ui.dialog.UpgradeBookingSucessDialog
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.dialog.ExclusiveDealPriceBreakupDialog
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment
import com.belmelio.app.util.CrashlyticsCustomException
import com.belmelio.app.util.excp.PaymentException
import com.sendbird.android.SendBirdException
import com.sendbird.android.rRQx9G5Et3

import org.json.JSONException
import org.json.JSONObject

class CallbackDispatcherLibrary(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : FailureCallbacks.Listener,
    PlayerEvents.IterationListener,
    com.google.android.exoplayer2.mlvrn4BMyU.iQYRwilBue<Any?>,
    GuardedTask,
    ResultSupport.ResultListener,
    FlushListener {
    /**
     * Completes the future with the exception and the source that failed, passing null as the
     * value.
     */
    override fun onFailure(e: Exception, source: ResultSource) {
        (owner as ChainedFuture<Any>).complete(e, source, null)
    }

    /**
     * Calls the scheduler once per active context, always with 1 as the second argument. An empty
     * store schedules nothing, and null is returned either way.
     */
    override fun execute(): Any? {
        val initializer = owner as ScheduleInitializer
        for (context in initializer.store.activeContexts()) {
            initializer.scheduler.schedule(context, 1)
        }
        return null
    }

    /**
     * The argument is the listener and owner is the player state. playbackError is read when the
     * event fires, not when this object is made.
     */
    override fun invoke(it: Any?) {
        val state = owner as PlayerState
        (it as com.google.android.exoplayer2.kErDvHR9sT.vZAIUmffYj).onPlayerError(state.playbackError)
    }

    /**
     * Acts on the listener argument alone, whatever the flags, and leaves owner untouched.
     */
    override fun onTrackSelected(listener: Any?, flags: EventFlags?) {
        val context = listener as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj
        context.SQEZVcVZHo()
    }

    /**
     * Converts microseconds to a sample index: timeUs × sampleRate / 1,000,000, clamped to
     * 0..totalSamples−1. For example, 1,500,000 µs at 44,100 gives 66,150. A negative time gives
     * 0, and a time past the end gives the last index.
     */
    override fun toScaledTime(timeUs: Long): Long {
        val info = owner as SampleSeekInfo
        val samples = timeUs * info.sampleRate / 1000000L
        return MathUtils.clamp(samples, 0L, info.totalSamples - 1L)
    }

    /**
     * Forwards every refresh straight to flush; nothing is kept here.
     */
    override fun onRefreshInternal() {
        (owner as LazyHolder).flush()
    }

}
