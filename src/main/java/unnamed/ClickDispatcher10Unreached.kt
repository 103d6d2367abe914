package unnamed

// Kinds of ClickDispatcher10 that nothing in the tree builds and whose screens lack what they
// read: 20 NearMeSearchSection (missing: the search screen's near-me row, with its SearchSharedVm
// `vm` and onNearMeSearch()). Kept verbatim for the screen's owner; not compiled (left-out.txt).

import android.view.View

class ClickDispatcher10Unreached(
    @JvmField val target: Any,
    @JvmField val clickId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickId) {
            20 -> {
                (target as NearMeSearchSection).apply {
                    // Both types are set before onNearMeSearch so that call sees them.
                    vm.locationSelectedType = "default"
                    vm.searchViewType = "search_view_near_me"
                    vm.onNearMeSearch()
                }
            }
        }
    }
}
