/*
 * Click handler shared by two screens and chosen by mode: mode 0 toggles a stay-duration chip on
 * the contact-details fragment, and any other mode opens a popular long-stay area. In mode 0, a
 * click on the selected chip clears it. A click on another chip first calls resetChipSelection,
 * then records that chip and its rank as the choice. The other mode writes the area into the
 * shared LongStaySession, clears a differing saved travel city and sends analytics. It then opens
 * either the search category screen or the long-stay list, depending on whether province data is
 * cached for the city.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ToggleButton
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.intf.HotelAreaItem
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment
import com.belmelio.app.longstay.view.fragment.LongStayPopularAreaFragment
import com.belmelio.app.model.PopularCityModel
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.search.SearchCategoryActivity

/**
 * 按 mode 处理点击：0 为住宿时长选项，其他为热门区域。
 */
class SelectionClickListener2(
    private val fragment: BaseFragment,
    private val target: Any,
    private val rank: Int,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // target 为被点击的住宿时长选项
                val f = fragment as LSScheduleVisitContactDetailsFragment
                val chip = target as ToggleButton
                // The current state comes from the view's isSelected flag, so a second click on
                // the same chip acts as a deselect.
                val isSelected = chip.isSelected
                if (isSelected) {
                    f.stayDurationChipMap[chip] = false
                    ChipStyler.setChipChecked(chip, false)
                    // -1 marks that no duration is chosen; for example, clicking the already
                    // selected chip at rank 2 moves selectedIndex from 2 to -1 and empties
                    // selectedStayDuration.
                    FilterStateHolder.state.selectedIndex = -1
                    f.selectedStayDuration = ""
                } else {
                    // resetChipSelection runs first so its changes cannot overwrite the true entry
                    // written for this chip on the next line.
                    f.resetChipSelection(f.stayDurationChipMap)
                    f.stayDurationChipMap[chip] = true
                    ChipStyler.setChipChecked(chip, true)
                    FilterStateHolder.state.selectedIndex = rank
                    f.selectedStayDuration = chip.text.toString()
                }
                // Runs after both branches so the submit button reflects the new
                // selectedStayDuration, whether it is empty or not.
                f.updateSubmitButton()
            }

            else -> {
                // target 为被点击的热门区域
                val f = fragment as LongStayPopularAreaFragment
                // target is cast to HotelAreaItem here and to PopularCityModel below, so it must
                // be both types for this branch to finish.
                val itemData = target as HotelAreaItem
                // Stamps the area's slug with the current time in the local database before the
                // session is changed.
                f.dbHelper.updateCityLsTimestamp(
                    itemData.hotelAreaSlug,
                    DateUtils.currentDateTime()
                )

                // The city slug, area slug and search area slug all receive the hotel area slug,
                // and mSearchAreaSlugLongStay copies mAreaSlugLongStay only after that has been
                // set.
                LongStaySession.get().run {
                    mSearchTypeLongStay = 1
                    mDomainNameLongStay = itemData.countryName
                    mCitySlugLongStay = itemData.hotelAreaSlug
                    mAreaSlugLongStay = itemData.hotelAreaSlug
                    mAreaDetailLongStay = itemData.hotelAreaName
                    mAreaNameLongStay = itemData.hotelAreaName
                    mSearchCategoryLongStay = "city"
                    mSearchAreaSlugLongStay = mAreaSlugLongStay
                    mCitySlugLongStay = itemData.hotelAreaSlug
                }
                val longStaySessionObj = LongStaySession.get()
                val popularCity = target as PopularCityModel
                f.preferences!!
                // Null slugs are stored as the literal text "null" rather than Kotlin null, and
                // mCityId also takes the unique slug.
                longStaySessionObj.mSearchAreaUniqueSlugLongStay =
                    if (popularCity.cityUniqueSlug != null) popularCity.cityUniqueSlug else "null"
                // This overwrites the city slug set in the run block with the PopularCityModel
                // view of the same target.
                longStaySessionObj.mCitySlugLongStay =
                    if (popularCity.hotelAreaSlug != null) popularCity.hotelAreaSlug else "null"
                longStaySessionObj.mCityId =
                    if (popularCity.cityUniqueSlug != null) popularCity.cityUniqueSlug else "null"
                longStaySessionObj.newSearchCategory = 1

                // 已保存的城市与当前城市不同时，清空已保存的城市
                if (!TextUtils.isEmpty(
                        AppPreferences.getInstance(f.activity).prefs
                            .getString("pref_travel_selected_city", "")
                    ) &&
                    !(AppPreferences.getInstance(f.activity).prefs
                            .getString("pref_travel_selected_city", "")).equals(LongStaySession.get().mCitySlugLongStay, ignoreCase = true)
                ) {
                    // For example, a saved city "a" with session slug "b" is cleared, while "A"
                    // against "a" is kept because the comparison ignores case; an empty saved
                    // value is never cleared.
                    AppPreferences.getInstance(f.activity)
                        .setTravelSelectedCity("")
                }

                try {
                    // The same map feeds three trackers; an exception anywhere in this block skips
                    // the remaining trackers and is logged only when crash reporting is on.
                    val eventMap: HashMap<String?, Any?> = HashMap<String?, Any?>()
                    eventMap["City"] =
                        AnalyticsUtils3.valueOrNullString(longStaySessionObj.mCitySlugLongStay)
                    // rank is the clicked item's position as passed to the constructor.
                    eventMap["rank"] = rank
                    eventMap["Check in date"] =
                        AnalyticsUtils3.valueOrNullString(longStaySessionObj.longStayCheckIn)
                    eventMap["Check out date"] =
                        AnalyticsUtils3.valueOrNullString(longStaySessionObj.longStayCheckout)
                    eventMap["Engagement_Type"] = "Shopper"
                    eventMap["Category"] = "KOOLKOST"

                    AnalyticsUtils3.trackCleverTapEvent(
                        "homepage_popular_destination_clicked",
                        eventMap
                    )
                    AnalyticsUtils3.trackEventMap(
                        "homepage_popular_destination_clicked",
                        eventMap
                    )

                    AnalyticsUtils3.trackShopperEvent(
                        "homepage_popular_destination_clicked",
                        "Home Screen",
                        f.preferences
                    )
                } catch (e: java.lang.Exception) {
                    if (f.preferences != null && f.preferences!!.isCrashlyticsEnabled()) {

                        ErrorLogger2()
                        ErrorLogger2.logError(
                            AppUtil.classTag(f),
                            "exception", e
                        )
                    }
                }

                try {
                    // This call has its own try, so a failure in the analytics block above does
                    // not stop it, and a failure here does not stop navigation.
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Home Page Screen",
                        "Popular Destination"
                    )
                } catch (e: java.lang.Exception) {
                    if (f.preferences != null && f.preferences!!.isCrashlyticsEnabled()) {
                        if (f.preferences != null && f.preferences!!.isCrashlyticsEnabled()) {

                            ErrorLogger2()
                            ErrorLogger2.logError(
                                AppUtil.classTag(f),
                                e.message, e
                            )
                        }
                    }
                }

                f.preferences!!
                val searchSharedVm = f.searchSharedVm
                // A missing unique slug becomes an empty string for the cache lookup, unlike the
                // session fields, which store "null".
                val uniqueSlug = popularCity.cityUniqueSlug ?: ""
                val dbRepository = searchSharedVm.dbRepository
                // 查询失败时按没有分类处理
                val hasCategory = try {
                    dbRepository.areaDataDbSource.isProvinceCached(uniqueSlug)
                } catch (e: java.lang.Exception) {
                    false
                }
                // With cached province data the category picker opens with request code 110;
                // otherwise a recent area entry is inserted and the long-stay list opens.
                if (hasCategory) {
                    val intent = Intent(f.activity, SearchCategoryActivity::class.java)
                    intent.putExtra("from_search_box", true)
                    intent.putExtra("extra_from_home_search_widget", true)
                    intent.putExtra("from_long_stay", true)
                    intent.putExtra("open_search_category", true)
                    intent.putExtra("city_name", popularCity.hotelAreaName)
                    intent.putExtra("from_long_stay", true)
                    intent.putExtra("city_slug", popularCity.hotelAreaSlug)
                    intent.putExtra("city_unique_slug", popularCity.cityUniqueSlug)
                    // Without an attached activity, nothing is started in this branch.
                    if (f.activity != null) {
                        f.activity!!.startActivityForResult(intent, 110)
                        f.activity!!
                            .overridePendingTransition(R.anim.anim_slide_left, R.anim.anim_still)
                    }
                } else {
                    f.preferences!!
                    f.searchSharedVm.insertRecentAreaItemByUniqueSlug()
                    val activity = f.activity
                    if (activity != null) {
                        // lastHotelSlug is set on the application class before the long-stay list
                        // is opened.
                        BelmeLioApp.lastHotelSlug = "popular destination"
                        activity.application as BelmeLioApp
                        (activity.application as BelmeLioApp).openLongStayList(activity, "")
                    }
                }
            }
        }
    }
}
