/*
 * Routes each LiveData emission to one of four screens, chosen by the callbackType given at
 * construction. The target and extra values are cast to the types that branch expects: a long-stay
 * view model with its callback, the feedback activity with a reference holding the feedback text,
 * the incomplete-booking fragment with its query map, or the price breakup dialog with its query
 * map. Each branch reads the emitted Resource2 status and changes that screen's loading, success
 * or error state. Because the casts are unchecked, the observer must be built with target and
 * extra values that match its callbackType.
 */
package unnamed

import android.app.ProgressDialog
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.DiscountDetail
import com.belmelio.app.model.ExclusiveDealPriceBreakupResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity
import com.belmelio.app.ui.fragment.KkIncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.dialog.ExclusiveDealPriceBreakupDialog
import com.belmelio.app.util.CrashlyticsCustomException

import androidx.lifecycle.Observer
import java.util.ArrayList
import kotlin.jvm.internal.Ref.ObjectRef
import java.util.HashMap

// Response status codes: 90 = success, 91 = loading, 92 = error.
class ResultObserver(
    val callbackType: Int,
    val target: Any,
    val extra: Any,
) : Observer<Any?> {
    /**
     * Picks the branch from callbackType, not from the emitted value. A mismatched target or extra
     * fails with a ClassCastException on the first emission.
     */
    override fun onChanged(o: Any?) {
        when (callbackType) {
            0 -> {
                // Branch 0 passes hotel list results to the long-stay callback and mirrors them
                // into the view model's hotelListResult.
                val vm = target as LongStayDetailViewModel
                val cb = extra as LongStayDetailViewModel.LongStayCallback
                val response = o as Resource2<*>
                when (response.status) {
                    90 -> {
                        val data = response.data
                        // The callback gets the list before hotelListResult is updated, so it runs
                        // before any observer of that LiveData sees the new value.
                        cb.onHotelListLoaded(data as HotelListModel?, 0)
                        // Wraps the same data in a fresh Resource2 with status 90 instead of
                        // storing the incoming object.
                        vm.hotelListResult.value = Resource2(90, data)
                    }
                    // While loading, hotelListResult is cleared to null rather than set to a
                    // loading resource, so its observers must accept null.
                    91 -> vm.hotelListResult.value = null
                    92 -> {
                        vm.hotelListResult.value = null
                        cb.onHotelListError()
                    }
                }
            }
            1 -> {
                // Branch 1 handles a feedback submission. The response may be null, and then no
                // status matches and nothing happens.
                val activity = target as KKFeedbackActivity
                // The element of this reference holds the feedback text, which is read only when
                // the submission succeeds.
                val feedbackRef = extra as ObjectRef<*>
                val response = o as Resource2<*>?
                when (response?.status) {
                    91 -> activity.showWaitDialog(true)
                    92 -> {
                        activity.dismissProgressDialog()
                        // The error branch is only reached with a non-null response, since a null
                        // response gives a null status.
                        val errorMessage = response!!.message
                        if (!errorMessage.isNullOrEmpty()) {
                            // The toast is skipped when the server message is null or empty, but
                            // the error is still logged below.
                            Toast.makeText(activity.applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
                        }
                        val prefs = activity.preferences
                        if (prefs != null && prefs.isCrashlyticsEnabled()) {
                            // Crashlytics logging runs only when preferences exist and report it
                            // as enabled. The same guard repeats before every log call in this
                            // observer.
                            ErrorLogger2()
                            ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException(errorMessage))
                        }
                    }
                    90 -> {
                        activity.dismissProgressDialog()
                        // On success, the feedback banner is hidden through preferences before the
                        // analytics event and the confirmation popup.
                        activity.preferences.hideKkFeedbackBanner()
                        val message = feedbackRef.element as String?
                        val props = HashMap<String, Any?>()
                        // The elvis operator stores the literal string "null" so the analytics map
                        // always has a value for the location and hotel keys.
                        props["Location Selected"] = LongStaySession.get().mAreaSlugLongStay ?: "null"
                        props["Hotel name"] = LongStaySession.get().mAreaDetailLongStay ?: "null"
                        props["Feedback"] = message
                        props["Category"] = "KOOLKOST"
                        props["source"] = activity.source
                        AnalyticsUtils3.trackCleverTapEvent("sharefeedback_submitted", props)
                        // All three popup strings come from the local database by localization
                        // key, not from Android resources.
                        val title = activity.dbHelper.getLocalizedString("np_feedback_submitted")
                        val positiveText = activity.dbHelper.getLocalizedString("ry_thank_you")
                        val negativeText = activity.dbHelper.getLocalizedString("ad_ok")
                        PopupDialogBuilder(activity).apply {
                            this.title = positiveText
                            iconRes = R.drawable.ic_upvote_bg
                            this.message = title
                            this.positiveText = negativeText
                            isIconShow = true
                            // Confirming the popup runs CallbackAdapter built with the activity
                            // and code 16.
                            positiveListener = { CallbackAdapter(activity, 16).onConfirm() }
                        }.show()
                    }
                }
            }
            2 -> {
                // Branch 2 loads an encrypted availability payload for the incomplete-booking
                // widget and opens the booking review from it.
                val fragment = target as KkIncompleteBookingWidgetFragment
                val queryParam = extra as HashMap<*, *>
                val response = o as Resource2<*>
                when (response.status) {
                    90 -> {
                        fragment.dismissProgressDialog()
                        // The action button is re-enabled on success, error and again before
                        // opening the review, reversing the disable done while loading.
                        fragment.binding?.actionButton?.isEnabled = true
                        val dataResponse = response.data as DataModelResponse?
                        var model: HotelAvailabilityModel? = null
                        // Decryption is attempted only when the response carries a non-empty data
                        // string. Otherwise model stays null and the early return below applies.
                        if (dataResponse != null && !TextUtils.isEmpty(dataResponse.data)) {
                            try {
                                val encrypted = dataResponse.data
                                // The temporary value stored in preferences is the key passed to
                                // decryptAndDecode. The error branch clears it with
                                // setTmpData(null).
                                val token = fragment.preferences.getTmpData()
                                val decrypted = AppUtil.decryptAndDecode(encrypted, token)
                                model = Gson().fromJson(decrypted, HotelAvailabilityModel::class.java)
                            } catch (e: Exception) {
                                val prefs = fragment.preferences
                                if (prefs != null && prefs.isCrashlyticsEnabled()) {
                                    ErrorLogger2()
                                    ErrorLogger2.logException(e, AppUtil.classTag(fragment))
                                }
                                model = null
                            }
                        }
                        val availability = model
                        // Without a parsed model that has mBooking, the method returns here, so
                        // neither openReviewBooking nor handleError runs.
                        if (availability?.mBooking == null) return
                        try {
                            val button: Button? = fragment.binding?.actionButton
                            button?.isEnabled = true
                            if (availability.mBooking != null) {
                                fragment.openReviewBooking(availability)
                            }
                        } catch (e: Exception) {
                            // The Crashlytics check reads AppPreferences from the fragment context
                            // here instead of fragment.preferences, and it is skipped if the
                            // fragment is detached.
                            if (fragment.context != null &&
                                AppPreferences.getInstance(fragment.context).isCrashlyticsEnabled()
                            ) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                            }
                        }
                        // Reached after the review step whether it succeeded or threw.
                        fragment.handleError()
                    }
                    91 -> {
                        // The progress dialog is created lazily on the first loading emission and
                        // then reused.
                        if (fragment.progressDialog == null) {
                            val hostContext = fragment.context
                            fragment.progressDialog = ProgressDialog(hostContext)
                        }
                        try {
                            // The isShowing check keeps repeated loading emissions from calling
                            // show again on an already visible dialog.
                            if (!fragment.progressDialog!!.isShowing) {
                                fragment.progressDialog!!.setMessage("")
                                fragment.progressDialog!!.setCancelable(false)
                                fragment.progressDialog!!.show()
                            }
                        } catch (e: Exception) {
                            val prefs = fragment.preferences
                            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(fragment), "exception", e)
                            }
                        }
                        val button: Button? = fragment.binding?.actionButton
                        // The button stays disabled until a success or error emission enables it
                        // again.
                        button?.isEnabled = false
                    }
                    92 -> {
                        // On error the widget is fully hidden: alpha goes to zero and visibility
                        // to GONE after handleError runs.
                        fragment.dismissProgressDialog()
                        fragment.binding?.actionButton?.isEnabled = true
                        fragment.handleError()
                        fragment.binding?.incompleteBookingLayout?.alpha = 0.0f
                        fragment.binding?.incompleteBookingLayout?.visibility = View.GONE
                        fragment.preferences.setTmpData(null)
                        val errorMessage = response.message
                        // The raw server message is shown in an info dialog on the host activity,
                        // even if it is null.
                        UiUtils.showInfoDialog(fragment.hostActivity, errorMessage)
                        val prefs = fragment.preferences
                        if (prefs != null && prefs.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(fragment), "onIncompleteBookingDataFailure Exception---- $errorMessage", null)
                        }
                        val prefs2 = fragment.preferences
                        if (prefs2 != null && prefs2.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            val tag = AppUtil.classTag(fragment)
                            // Builds one detail string of a fixed prefix, the message, then the
                            // query map's keys and values. For example, message "timeout" with a
                            // map {a=1} gives "...timeout and--------  keys:- [a] and values:
                            // [1]".
                            val detail = ViewCacheHelper.concatThree(
                                "Error fetching BreakfastSaleViewModel fetchHotelList EXCEPTION------------------",
                                errorMessage,
                                " and--------  keys:- "
                            ).append(queryParam.keys).append(" and values: ").append(queryParam.values).toString()
                            ErrorLogger2.logApiError(tag, CrashlyticsCustomException(detail))
                        }
                    }
                }
            }
            else -> {
                // The else branch handles every other callbackType and fills the exclusive deal
                // price breakup dialog from the response.
                val fragment = target as ExclusiveDealPriceBreakupDialog
                val query = extra as HashMap<*, *>
                val response = o as Resource2<*>?
                when (response?.status) {
                    // While loading, confirm is disabled and the spinner is shown. Only the
                    // success branch enables confirm again.
                    91 -> {
                        (fragment.findCachedViewById(ViewIds2.confirmBtn) as Button).isEnabled = false
                        (fragment.findCachedViewById(ViewIds.pbLoading) as ProgressBar).visibility = View.VISIBLE
                    }
                    92 -> {
                        (fragment.findCachedViewById(ViewIds.pbLoading) as ProgressBar).visibility = View.GONE
                        (fragment.findCachedViewById(ViewIds2.confirmBtn) as Button).isEnabled = false
                        val prefs = fragment.appConfig
                        if (prefs != null && prefs.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            // The query map's keys and values are added to the logged detail to
                            // record which request failed.
                            val detail = "Error fetching fetchPriceBreakup  EXCEPTION------------------" +
                                response!!.message + " and --------- keys:- " + query.keys +
                                " and values: " + query.values
                            ErrorLogger2.logApiError(AppUtil.classTag(fragment), CrashlyticsCustomException(detail))
                        }
                    }
                    90 -> {
                        (fragment.findCachedViewById(ViewIds.pbLoading) as ProgressBar).visibility = View.GONE
                        val adapter = fragment.discountListAdapter
                        // Both !! operators require a non-null response and data on success.
                        val data = response!!.data!! as ExclusiveDealPriceBreakupResponse
                        // The discount adapter gets the currency code as its amountPattern and the
                        // symbol separately. The add-on adapter gets the symbol in its
                        // currencyCode field.
                        adapter.amountPattern = data.currency
                        val adapter2 = fragment.discountListAdapter
                        adapter2.currencySymbol = data.currencySymbol
                        fragment.addOnListAdapter
                        data.currency
                        val addOnAdapter = fragment.addOnListAdapter
                        addOnAdapter.currencyCode = data.currencySymbol
                        val symbol = data.currencySymbol
                        val totalSaving = data.currentDiscount
                        // The savings title and text are set only for a positive currentDiscount.
                        // At zero or below those views keep their previous content.
                        if (totalSaving > 0.0) {
                            fragment.localizer.setTextLabel(fragment.findCachedViewById(ViewIds.savingsTitleTV) as TextView, "bk_cancel_booking_savings_title")
                            val text = fragment.localizer.getLocalizedString("bk_total_savings")
                            val amount = data.currency
                            val formatted = AppUtils.formatCurrency(totalSaving, amount)
                            // Replaces the ### placeholder with symbol, space and formatted
                            // amount. For example, symbol Rp and formatted 150,000 turn "Saved
                            // ###" into "Saved Rp 150,000".
                            val replaced = text.replace("###", "" + symbol + ' ' + formatted, ignoreCase = false)
                            (fragment.findCachedViewById(ViewIds.savingsTV) as TextView).text = replaced
                        }
                        (fragment.findCachedViewById(ViewIds.roomNightTitleTV) as TextView).text =
                            TextUtils.concat(
                                data.noOfRoom.toString(), " ",
                                fragment.localizer.getLocalizedString("sh_rooms"), " x ",
                                data.noOfNight.toString(), " ",
                                fragment.localizer.getLocalizedString("pm_nights")
                            )
                        // The catch covers both a null gross amount (from !!) and a formatting
                        // failure, and then shows gross.toString() instead.
                        val gross = data.grossAmount
                        val formattedGross = try {
                            AppUtils.formatCurrency(gross!!, data.currency)
                        } catch (e: Exception) {
                            gross.toString()
                        }
                        (fragment.findCachedViewById(ViewIds.roomNightValueTV) as TextView).text =
                            "$symbol $formattedGross"
                        // Here only NumberFormatException falls back to the raw value.
                        val payable = data.lastPayableAmount
                        val formattedPayable = try {
                            AppUtils.formatCurrency(payable!!, data.currency)
                        } catch (e: NumberFormatException) {
                            payable.toString()
                        }
                        (fragment.localizer.setTextLabel(
                            fragment.findCachedViewById(ViewIds.previousPayableAmountTV) as TextView,
                            "bk_last_payable_amount"
                        ))
                        (fragment.findCachedViewById(ViewIds.previousPayableAmountValueTV) as TextView).text =
                            "$symbol $formattedPayable"
                        val net = data.displayNetAmount
                        val formattedNet = try {
                            AppUtils.formatCurrency(net!!, data.currency)
                        } catch (e: NumberFormatException) {
                            net.toString()
                        }
                        (fragment.localizer.setTextLabel(
                            fragment.findCachedViewById(ViewIds.newPayableAmountTV) as TextView,
                            "bk_new_payable_amount"
                        ))
                        (fragment.findCachedViewById(ViewIds.newPayableAmountValueTV) as TextView).text =
                            "$symbol $formattedNet"
                        // Searches the discount list for the first entry keyed deal_discount,
                        // pulls it out for its own row, and leaves the rest for the adapter.
                        val discounts = data.discountTypes
                        var exclusiveDeal: DiscountDetail? = null
                        val discountIterator = discounts!!.iterator()
                        while (discountIterator.hasNext()) {
                            val discount = discountIterator.next()
                            if (discount.key == "deal_discount") {
                                // The loop breaks right after removing, so the iterator is never
                                // advanced over the changed collection.
                                discounts.remove(discount)
                                exclusiveDeal = discount
                                break
                            }
                        }
                        // If no deal_discount entry exists, dealAmount is null, the !! below
                        // throws, and the catch shows "null".
                        val dealAmount = exclusiveDeal?.value
                        val formattedDeal = try {
                            // A successful format shows the value as dash, symbol, space and
                            // amount. For example, value 50000 with symbol Rp shows "-Rp " and the
                            // formatted 50000.
                            AppUtils.formatCurrency(dealAmount!!.toDouble(), data.currency)
                        } catch (e: Exception) {
                            dealAmount.toString()
                        }
                        (fragment.localizer.setTextLabel(
                            fragment.findCachedViewById(ViewIds2.dealDiscountTitleTV) as TextView,
                            exclusiveDeal?.key
                        ))
                        (fragment.findCachedViewById(ViewIds2.dealDiscountValueTV) as TextView).text =
                            StringBuilder().append(fragment.context?.getString(R.string.dash)).append(symbol).append(' ').append(formattedDeal).toString()
                        // The add-on rows are built in a new list that the adapter then receives.
                        val addOns: MutableList<AddOn> = ArrayList()
                        if (data.ucmPurchaseAmount != null) {
                            val ucm = data.ucmPurchaseAmount!!
                            if (ucm > 0.0) {
                                // A positive UCM purchase amount is inserted at index 0, so it
                                // appears before the server's add-ons. A zero or null amount adds
                                // no row.
                                addOns.add(0, AddOn("ucm_purchase_amount", ucm))
                            }
                        }
                        if (data.addOns != null) {
                            addOns.addAll(data.addOns!!)
                        }
                        // The promo code is set on the discount adapter only when present.
                        // Otherwise the adapter keeps any earlier value.
                        if (data.promoCode != null) {
                            val adapter3 = fragment.discountListAdapter
                            val promoCode = data.promoCode
                            if (promoCode != null) {
                                adapter3.promoCode = promoCode
                            }
                        }
                        val discountAdapter = fragment.discountListAdapter
                        // The adapter receives the discount list after deal_discount was removed.
                        // Items are appended to whatever the adapter already holds, not replaced.
                        discountAdapter.items.addAll(discounts)
                        discountAdapter.notifyDataSetChanged()
                        val addOnListAdapter = fragment.addOnListAdapter
                        addOnListAdapter.items.addAll(addOns)
                        // Both adapters are refreshed before confirm is enabled, so confirm
                        // becomes available only after the lists show the loaded breakup.
                        addOnListAdapter.notifyDataSetChanged()
                        (fragment.findCachedViewById(ViewIds2.confirmBtn) as Button).isEnabled = true
                    }
                }
            }
        }
    }
}
