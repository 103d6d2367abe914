/*
 * Binds a hotel list into a promotion fragment hosted by the owning activity's layout. bind copies
 * the list, finds the activity's fragment manager and the fragment with id dodListFragment, then
 * passes it the promotion's title and id together with the non-null hotels. A null or empty list
 * instead hides and empties the top layout.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.fragment.SalePropertyListFragment

class DealPropertyViewHolder(
    itemView: LinearLayout, context: Context, mPref: AppPreferences, mDbHelper: DbHelper,
    mActivity: HotelListActivity
) : RecyclerView.ViewHolder(itemView) {
    private val pref: AppPreferences
    private lateinit var dealOdDayPropertiesFragment: SalePropertyListFragment
    private val activity: Activity

    init {
        this.pref = mPref
        activity = mActivity
    }

    fun bind(list: List<HotelModel?>?, promotionProp: PersonalizedPropExtra?) {


        try {


            if (list != null && !list.isEmpty()) {
                val hotelModels = ArrayList(list)

                var fragmentManager : FragmentManager? = null

                if (activity is HotelListActivity){
                 fragmentManager = activity.supportFragmentManager
                }else if (activity is NewHotelListActivity){
                     fragmentManager = activity.supportFragmentManager
                }else{
                    itemView.findViewById<LinearLayout>(ViewIds2.top_dod_lyt)?.visibility = View.GONE
                    itemView.findViewById<LinearLayout>(ViewIds2.top_dod_lyt)?.removeAllViews()
                }

                // If the fragment manager is null or the fragment is not found, this non-null cast
                // throws; the catch below handles it, so no hotels are bound.
                dealOdDayPropertiesFragment =
                    fragmentManager?.findFragmentById(R.id.dodListFragment) as SalePropertyListFragment

                val hotelIds: ArrayList<HotelModel> = ArrayList<HotelModel>()
                // Null entries are dropped, so [a, null, b] reaches the fragment as [a, b].
                hotelIds.addAll(hotelModels.filterNotNull())
                dealOdDayPropertiesFragment.bindPromotion(
                    promotionProp?.promotionTitle,
                   promotionProp?.promotionId,
                    hotelIds
                )
            } else {
                // The layout is looked up twice; the safe calls skip both steps when the view is
                // missing.
                itemView.findViewById<LinearLayout>(ViewIds2.top_dod_lyt)?.visibility = View.GONE
                itemView.findViewById<LinearLayout>(ViewIds2.top_dod_lyt)?.removeAllViews()
            }
        } catch (e: Exception) {
            // When Crashlytics is disabled the exception is swallowed without any logging.
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }
}
