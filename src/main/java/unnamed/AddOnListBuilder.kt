/*
 * Rebuilds the view model's add-on list from a supplied list when invoked. It sorts the input with
 * AddOn.IsRecommendation, then copies add-ons by category in a fixed order: food, eclc, insurance
 * and red_assure, other, tip. The first pass also sets a promo flag and raises zero counts to one.
 */
package unnamed

import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import java.util.Collections

class AddOnListBuilder(val viewModel: HdSharedViewModel, val addOns: ArrayList<AddOn>) : Function0<Unit> {
    override fun invoke()
    {
        // A fresh list is made on each call, so repeated invocations never pile up duplicates;
        // add-ons of any other category are left out.
        viewModel.addOns = ArrayList()

        val isRecomm = AddOn.IsRecommendation()
        // Sorts the caller's list in place, which sets the order within each category group.
        Collections.sort<AddOn>(this.addOns, isRecomm)

        //food first
        for (currentAddOn in addOns) {
            if (currentAddOn.category!!.equals("food", ignoreCase = true)) {
                viewModel.addOns.add(currentAddOn)
            }

            if (!currentAddOn.is_invisible && !currentAddOn.category.equals("tip", ignoreCase = true)) {
                // Only ever set to true, never reset here, so a true value from before the call
                // remains.
                viewModel.isPromoVisible = true
            }
            if (currentAddOn.default_count == 0) {
                currentAddOn.default_count = 1//hard set quantity to 1 if not already set
            }
        }

        // eclc
        for (currentAddOn in addOns) {
            if (currentAddOn.category!!.equals("eclc", ignoreCase = true)) {
                viewModel.addOns.add(currentAddOn)
            }
        }

        // Insurance
        for (currentAddOn in addOns) {
            if (currentAddOn.category!!.equals("insurance", ignoreCase = true) || currentAddOn.category!!.equals("red_assure", ignoreCase = true)) {
                viewModel.addOns.add(currentAddOn)
            }
        }

        // Others
        for (currentAddOn in addOns) {
            if (currentAddOn.category!!.equals("other", ignoreCase = true)) {
                viewModel.addOns.add(currentAddOn)
            }
        }

        // Tip
        for (currentAddOn in addOns) {
            if (currentAddOn.category!!.equals("tip", ignoreCase = true)) {
                viewModel.addOns.add(currentAddOn)
            }
        }
    }
}
