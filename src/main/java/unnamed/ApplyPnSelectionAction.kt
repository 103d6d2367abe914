/*
 * Clears the selection on recommended list rows whose child code equals the map's "MU" value. It
 * goes from the fragment's shared view model to the adapter held in its live data, and then to the
 * adapter's item list. Each matching row has its selection and help text turned off and is redrawn
 * on its own.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.PmListModel
import com.belmelio.app.ui.pp.RecommendedPnFragment

class ApplyPnSelectionAction(private val fragment: RecommendedPnFragment) :
   Function1<HashMap<String?, *>?, Unit> {
   override fun invoke(hashItem: HashMap<String?, *>?) {
      // A null or empty map leaves every row untouched.
      if (hashItem != null && !hashItem.isEmpty()) {
         val sharedViewModel: PnSharedViewModel? = this.fragment.sharedViewModel
         if (sharedViewModel != null) {
            val localPnListLiveData = sharedViewModel.pnListData
            if (localPnListLiveData != null) {
               val adapter: PnListAdapter? =
                  localPnListLiveData.value
               if (adapter != null) {
                  val items: ArrayList<PmListModel?>? = adapter.pmList
                  if (items != null) {
                     val pnListSize: Int = items.size

                     for (index in 0 until pnListSize) {
                        // Null items are skipped, so they are never compared or notified.
                        if (!items.isEmpty() && items.get(index) != null) {
                           val childCode: String? = items.get(index)!!.mChildC
                           // getValue throws NoSuchElementException when "MU" is absent, so a
                           // non-empty map without that key fails at the first non-null item.
                           if (childCode == hashItem.getValue("MU")) {
                              items.get(index)!!.isSelected = false
                              items.get(index)!!.showHelpText = false
                              adapter.notifyItemChanged(index)
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
