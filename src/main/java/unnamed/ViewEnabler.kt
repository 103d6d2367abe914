/*
 * Runnable that turns a view back on, choosing the property by mode: modes 0 and 1 make it
 * clickable, and mode 2 or any other value makes it enabled. Each branch also reads a constant
 * from a fragment class without using it.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment

internal class ViewEnabler(private val mode: Int, private val view: View) : Runnable {
    override fun run() {
        // Example: mode 5 falls to the else branch, so isEnabled becomes true and isClickable is
        // left unchanged.
        when (mode) {
            0 -> {
                run {
                        val defaultTab = MainFragment.DEFAULT_TAB
                        view.isClickable = true
                    }
            }
            1 -> {
                run {
                        val defaultViewIndex = NewHomeFragment.DEFAULT_VIEW_INDEX
                        view.isClickable = true
                    }
            }
            2 -> {
                run {
                        val defaultValue = LoyaltyRedClubPlanFragment.DEFAULT_VALUE
                        view.isEnabled = true
                    }
            }
            else -> {
                run {
                        val defaultCount = RedClubLoyaltyProfileFragment.DEFAULT_COUNT
                        view.isEnabled = true
                    }
            }
        }
    }
}
