package unnamed

import android.view.View

/** A filter screen binding that holds a chip view (RatingCellClickListener kind 1 reads its context for logging). */
interface FilterChipHolder {
    val chipView: View?
}
