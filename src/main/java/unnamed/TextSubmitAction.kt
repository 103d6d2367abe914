/*
 * Invoked as a callback, this sends the fragment's typed text and the query to the shared view
 * model.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import kotlin.jvm.functions.Function0

public class TextSubmitAction(public val fragment: HdBottomFragment,
                              public val query: String) : Function0<Unit> {
       override fun invoke() {
        val index = HdBottomFragment.DEFAULT_INDEX
        // Nothing happens when the binding is null.
        fragment.binding?.apply {
            fragment.hdSharedViewModel.setPriceText(typeText.text.toString(), query, false)
        }
    }
}
