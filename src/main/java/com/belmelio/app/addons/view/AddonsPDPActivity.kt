/*
 * Shows the add-ons offered for a selected room, together with a summary of the hotel, room and
 * rate plan. onCreate copies the booking details and add-on list from the intent extras into
 * fields, sends a visit event, hands the list to the embedded AddonsFragment, then fills the
 * header labels and rate-plan chips. The fragment reports selections back through onAddOnSelected,
 * which rebuilds the fragment from the same stored fields. That is why the fields must be filled
 * before any callback can arrive.
 */
package com.belmelio.app.addons.view

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.model.RatePlan
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.util.RoundRectCornerImageView
import unnamed.AddOnAnalytics
import unnamed.AnalyticsUtils3
import unnamed.BadFeedbackClickListener
import unnamed.GlideImageLoader

class AddonsPDPActivity : BaseActivity(), AddonsFragment.AddOnsListener {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var guestCount = 0
    var ratePlan: RatePlan? = null
    var nights = 0
    var addOnsFragment: AddonsFragment? = null
    var adultCount = 0
    /**
     * Set to an empty list at the start of onCreate, so it is initialised before any fragment
     * callback reads it.
     */
    lateinit var addOnsData: ArrayList<AddOn>
    var freeSiteAddonIds: ArrayList<Int>? = ArrayList()
    var imageUrl: String? = ""
    var hotelName: String? = ""
    var roomType: String? = ""
    var bookingSalt: String? = ""
    /**
     * The selected add-on itself is not read here; the fragment is set up again from the stored
     * list, counts and salt, and the listener is re-attached.
     */
    override fun onAddOnSelected(addOn: AddOn) {
        if (addOnsFragment == null)
            return
        addOnsFragment?.setupAddOns(addOnsData, adultCount, nights, "pdp_page", "addonuptake", bookingSalt)
        addOnsFragment?.addOnsListener = this

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addons_p_d_p)
        setupToolbar(false, true)

        // init
        addOnsFragment = supportFragmentManager.findFragmentById(R.id.addOnsFragment) as AddonsFragment?
        addOnsData = ArrayList()

        // set data
        if (intent != null) {
            // With no extras, every field keeps its default: zero counts, a null rate plan and
            // empty strings, so the rate-plan chip block below is skipped.
            val bundle = intent.extras
            if (bundle != null) {
                bookingSalt = bundle.getString("booking_salt")
                hotelName = bundle.getString("hotel_name")
                roomType = bundle.getString("room_type")
                imageUrl = bundle.getString("image_url")
                // Bundle.getInt returns 0 for a missing key, so a missing guest count later
                // selects the plain breakfast label.
                guestCount = bundle.getInt("guest_count")
                adultCount = bundle.getInt("adultd")
                freeSiteAddonIds = bundle.getIntegerArrayList("extra_free_site_addon_array")
                nights = bundle.getInt("nights")
                ratePlan = bundle.getSerializable("rate_plan") as RatePlan?
                addOnsData = bundle.getSerializable("pdpAddonsList") as ArrayList<AddOn>
                // This sets a shared flag in AddOnAnalytics before the visit event is built.
                AddOnAnalytics.pdpOpened = true

                // analytics
                val analyMap = HashMap<String, Any>()
                analyMap["Search ID"] = AnalyticsUtils3.valueOrNullString(mPref.getSearchId())
                analyMap["hotel code"] = AnalyticsUtils3.valueOrNullString(mPref.propertyCode)
                // The event is sent only when there are add-ons. Each add-on adds a key of its
                // name plus " addon available", for example an add-on named "Spa" with
                // available_quantity 2 gives "Spa addon available" = true. Two add-ons with the
                // same name share one key, and the later one wins.
                if (addOnsData.isNotEmpty()) {
                    analyMap["ancillaryscreen_abtest"] = "B"
                    for (update in addOnsData) {
                        analyMap[update.name + " addon available"] = update.available_quantity > 0
                    }
                    AnalyticsUtils3.trackCleverTapEvent("ancillaryscreen_visited", analyMap)
                }

                addOnsFragment?.setupAddOns(addOnsData, adultCount, nights, "pdp_page", "addonuptake", bookingSalt)
                addOnsFragment?.addOnsListener = this
                // Booking info reaches the fragment only when both hotel name and room type are
                // non-null.
                hotelName?.let { name ->
                    roomType?.let { type -> addOnsFragment?.setBookingInfo(name, type) }
                }

            }
        }

