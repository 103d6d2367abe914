/*
 * Pager adapter that creates one image fragment per galleryList entry and passes it only the page
 * index under "ARG_URL", not the entry itself. Its saved state keeps the base class bundle but
 * drops the per-fragment states.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belmelio.app.ui.home.HomeOnBoardingImageFragment

class OnBoardingPagerAdapter(
    fm: FragmentManager,
    val galleryList: ArrayList<String>
) :
    FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // The value is the index, so page 2 gets 2.
        bundle.putInt("ARG_URL", position)
        val fragment = HomeOnBoardingImageFragment()
        fragment?.arguments = bundle
        return fragment
    }

    override fun saveState(): Parcelable? {
        // Null when the base class has nothing to save, and then returned as null.
        var bundle: Bundle? = super.saveState() as Bundle?
        if (bundle != null) {
            bundle.putParcelableArray("states", null) // Never maintain any states from the base class, just null it out
        }
        return bundle
    }

    override fun getCount(): Int {
        return galleryList.size
    }
}
