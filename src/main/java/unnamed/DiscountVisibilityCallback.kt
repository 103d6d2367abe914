/*
 * Shows or hides the fragment's price text and badge together; nothing happens while its binding
 * is null.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class DiscountVisibilityCallback(
    private val fragment: HdBottomFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        with(fragment) {
            binding?.txtPrice?.setVisible(visible)
            binding?.badgeText?.setVisible(visible)
        }
    }
}