        // activity setup
        showTitle(mDbHelper.getTranslation("add_ons"))

        // property setup
        mDbHelper.setTextLabel(findViewById(R.id.tvRoomTypeHeader), "aou_selected_room")
        mDbHelper.setTextLabel(findViewById(R.id.tvAddToMyBooking), "aou_add_booking")
        // When no extras were passed, this stays the empty default.
        findViewById<TextView>(R.id.tvname).text = hotelName
        findViewById<TextView>(R.id.tvAddToMyBooking).setOnClickListener(BadFeedbackClickListener(this, 3))
        // Each chip gets a label, and in most branches a background drawable. Drawable failures
        // are swallowed, so the label is still set.
        if (ratePlan != null) {
            if (ratePlan!!.pah) {
                mDbHelper.setTextLabel(findViewById(R.id.txt_plan_payment_type), "pm_pay_at_hotel")
                try {
                    findViewById<TextView>(R.id.txt_plan_payment_type).background = ContextCompat.getDrawable(this,
                        R.drawable.selector_room_properties)

                } catch (ex: Exception) {
                }

            } else {
                try {
                    findViewById<TextView>(R.id.txt_plan_payment_type).background = ContextCompat.getDrawable(this,
                        R.drawable.selector_room_prop_grey)
                } catch (ex: Exception) {
                }
                mDbHelper.setTextLabel(findViewById(R.id.txt_plan_payment_type), "pm_pay_now")
            }

            // A plan that is not non-refundable is labelled full or partial refundable from
            // fullRefundable. Only the non-refundable case gets the grey background.
            if (!ratePlan!!.nonRefundable) {
                if (ratePlan!!.fullRefundable)
                    mDbHelper.setTextLabel(findViewById(R.id.txt_plan_refundable_type), "full_refundable")
                else
                    mDbHelper.setTextLabel(findViewById(R.id.txt_plan_refundable_type), "refundable")
                try {
                    findViewById<TextView>(R.id.txt_plan_refundable_type).background = ContextCompat.getDrawable(
                        this, R.drawable.selector_room_properties)

                } catch (ex: Exception) {
                }

            } else {
                try {
                    findViewById<TextView>(R.id.txt_plan_refundable_type).background = ContextCompat.getDrawable(
                        this,
                        R.drawable
                            .selector_room_prop_grey)
                } catch (ex: Exception) {
                }
                mDbHelper.setTextLabel(findViewById(R.id.txt_plan_refundable_type), "non_refundable")
            }
            // All three chips are marked selected, whatever branch set their labels.
            findViewById<TextView>(R.id.txt_plan_payment_type).isSelected = true
            findViewById<TextView>(R.id.txt_plan_refundable_type).isSelected = true
            findViewById<TextView>(R.id.txt_plan_breakfast_type).isSelected = true
            // If the plan includes breakfast and the guest count is positive, "###" in the
            // translation is replaced by the count, for example 2 gives "... for 2". With a count
            // of 0 the generic label is used. Only the room-only case switches the chip to the
            // grey background.
            if (ratePlan!!.breakfastCount > 0) {
                if (guestCount > 0) {
                    val breakfastText = mDbHelper.getTranslation("rp_breakfast_included_for")
                    val finalText = breakfastText.replace("###", guestCount.toString(), ignoreCase = false)
                    findViewById<TextView>(R.id.txt_plan_breakfast_type).text = finalText

                } else mDbHelper.setTextLabel(findViewById(R.id.txt_plan_breakfast_type), "rp_breakfast_included")
            } else {

                try {
                    findViewById<TextView>(R.id.txt_plan_breakfast_type).background = ContextCompat.getDrawable(
                        this,
                        R.drawable.selector_room_prop_grey)


                } catch (ex: Exception) {
                }
                mDbHelper.setTextLabel(findViewById(R.id.txt_plan_breakfast_type), "room_only")
            }
        }

        // set image
        GlideImageLoader.loadHotelThumbnail(this, imageUrl, findViewById<RoundRectCornerImageView>(R.id.imRoomImage), false)
    }
}
