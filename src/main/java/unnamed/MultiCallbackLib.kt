package unnamed

import java.util.concurrent.CancellationException

/*
 * (Library copies: the ExoPlayer ListenerSet/track-selection events and the AndroidAsync
 * ChainedFuture completion that the merged MultiCallback also served; its app case, the
 * modified-booking dialog's ConfirmCallback (kind 8, BookingResponseObserver), stays in
 * MultiCallback. Left out: library code.)
 */
// Callback shared by several call sites; kind selects the listener call made in invoke
class MultiCallbackLib(
    private val kind: Int,
    private val payload: Any?,
    private val context: Any?
) : ListenerSet.IterationFinished, ListenerSet.Event, ErrorMonitor.Callback, EventQueue.Consumer, ChainedFuture.Listener, UiUtils.ConfirmCallback {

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
