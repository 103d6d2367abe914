package unnamed

// Cases that were merged into DispatchingClickListener2 and are library code: 0 is the stories
// SDK's story-footer like toggle (ChartRangeSource.ChatSheetPanel, its BookingFormState internals;
// see ExtendClickListenerLibrary) and 1 is CleverTap's inbox video mute toggle
// (CTInboxBaseMessageViewHolder). The served libraries hold them; kept aside here, not compiled.

import android.view.View
import android.widget.RelativeLayout
import com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder
import com.google.android.exoplayer2.ExoPlayer

class DispatchingClickListener2Lib(
        val kind: Int,
        val first: Any?,
        val second: Any?,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    val holder = first as ChartRangeSource.ChatSheetPanel
                    val source = second as ChartRangeSource

                    // The view is updated from the old likeStatus, and the flag is flipped only
                    // afterwards.
                    if (!holder.status.likeStatus) {
                        holder.hideLikeView()
                        holder.startLikeAnimation()
                        holder.setLikeVisible(true)
                    } else {
                        (source.contentView.parent as? RelativeLayout)?.removeView(holder.likeView)
                        holder.likeAnimator.end()
                        holder.setLikeVisible(false)
                    }

                    holder.status.likeStatus = !holder.status.likeStatus
                    // likeStats becomes null when there is no current index, no reaction data, or
                    // the index is out of range.
                    holder.status.likeStats = holder.currentIndex()?.let { index ->
                        source.reactionData?.items?.let { items ->
                            ListUtils.getOrNull(index.toInt(), items)
                        }?.likeStats
                    }
                }

                1 -> CTInboxBaseMessageViewHolder.yUlEn2vg80(
                    first as CTInboxBaseMessageViewHolder,
                    second as ExoPlayer,
                    view
                )

            }
        }
    }
