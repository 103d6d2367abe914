/*
 * Hosts several personalized hotel-list widgets in one RecyclerView row, each a
 * PersonalizedWidgetFragment in its own container view. updateWidgets picks the widget by a type
 * code and looks up that container's fragment through the given FragmentManager. It then passes
 * the fragment a copy of the hotel list, the extra data and a source label. Only codes "202" and
 * "100" add a fragment when the container is empty; the others expect one to be there already. Any
 * exception in a branch is caught and logged only when crash reporting is enabled.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.ui.fragment.PersonalizedWidgetFragment

class PersonalizedWidgetViewHolder(
    itemView: View, val context: Context,
    val mPref: AppPreferences, val fragmentManager: FragmentManager)
    : RecyclerView.ViewHolder(itemView), OnItemClickListener {

    /**
     * Each holds the last fragment found or created for one type code and is reassigned on every
     * matching updateWidgets call.
     */
    private var premiumPropListFragment: PersonalizedWidgetFragment? = null
    private var premiumPlusPropListFragment: PersonalizedWidgetFragment? = null

    /**
     * Shared by the "202" and "100" branches even though they use different containers, so a call
     * for one replaces what the other stored; "202" checks the fragment's container id for that
     * reason.
     */
    private var koolKostHotelListFragment: PersonalizedWidgetFragment? = null
    private var previouslyBookedFragment: PersonalizedWidgetFragment? = null
    private var underXPricingFragment: PersonalizedWidgetFragment? = null
    /**
     * Set by the caller and read only by the "101" branch, which copies them into its fragment, so
     * they must be set before that call.
     */
    var checkInDate: String = ""
    var checkOutDate: String = ""
    var roomType: String = ""


    /**
     * A second preferences instance taken from the context: the "202", "200" and "201" branches
     * check this one before logging, the others check mPref.
     */
    private val prefs: AppPreferences = AppPreferences.getInstance(context)

    /**
     * A type code outside the six handled ones does nothing. personalizedPropExtra is nullable
     * here, but every branch asserts it non-null, so a null value ends in that branch's catch.
     */
    fun updateWidgets(userBookingFilterPropList: List<HotelModel>, personalizedPropExtra: PersonalizedPropExtra?, type: String) {

        when (type) {

            "202" -> {
                try {
                    val mProps = ArrayList(userBookingFilterPropList)

                    // Reuse the fragment already attached to the container, if any
                    val existingFragment: Fragment? =
                        fragmentManager?.findFragmentById(R.id.fragment_kool_market_list)
                    // An attached fragment takes priority. When the container is empty, the held
                    // reference is kept only if it was added to this container, because commit()
                    // runs later and a repeat call before then would otherwise add a second fragment.
                    if (existingFragment != null)
                        koolKostHotelListFragment = existingFragment as PersonalizedWidgetFragment
                    else if (koolKostHotelListFragment?.id != R.id.fragment_kool_market_list)
                        koolKostHotelListFragment = null
                    // For example, a first "202" call with an empty container and no held
                    // reference creates the fragment with the string-resource name and the
                    // "koolkost" label, then adds it.
                    if (koolKostHotelListFragment == null) {
                        val widgetName = context.resources
                            .getString(R.string.widget_type_koolkost_longstay_prop_list)
                        koolKostHotelListFragment = PersonalizedWidgetFragment
                            .Factory.newInstance(widgetName, "koolkost", mProps)
                        val transaction =
                            fragmentManager?.beginTransaction()
                        // commit() only schedules the add, so the fragment may not be attached yet
                        // when showHotels runs below; it is called on the instance held in the
                        // field.
                        transaction?.add(R.id.fragment_kool_market_list, koolKostHotelListFragment!!, null)
                            ?.commit()
                    }
                    val prop: MutableList<HotelModel?> = java.util.ArrayList()
                    prop.addAll(mProps)
                    // A null personalizedPropExtra throws here after the add was already
                    // committed, so the fragment stays in the container while the error goes to
                    // the catch.
                    koolKostHotelListFragment?.showHotels(prop, personalizedPropExtra!!, "koolkost")
                } catch (exc: Exception) {
                    // The exception is swallowed either way; it is reported through ErrorLogger2
                    // only when crash reporting is enabled.
                    if (prefs != null && prefs.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), exc.message, exc)
                }

            }


            "100" -> {
                try {
                    val mProps = ArrayList(userBookingFilterPropList)
                    // Unlike "202", this branch always takes whatever this container holds, so a
                    // reference stored by a "202" call is replaced, and an empty container gives
                    // null.
                    koolKostHotelListFragment =
                        fragmentManager.findFragmentById(R.id.fragment_prop_koolkost_hotel_list) as PersonalizedWidgetFragment?
                    if (koolKostHotelListFragment == null) {
                        koolKostHotelListFragment = PersonalizedWidgetFragment
                            .Factory.newInstance("100", "Hotel_list", mProps)

                        val transaction =
                            fragmentManager.beginTransaction()
                        transaction.add(R.id.fragment_prop_koolkost_hotel_list, koolKostHotelListFragment!!, null)
                            .commit()
                    }

                    val prop: MutableList<HotelModel?> = java.util.ArrayList()
                    prop.addAll(mProps)
                    koolKostHotelListFragment?.showHotels(prop, personalizedPropExtra!!, "Hotel_list")
                } catch (exc: Exception) {
                    if (mPref != null && mPref.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), exc.message, exc)
                }
            }
            "101" -> {
                try {
                    val mProps = ArrayList(userBookingFilterPropList)
                    // The non-null cast makes an empty container throw, which the catch logs; this
                    // branch never creates a fragment.
                    underXPricingFragment =
                        fragmentManager.findFragmentById(R.id.fragment_prop_under_x_pricing_hotel_list) as PersonalizedWidgetFragment

                    val prop: MutableList<HotelModel?> = java.util.ArrayList()

                    prop.addAll(mProps)
                    underXPricingFragment?.let {
                        // The holder's checkInDate, checkOutDate and roomType go into these
                        // fragment fields before showHotels runs.
                        it.dealPromoCode = checkInDate
                        it.dealPromoCodeTitle = checkOutDate
                        it.isComingFromDealPage = false
                        it.dealId = roomType
                    }
                    underXPricingFragment?.showHotels(prop, personalizedPropExtra!!, "Hotel_list")
                } catch (exc: Exception) {
                    if (mPref != null && mPref.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), exc.message, exc)
                }
            }
            "13" -> {
                try {
                    val mProps = ArrayList(userBookingFilterPropList)
                    // Same pattern as "101" without the extra fields: the fragment must already be
                    // in the previously-booked container.
                    previouslyBookedFragment =
                        fragmentManager.findFragmentById(R.id.fragment_prop_previously_booked) as PersonalizedWidgetFragment

                    val prop: MutableList<HotelModel?> = java.util.ArrayList()
                    prop.addAll(mProps)
                    previouslyBookedFragment?.showHotels(prop, personalizedPropExtra!!, "Hotel_list")
                } catch (exc: Exception) {
                    if (mPref != null && mPref.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), exc.message, exc)
                }
            }

            "200" -> {
                try {
                    val mProps = ArrayList(userBookingFilterPropList)
                    // The "200" and "201" branches follow the same pattern as "13", but label the
                    // list "koolkost" and use prefs for the logging check.
                    premiumPropListFragment =
                        fragmentManager?.findFragmentById(R.id.fragment_premium_prop_list) as PersonalizedWidgetFragment

                    val prop: MutableList<HotelModel?> = java.util.ArrayList()
                    prop.addAll(mProps)
                    premiumPropListFragment?.showHotels(prop, personalizedPropExtra!!, "koolkost")
                } catch (exc: Exception) {
                    if (prefs != null && prefs.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), exc.message, exc)
                }
            }

            "201" -> {
                try {
                    val mProps = ArrayList(userBookingFilterPropList)
                    premiumPlusPropListFragment =
                        fragmentManager?.findFragmentById(R.id.fragment_premium_plus_prop_list) as PersonalizedWidgetFragment

                    val prop: MutableList<HotelModel?> = java.util.ArrayList()
                    prop.addAll(mProps)
                    premiumPlusPropListFragment?.showHotels(prop, personalizedPropExtra!!, "koolkost")
                } catch (exc: Exception) {
                    if (prefs != null && prefs.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), exc.message, exc)
                }
            }
        }
    }

    override fun onItemClick(parent: RecyclerView.Adapter<*>?, itemView: View?, position: Int) {
        TODO("not implemented")
    }
}

// The widget fragment's showHotels takes the list as ArrayList<HotelModel>; the holder builds it with
// nullable elements (never null here: they come from a List<HotelModel>).
private fun PersonalizedWidgetFragment.showHotels(list: MutableList<HotelModel?>, extra: PersonalizedPropExtra, from: String) =
    showHotels(ArrayList(list.filterNotNull()), extra, from)
