/*
 * Maps the snapped RecyclerView item to an indicator page after each scroll state change.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.ui.loyalty.fragments.LoyaltyTopBenefitsFragment

// Updates the loyalty benefits page indicator when the scroll state changes
class LoyaltyBenefitsScrollListener(val fragment: LoyaltyTopBenefitsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // position is null only when there is no snap helper; it is -1 when no layout manager or
        // snap view is found.
        val position = fragment.snapHelper?.let {
            val layoutManager = recyclerView.layoutManager
            val snapView = layoutManager?.let { manager ->
                it.findSnapView(manager)
            }

            val pos: Int? = snapView?.let { safeSnapView ->
                layoutManager?.getPosition(safeSnapView)
            }

            pos ?: -1
        }

        position?.also { // update page
            fragment.binding?.indicator?.apply {
                // The position is halved, so position 5 selects page 2, and the -1 fallback gives
                // page 0 through integer division.
                animatePageSelected(position / 2)
            }
        }
    }
}
