/*
 * Submit action that sends the bottom fragment's typed text, its price text and the index flag to
 * the shared view model.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

class HdBottomSubmitAction(
    private val fragment: HdBottomFragment,
    private val index: Boolean?
) : () -> Unit{
    override fun invoke() {
        fragment.binding?.let {
            // Empty input, or a missing binding, does nothing; index must be non-null by the time
            // this branch runs.
            if(it.typeText.text.toString().length > 0){
                fragment
                    .hdSharedViewModel
                    .setPriceText(
                        it.typeText.text.toString(),
                        it.txtPrice.text.toString(),
                        index!!
                    )
            }
        }
    }
}
