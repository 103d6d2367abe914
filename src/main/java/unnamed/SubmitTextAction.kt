/*
 * When invoked as a no-argument callback, sends the stored text and the price label's current text
 * to the fragment's shared view model, passing false as the last argument.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

import kotlin.jvm.functions.Function0

class SubmitTextAction(val fragment: HdBottomFragment, val text: String) :
    Function0<Unit> {

    override fun invoke() {
        val size = HdBottomFragment.DEFAULT_INDEX
        val currentBinding = fragment.binding
        // With a null binding nothing is sent, so txtPrice is only read while a binding exists.
        if (currentBinding != null) {
            val model: HdSharedViewModel = fragment.hdSharedViewModel
            model.setPriceText(text, currentBinding.txtPrice.text.toString(), false)
        }
    }
}
