package unnamed

import android.app.Activity
import android.content.Intent
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import java.util.concurrent.CancellationException

// Callback shared by several call sites; kind selects the listener call made in invoke
class MultiCallback(
    private val kind: Int,
    private val payload: Any?,
    private val context: Any?
) : ListenerSet.IterationFinished, ListenerSet.Event, ErrorMonitor.Callback, EventQueue.Consumer, ChainedFuture.Listener, UiUtils.ConfirmCallback {
    /**
     * payload must be an UpcomingBooking and context a ModifyBookingInfoActivity, or the casts
     * throw. The receiver must read the booking with the same "booking model" key.
     */
    override fun onConfirm() {
        val bookingModel: UpcomingBooking = payload as UpcomingBooking
        val activity: ModifyBookingInfoActivity = context as ModifyBookingInfoActivity
        val resultIntent = Intent()
        resultIntent.putExtra("booking model", bookingModel)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    /**
     * Requires a DataHolder payload and a ContextKey context.
     */
    override fun execute(): Any? {
        val holder: DataHolder = payload as DataHolder
        return holder.store.load(
            context as ContextKey
        )
    }

    /**
     * The source is completed first, because its result decides what the target receives. r and
     * node reach both unchanged.
     */
    override fun onComplete(e: Exception?, r: Any?, node: ChainedFuture.ListenerNode<*>?) {
        val source = payload as ChainedFuture<Any?>
        val target = context as ChainedFuture<Any?>
        // The target gets a cancellation unless the source accepted the result
        target.complete(
            if (source.complete(e, r, node)) null else CancellationException(),
            r,
            node
        )
    }

    /**
     * Kind 1 makes two calls in this order. Any kind other than 1, 3, 4 or 5 falls through to
     * onPlayerStateChanged.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                (p1 as PlayerEventListener).apply {
                    onTrackSelectionChanged()
                    onRendererStateLegacy()
                }
            }

            3 -> {
                (p1 as PlaybackListener).onSurfaceSizeChanged()
            }

            4 -> {
                (p1 as PlaybackListener).onTimelineChanged()
            }

            5 -> {
                (p1 as PlaybackListener).onSeekToNextWindow()
            }

            else -> {
                (p1 as PlaybackListener).onPlayerStateChanged()
            }
        }
    }

    override fun dispatch(listener: Any?, eventFlags: BooleanSparseSet) {
        // The group state combines the dispatched eventFlags with the flags carried by the
        // TrackSelectionInfo payload.
        val receiver: TrackSelectionInfo = payload as TrackSelectionInfo
        (listener as PlayerEventListener).apply {
            onTrackGroupsSelected(
                context as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU,
                PlayerEventListener.TrackGroupState(eventFlags, receiver.flags)
            )
        }
    }
}
