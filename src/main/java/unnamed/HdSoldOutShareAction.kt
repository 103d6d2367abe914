/*
 * When invoked, passes a RefreshModelAction built on the fragment's shared view model to that
 * model's doOnIO.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdSoldOutFragment
import kotlin.jvm.functions.Function0

class HdSoldOutShareAction(val soldOutFragment: HdSoldOutFragment):Function0<Unit> {
    override fun invoke() {
        soldOutFragment.hdSharedViewModel.doOnIO(RefreshModelAction(soldOutFragment.hdSharedViewModel))
    }
}
