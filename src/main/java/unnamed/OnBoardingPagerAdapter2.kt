/*
 * Builds a fixed number of onboarding pages, each a fresh OnBoardingFragment told its position. It
 * drops the saved fragment states, so restored pages are rebuilt from their arguments.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belmelio.app.ui.fragment.onboard.OnBoardingFragment

class OnBoardingPagerAdapter2(fm: FragmentManager, private val pageCount: Int) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return OnBoardingFragment().apply {
            arguments = Bundle().apply {
                // The page index reaches the fragment only through this "ARG_POSITION" argument.
                putInt("ARG_POSITION", position)
            }
        }
    }

    override fun getCount() = pageCount

    override fun saveState(): Parcelable? {
        // The cast is nullable, so a missing base state passes through as null.
        val bundle = super.saveState() as Bundle?
        bundle?.putParcelableArray("states", null) // Never maintain any states from the base class, just null it out

        return bundle
    }
}
