/*
 * Supplies one pager page per hotel in hotelList and builds each page fresh in getItem. The type
 * string selects how a page gets its data: one fragment kind has fields set directly, the other
 * gets an argument Bundle. promotionTitle and promotionId are lateinit and must be assigned before
 * the pager first asks for a page.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.fragment.SalePropertyDataFragment
import com.belmelio.app.ui.fragment.SalePropertyDataListFragment

class DealOfDayAdapter(
    mHotelList: ArrayList<HotelModel>,
    fragment: Fragment,
    val type: String,
) : FragmentStatePagerAdapter(
    fragment.childFragmentManager,
) {
    lateinit var promotionTitle: String
    lateinit var promotionId: String
    var hotelList: ArrayList<HotelModel> = mHotelList

    override fun getItem(position: Int): Fragment {
        val fragment: BaseFragment
        // Only the exact string "DEAL_OF_DAY_HP" takes this branch, and any other type value gets
        // the Bundle-based list fragment.
        if (type == "DEAL_OF_DAY_HP") {
            val hotelModel = hotelList[position]
            val title = promotionTitle
            val id = promotionId
            val salePropertyDataFragment = SalePropertyDataFragment()
            fragment = salePropertyDataFragment
            salePropertyDataFragment.hotelModel = hotelModel
            salePropertyDataFragment.position = position
            salePropertyDataFragment.mPromotionTitle = title
            salePropertyDataFragment.mPromotionId = id
        } else {
            val bundle = Bundle()
            // HotelModel must be Parcelable to go into the Bundle, and the title and id are copied
            // in now, so later changes to them do not reach this page.
            bundle.putParcelable("dodlist", hotelList[position])
            bundle.putInt("pos", position)
            bundle.putString("promotion_title", promotionTitle)
            bundle.putString("promotion_id", promotionId)
            fragment = SalePropertyDataListFragment()
            fragment.arguments = bundle
        }
        return fragment
    }

    override fun getCount(): Int {
        // The count follows hotelList, so after replacing or changing the list,
        // notifyDataSetChanged must be called for the pager to see it.
        return hotelList.size
    }

    override fun saveState(): Parcelable? {
        val bundle = super.saveState() as Bundle?

        // Don't save any of the fragment states.
        bundle?.putParcelableArray("states", null)
        return bundle
    }

    /**
     * Defers to the base class, which reports every item as unchanged, so notifyDataSetChanged
     * does not recreate pages that already exist.
     */
    override fun getItemPosition(item: Any): Int {
        return super.getItemPosition(item)
    }
}
