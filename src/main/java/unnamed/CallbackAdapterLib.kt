package unnamed

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.database.Cursor
import android.net.Uri
import com.google.android.exoplayer2.Player

// Library code that was merged into CallbackAdapter (unnamed/CallbackAdapter.2.kt): an event store's
// row mapper, an RxJava-style disposable tracker, ExoPlayer listener dispatch and timeline clamping,
// and the chat SDK web view's file-chooser result. Moved here verbatim; not compiled (left out): the
// served libraries / SDK stand-in hold this code.
class CallbackAdapterLib(val target: Any?, val kind: Int) {

    /**
     * Groups rows by the id in column 0. A HashSet per id collapses duplicate records, and the
     * cursor is left at its end.
     */
    override fun apply(p0: Any?): Any? {
        val map = target as MutableMap<Long, MutableSet<EventStore.Record>>
        val cursor = p0 as Cursor
        val encoding = EventStore.ENCODING
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            map.getOrPut(id) { HashSet() }.add(EventStore.Record(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun trackDisposable(p0: DisposableItem) {
        val holder = target as DisposableHolder
        // Locking the holder keeps the list update and the forwarding from interleaving with other
        // threads.
        synchronized(holder) {
            val tracker = holder.tracker
            // The list only records disposables when the tracker is composite, but every item is
            // still forwarded.
            if (tracker is CompositeTracker) {
                holder.disposables.add(p0)
            }
            tracker.trackDisposable(p0)
        }
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            4 -> (p0 as PlayerEventListener).onMaxSeekToPreviousPositionChanged()
            else -> {
                val holder = target as PlaybackStateHolder
                val listener = p0 as Player.Listener
                listener.onPlaybackStateChanged(holder.playbackState)
            }
        }
    }

    override fun clampPosition(p0: Long): Long {
        val state = target as TimelineState
        // Multiplying before dividing keeps fractional seconds, e.g. 1_500_000 with a time base of
        // 1000 gives 1500. The result stays within 0 to sampleCount - 1.
        return AllocatorConstants.clamp((p0 * state.timeBase) / 1000000L, 0L, state.sampleCount - 1L)
    }

    fun handleActivityResult(p0: Any?) {
        when (kind) {
            0 -> {
                val webView = target as HaptikWebView
                val uri = p0 as Uri?
                val requestCode = HaptikWebView.REQUEST_CODE
                val callback = webView.filePathCallback
                // A null result is still passed on so the pending file chooser callback is
                // completed.
                if (uri != null) {
                    callback?.onReceiveValue(arrayOf<Uri>(uri))
                } else {
                    callback?.onReceiveValue(null)
                }
            }
        }
    }
}
