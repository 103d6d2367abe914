/*
 * Observer callback that shows or hides the fragment's ratingText view from the Boolean it
 * receives.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment

class HdRedClubPriceVisibility(
    private val fragment: HdRedClubPriceFragment
) : (Any?) -> Unit{
    override fun invoke(it: Any?) {
        val index = it as Boolean?
        fragment.binding?.ratingText?.let {
            // The received value must be a non-null Boolean.
            it.setVisible(index!!)
        }
    }
}
