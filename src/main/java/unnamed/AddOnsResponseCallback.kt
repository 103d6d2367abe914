/*
 * Takes the add-on list response for a booking review screen and pushes it into that activity. It
 * stores the add-ons and two counts, restores any earlier selection from the intent or an
 * incomplete booking, recomputes totals, and sorts each add-on by category into flags and lists.
 * Visible "eclc" add-ons become up to two inflated rows in the activity's two layouts. The other
 * categories go to AddonsFragment instances found by ID and set up with the shared add-on list.
 * Most state lives on the activity and on AddOnAnalytics, so this callback overwrites those fields
 * in place and ends by sending an analytics event.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.AddOnsListModel
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import androidx.core.content.ContextCompat
import unnamed.AddOnAnalytics
import android.text.Html
class AddOnsResponseCallback(
    private val activity: KoolKostReviewBookingActivity
) : Callback<AddOnsListModel> {
    /**
     * A transport failure only closes the progress dialog and sets autoSelectAddons; the add-on
     * fields on the activity keep whatever they held before.
     */
    override fun onFailure(call: Call<AddOnsListModel>, t: Throwable?) {
        activity.autoSelectAddons = true
        activity.dismissProgressDialog()
    }

    override fun onResponse(
        call: Call<AddOnsListModel>,
        response: Response<AddOnsListModel>
    ) {
        // The dialog is closed and autoSelectAddons is set before the checks below, so an
        // unsuccessful, empty or add-on-less response still ends the loading state and then does
        // nothing more.
        activity.dismissProgressDialog()
        activity.autoSelectAddons = true
        val data = response.body()?.data
        // Only the first element of data is used; a non-2xx status, a null body, an empty list or
        // null add_ons skips everything below.
        if (response.isSuccessful && data != null && data.size > 0 && data[0].add_ons != null) {
            val data_0 = data[0]
            activity.addOns = data_0.add_ons
            activity.roomId = data_0.adult_per_room
            activity.guestCount = data_0.num_of_nights
            // Runs after the three assignments above, so the pricing helper sees the freshly
            // stored list and the two counts taken from this response.
            AddOnSelectionUtil.AddOnMenuHelper.applyBestSellerGuestPricing(activity.addOns, activity.roomId, activity.guestCount )
            var addedAddOns: ArrayList<AddOn>? = ArrayList()
            // Zero stands for no tip chosen when neither source below supplies one.
            var tipAddOnSelectedId = 0
            // Previously chosen add-ons come from the intent, else from an incomplete booking
            val intent = activity.intent
            if (intent != null && intent.extras!!.containsKey("addons list")
                && intent.getSerializableExtra("addons list") != null
            ) {
                addedAddOns = intent.getSerializableExtra("addons list") as ArrayList<AddOn>?
                tipAddOnSelectedId = intent.getIntExtra("tip addon id", 0)
            } else {
                val incompleteBooking = activity.incompleteBooking
                if (incompleteBooking != null && activity.fromCompleteBooking) {
                    addedAddOns = incompleteBooking.getAddOnsList()
                    tipAddOnSelectedId = (incompleteBooking.getTipAddOnSelectedId())
                    // Cleared so that a later response in the same activity reads the incomplete
                    // booking's selection only once.
                    activity.fromCompleteBooking = false
                }
            }
            // Runs even when no earlier selection was found, and then receives a tip id of 0.
            AddOnAnalytics.setupTipAddOns(
                tipAddOnSelectedId,
                activity.addOns
            )

            // Which helper runs depends on the counts: with 2 saved add-ons and 5 in the response,
            // restoreSelectedState is used; with 6 saved and 5 in the response, saveSelectedState
            // is used. A null or empty saved list leaves the selection untouched.
            if (addedAddOns != null && addedAddOns!!.size > 0) {
                if (addedAddOns!!.size <= activity.addOns.size) {
                    AddOnSelectionUtil.restoreSelectedState(activity.addOns, addedAddOns!!)
                } else {
                    AddOnSelectionUtil.saveSelectedState(activity.addOns, addedAddOns!!)
                }
            }

            // Totals are computed only after the saved selection has been applied, so they include
            // it.
            AddOnSelectionUtil.calculateTotals(activity.addOns, false)

            // These analytics flags are reset on each successful response, and the eclc branch
            // below may turn tipsEnabled and addOnsRecommended back on.
            AddOnAnalytics.addOnFlag = true
            AddOnAnalytics.tipsEnabled= false
            AddOnAnalytics.addOnsRecommended = false


            // Fresh lists for each response keep entries from an earlier response from piling up.
            activity.selectedAddOns = ArrayList()
            activity.availableAddons = ArrayList()
            for (addOn in activity.addOns) {
                // Invisible add-ons of any category go to availableAddons. A visible one only
                // raises the flag tied to its category, and that flag decides below which fragment
                // is shown: tip sets extraAddonsPending, food sets breakfastAddonsPending,
                // insurance sets isGuestFlow, and any category other than these and eclc sets
                // foodAddonsPending. This callback only ever sets these flags to true.
                when (addOn.category) {
                    "tip" -> if (!addOn.is_invisible) {
                        activity.extraAddonsPending = true
                    } else {
                        activity.availableAddons.add(addOn)
                    }
                    "food" -> if (!addOn.is_invisible) {
                        activity.breakfastAddonsPending = true
                    } else {
                        activity.availableAddons.add(addOn)
                    }
                    "insurance" -> if (!addOn.is_invisible) {
                        activity.isGuestFlow = true
                    } else {
                        activity.availableAddons.add(addOn)
                    }
                    "eclc" -> {
                        if (!addOn.is_invisible) {
                            // A visible eclc add-on becomes a row only when is_user_selected_count
                            // is false and at least one is available.
                            if (!addOn.is_user_selected_count && addOn.available_quantity > 0) {
                                activity.selectedAddOns!!.add(addOn)
                            }
                            // The sub-category checks sit outside the quantity test, so a visible
                            // eclc add-on with sub_category 5 or 6 sets its analytics flag even
                            // when it gets no row.
                            if (addOn.sub_category == 5) {
                                AddOnAnalytics.tipsEnabled = true
                            }
                            if (addOn.sub_category == 6) {
                                AddOnAnalytics.addOnsRecommended = true
                            }
                        } else {

                            activity.availableAddons.add(addOn)
                        }
                    }
                    else -> if (!addOn.is_invisible) {
                        activity.foodAddonsPending = true
                    } else {
                        activity.availableAddons.add(addOn)
                    }
                }
            }
            if (!activity.selectedAddOns!!.isEmpty()) {
                // Put the second add-on first unless the first one is of sub-category 5
                if (activity.selectedAddOns!!.size > 1 && activity.selectedAddOns!![0].sub_category != 5) {
                    val mainAddon = activity.selectedAddOns!![0]
                    val secondAddon = activity.selectedAddOns!![1]
                    // Clearing and re-adding leaves exactly two items: [A, B, C] with A not of
                    // sub-category 5 becomes [B, A], and C is dropped.
                    activity.selectedAddOns!!.clear()
                    activity.selectedAddOns!!.add(secondAddon)
                    activity.selectedAddOns!!.add(mainAddon)
                }
                activity.mRootLayoutEcLc.visibility = View.VISIBLE
                // Both row containers are emptied first, so the childCount test at the end of the
                // loop starts from zero and no rows from an earlier response are kept.
                activity.mLayoutLc.removeAllViews()
                activity.mLayoutEc.removeAllViews()
                val inflater = LayoutInflater.from(activity)
                for (addOn in activity.selectedAddOns!!) {
                    // Inflated without a parent; the row is attached to one of the two layouts at
                    // the end of this iteration.
                    val packageView = inflater.inflate(R.layout.ec_lc_layout, null, false)
                    val tvTitle = packageView.findViewById<TextView>(R.id.tv_ec_title)
                    val subTitleTextView =
                        packageView.findViewById<TextView>(R.id.tv_ec_sub_title)
                    val btnAddRemove =
                        packageView.findViewById<TextView>(R.id.tv_ec_done_remove)
                    val amountTextView = packageView.findViewById<TextView>(R.id.tv_ec_amount)
                    val ecLcImageView =
                        packageView.findViewById<ImageView>(R.id.im_ec_addons_tile)
                    val ecLcCheckBox = packageView.findViewById<ImageView>(R.id.im_tick)
                    tvTitle.text = addOn.name
                    // Selection state is written onto the add-on itself. A pre-selected one starts
                    // checked, with quantity 1 and a remove-style button; any other starts
                    // unchecked, with quantity 0 and an add-style button.
                    if (addOn.pre_selected) {
                        ecLcCheckBox.visibility = View.VISIBLE
                        addOn.foodQuantity = 1
                        btnAddRemove.setBackgroundResource(R.drawable.gray_rect_bottom_round)

                        activity.dbHelper.setTextLabel(btnAddRemove, "pm_remove")
                        btnAddRemove.setTextColor(activity.resources.getColor(R.color.textColorPrimary2))
                        addOn.isChecked = true
                    } else {
                        ecLcCheckBox.visibility = View.GONE
                        btnAddRemove.setBackgroundResource(R.drawable.shape_red_rect_bottom_round)

                        activity.dbHelper.setTextLabel(btnAddRemove, "bs_add")
                        btnAddRemove.setTextColor(activity.resources.getColor(R.color.color_white))
                        addOn.foodQuantity = 0
                        addOn.isChecked = false
                    }
                    // A new MessageEvent is created for each row and handed to that row's click
                    // listener together with the add-on, tick and button views.
                    val ecLcAdapter = MessageEvent()

                    btnAddRemove.setOnClickListener(
                        AddOnClickListener2(
                            activity,
                            addOn,
                            ecLcAdapter,
                            ecLcCheckBox,
                            btnAddRemove
                        )
                    )

                    // The info icon and the title click handler are added only when info is
                    // non-empty; otherwise the title stays plain.
                    if (!addOn.info.isNullOrEmpty()) {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(tvTitle.context, R.drawable.ic_info_red_12x12),
                            null
                        )
                        tvTitle.setOnClickListener(AddOnInfoClickListener(activity,addOn))
                    }
                    // A null description leaves the subtitle as inflated; otherwise it is rendered
                    // from HTML in legacy mode.
                    addOn.description?.let {
                        subTitleTextView.text =
                            HtmlCompat2.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                    }
                    // The amount combines the URL-decoded currency and the price formatted for the
                    // user through the R.string.blank format.
                    amountTextView.text = activity.getString(
                        R.string.blank,
                        AppUtils.urlDecode(addOn.currency),
                        AppUtils.formatCurrencyForUser(
                            activity,
                            addOn.price
                        )
                    )
                    GlideImageLoader.loadImageWithError(
                        activity,
                        addOn.image_url,
                        ecLcImageView,
                        R.drawable.placeholder_kk_square_img
                    )
                    if (addOn.available_quantity < 1) {
                        val ecLcOverlay = packageView.findViewById<View>(R.id.view_hide)
                        ecLcOverlay.visibility = View.VISIBLE
                        ecLcOverlay.setOnClickListener(ViewHideListener(1))
                    }
                    // Only the first two add-ons are shown
                    if (activity.mLayoutEc.childCount < 1) {
                        activity.mLayoutEc.addView(packageView)
                    } else {
                        // The second row goes to mLayoutLc and the break ends the loop, so the
                        // eclc rows never exceed two.
                        activity.mLayoutLc.addView(packageView)
                        break
                    }
                }
            }
            // Pre-selected add-ons kept for the fragments start at their default_count rather than
            // at the 0 or 1 used for the eclc rows above.
            for (addOn in activity.availableAddons) {
                if (addOn.pre_selected) {
                    addOn.foodQuantity = (addOn.default_count)
                }
            }
            val fm = activity.supportFragmentManager
            // Each category flag either binds the fragment found by its container ID or hides that
            // container. A fragment field is not cleared here, so one bound by an earlier response
            // is still set up below.
            if (activity.breakfastAddonsPending) {
                activity.breakfastAddonsFragment = (fm.findFragmentById(R.id.addOnsFragmentFood)as AddonsFragment?)
            } else {
                activity.addOnsFragmentFood.visibility = View.GONE
            }
            if (activity.foodAddonsPending) {
                activity.extraBedFragment = (fm.findFragmentById(R.id.addOnsFragmentOther) as AddonsFragment?)
            } else {
                // When there is no add-on outside the named categories, the card around that
                // fragment is hidden too.
                activity.addOnsFragmentOther.visibility = View.GONE
                activity.cvOtherAddons.visibility = View.GONE
            }
            if (activity.isGuestFlow) {
                activity.breakfastFragment =
                    (fm.findFragmentById(R.id.addOnsFragmentInsurance)as AddonsFragment?)
            } else {
                activity.addOnsFragmentInsurance.visibility = View.GONE
            }
            if (activity.extraAddonsPending) {
                activity.addonsFragment = (fm.findFragmentById(R.id.addOnsFragmentTip)as AddonsFragment?)
            } else {
                activity.addOnsFragmentTip.visibility = View.GONE
            }
            // Every bound fragment receives the full add-on list, both counts, the booking salt
            // and a category key, and uses the activity as its listener; only the food fragment
            // also gets the hotel name and room type.
            activity.breakfastAddonsFragment?.let { breakfastFragment->
                breakfastFragment.setupAddOns(
                    activity.addOns,
                    activity.roomId,
                    activity.guestCount,
                    "food", activity.bookingSalt)
                breakfastFragment.setListener(activity)


                breakfastFragment.setBookingInfo(activity.booking.mHotelName,activity.booking.mRoomType)

            }
            activity.extraBedFragment?.let { extraBedFragment->
                extraBedFragment.setupAddOns(
                    activity.addOns,
                    activity.roomId,
                    activity.guestCount,
                    "other",
                    activity.bookingSalt
                )
                extraBedFragment.setListener(activity)
            }
            activity.breakfastFragment?.let { breakfastInsuranceFragment->
                breakfastInsuranceFragment.setupAddOns(
                    activity.addOns,
                    activity.roomId, activity.guestCount,
                    "insurance",
                    activity.bookingSalt
                )
                breakfastInsuranceFragment.setListener(activity)

            }
            // The summary label is set before the tip fragment's setup runs.
            activity.addonsFragment?.let { addonsFragment->
                AddOnAnalytics.selectedAddOnSummary = "bookingsummary"
                addonsFragment.setupAddOns(
                    activity.addOns,
                    activity.roomId,
                    activity.guestCount,
                    "tip",
                    activity.bookingSalt
                )
                addonsFragment.setListener(activity)
            }

            // The event properties hold the platform fee (only when the list is non-empty), a
            // fixed category and the add-on selections, and are all sent as the Booking Summary
            // Page event.
            val props = HashMap<String, Any?>()
            activity.addOns?.let { addOns ->
                if (addOns.size > 0)
                    AddOnAnalytics.putPlatformFee(addOns, props,activity.currencyCode)
            }
            props["Category"] = "KOOLKOST"
            AddOnAnalytics.putAddOnSelections(props, activity.addOns, true,false)
            AnalyticsUtils3.trackCleverTapEvent("Booking Summary Page", props)

        }
    }
}
