package unnamed

// Library code that was merged into OnClickDispatcher2 (ExoPlayer's StyledPlayerControlView
// settings): the served library holds it, so it is kept aside here and not
// compiled.

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belmelio.app.ui.fragment.OnlySortFilterDialogFragment
import com.belmelio.app.ui.fragment.SortFilterFragment

class OnClickDispatcher2Library(
    private val position: Int,
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    // One listener shared by several click handlers, picked by kind
    override fun onClick(view: View?) {
        // kind decides which type target is cast to, so target must match kind or the cast throws.
        when (kind) {
            0 -> {
                val e = this.target as StyledPlayerControlView.DAXN0HBf7c
                val prevIndex = e.AIUCEZprXH
                val controlView = e.`this$0`
                // Reselecting the current entry skips the update, but the popup is dismissed
                // either way; an entry of 150 gives 1.5f.
                if (position != prevIndex) {
                    StyledPlayerControlView.yUlEn2vg80(controlView, e.rFzCvy14g3[position] / 100.0f)
                }
                controlView.gAZDk72b8k.dismiss()
            }
        }
    }
}
