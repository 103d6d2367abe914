/*
 * Runs one of several screen actions when a view is clicked, chosen by the kind number given at
 * construction. Each branch casts first and second to the pair of types it expects, so the caller
 * must build the listener with a matching kind and pair. A mismatch throws ClassCastException only
 * when the view is tapped. The listener holds no state beyond these three values; every branch
 * reads and changes state owned by its targets, such as dialogs, adapters and the long-stay
 * session.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.intf.HotelAreaItem
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.NPSQuestionResponse
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.activity.search.SearchHotelAreaCategoryActivity
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialogNew
import com.belmelio.app.ui.sendbirdgc.groupchannel.ChatCallbacks
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatAdapter
import com.sendbird.android.FileMessage
import androidx.core.content.ContextCompat
import unnamed.Logger3 as DebugLog
import java.util.HashMap

/**
 * Click listener shared by several screens; [kind] selects the action, [first] and [second] carry its inputs.
 */
class DispatchingClickListener2(
        val kind: Int,
        val first: Any?,
        val second: Any?,
    ) : View.OnClickListener {
        /**
         * The clicked view is read only by kinds 6, 9 and 12; the other branches work from first
         * and second alone.
         */
        override fun onClick(view: View) {
            // Kinds 0 and 1 have no branch here, so they reach the final file-message branch along
            // with every other unlisted kind.
            when (kind) {
                2 -> {
                    val dialog = first as AlertDialog?
                    val activity = second as LSRequestCallBackActivity
                    // A dismiss failure is swallowed so that the result is still set and the
                    // activity still finishes; a null dialog skips straight to that.
                    if (dialog != null) {
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {

                        }
                    }
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }

                3 -> {
                    val activity = first as LongStayDetailPageActivity
                    val salesNo = second as String
                    val param = HashMap<String, Any>()
                    param["source"] = "hoteldetail"
                    param["Category"] = "KOOLKOST"
                    param["type"] = "whatsappchat"
                    // location is force-unwrapped, so a null location throws before any event is
                    // sent or WhatsApp opens. Name and property type are added only when
                    // non-empty.
                    param["location"] = activity.location!!
                    if (!TextUtils.isEmpty(activity.dataModel.name)) param["Hotel name"] =
                        activity.dataModel.name
                    if (!TextUtils.isEmpty(activity.dataModel.accommodation_type)) param["Property Type"] =
                        activity.dataModel.accommodation_type
                    // The same event name and map go to all three trackers before the chat opens.
                    // Then the inactivity timer restarts and the lead popup is shown.
                    AnalyticsUtils3.trackEventMap("help_selected", param)
                    AnalyticsUtils3.trackCleverTapEvent("help_selected", param)
                    AnalyticsUtils3.logAppsFlyerEvent("help_selected", param)

                    AppUtils.openWhatsApp(activity, salesNo)
                    activity.resetInactivityTimeout()
                    activity.showInterestPopup("leadUser", null, null)
                }

                4 -> {
                    val fragment = first as LSUpcomingBookingFragment
                    val booking = second as CheckInModel.Booking
                    // The fixed label is passed as the event source for the directions the
                    // fragment opens from the booking's name and coordinates.
                    fragment.openDirections(booking.mHotelName, booking.mLatitude, booking.mLongitude, "Homepage_Upcoming_Booking_Clicked")
                }

                5 -> {
                    val feedbackDialog = first as ListingFeedbackDialog
                    val vm = second as SearchSharedVm?
                    val binding = feedbackDialog.binding
                    val context = feedbackDialog.activity
                    // Checks run in order: a visible but empty other field, then no network, then
                    // an empty selection. The first two return before the done button is rewired
                    // at the end of this branch; the third still rewires it.
                    if (feedbackDialog.binding.otherEdittxt.visibility == View.VISIBLE && binding.otherEdittxt.text.isEmpty()) {
                        Toast.makeText(
                            context,
                            DbHelper.getInstance(context).getLabel("other_required"),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return
                    }
                    if (!VolleyNetworkManager.isNetworkConnected(context)) {
                        Toast.makeText(
                            context,
                            DbHelper.getInstance(context).getLabel("ad_no_network"),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return
                    }
                    val selectedFeedback = feedbackDialog.selectedFeedback
                    var review = binding.otherEdittxt.text.toString()
                    val strings = feedbackDialog.strings
                    if (selectedFeedback.isNotEmpty()) {
                        binding.progressBar.visibility = View.VISIBLE
                        var mapString = selectedFeedback.toString()
                        val session = LongStaySession.get()
                        val preferences = feedbackDialog.preferences
                        // This runs before the fallback below, so a search type of 2 inserts the
                        // recent item even if the type is reset to 0 next. A null vm skips it.
                        if (session.mSearchTypeLongStay == 2) vm?.insertRecentPropertyItemBySlug()
                        // With no area detail, the session is set to the near-me label and search
                        // type 0, which steers the location choice below to the area slug.
                        if (TextUtils.isEmpty(session.mAreaDetailLongStay)) {
                            session.mAreaDetailLongStay = strings.getLabel("koolkost_near_me")
                            session.mSearchTypeLongStay = 0
                        }
                        // Search type 2 prefers the searched area slug and any other type the area
                        // slug. Either falls back to the preferences' popular slug when empty.
                        val location: String? = if (session.mSearchTypeLongStay == 2) {
                            if (!TextUtils.isEmpty(session.mSearchAreaSlugLongStay)) session.mSearchAreaSlugLongStay else preferences.getLongStayPopularAreaSlug()
                        } else {
                            if (!TextUtils.isEmpty(session.mAreaSlugLongStay)) session.mAreaSlugLongStay else preferences.getLongStayPopularAreaSlug()
                        }
                        if (review == "" || review.isEmpty()) {
                            review = ""
                        }
                        val parent: HashMap<String, Any> = HashMap<String, Any>()
                        // The analytics map always uses the area slug, whatever the search type,
                        // and writes the text null when a session value is missing.
                        parent["Location Selected"] = LongStaySession.get().mAreaSlugLongStay ?: "null"
                        parent["Hotel name"] = LongStaySession.get().mHotelNameLongStay ?: "null"
                        parent["Feedback"] = mapString
                        parent["Category"] = "KOOLKOST"
                        parent["source"] = "listingpage"
                        AnalyticsUtils3.trackCleverTapEvent("listingpage_feedback_submit", parent)
                        val repository = feedbackDialog.repository
                        val reviewRequest: HashMap<String, Any> = HashMap<String, Any>()
                        val param1: HashMap<String, String> = HashMap<String, String>()
                        val jsonParam = JsonObject()
                        if (!selectedFeedback.isEmpty()) {
                            mapString = selectedFeedback.toString()
                            // Strips the first and last characters of the selection's text and
                            // turns = into :. For example, a text of {clean=1, wifi=0} becomes
                            // clean:1, wifi:0. Texts of three characters or fewer are kept whole
                            // before the replacement.
                            if (mapString.length > 3) mapString =
                                    mapString.substring(1, mapString.length - 1)
                            param1["response"] =
                                    mapString.replace("=", ":", false)
                            param1["feedback_type"] = "longstay_list_feedback"
                            param1["location"] = location ?: ""
                            // The free-text feedback key is only added when the review is
                            // non-empty. Location is sent as an empty string when no slug was
                            // found.
                            if (!(review == null || review.isEmpty())) param1["feedback"] = review
                            for ((key, value) in param1) {
                                jsonParam.addProperty(key, value)
                            }
                        }
                        val jsonString = jsonParam.toString()
                        // The JSON is not sent as is: it is encoded with repository.mPref.getTmpData()
                        // and placed under the single "data" key.
                        reviewRequest["data"] = AppUtil.encryptAndEncode(jsonString, repository.mPref.getTmpData())

                        // The request result is observed with the dialog's activity as the
                        // lifecycle owner and handed to DispatchingCallback with the dialog and
                        // kind 0.
                        AppUtilities.launchWithResult(SubmitFeedbackRequest(reviewRequest))
                            .observe(context, DispatchingCallback(feedbackDialog, 0))
                    } else {
                        Toast.makeText(
                            context,
                            strings.getLabel("selset_atleat_one"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Reached on every path that passed the first two checks; it makes the dialog
                    // itself the done button's click listener.
                    binding.doneButton.setOnClickListener(feedbackDialog)
                }

                6 -> {
                    val adapter = first as ArrivalTimeAdapter
                    val holder = second as ArrivalTimeAdapter.ArrivalTimeViewHolder
                    // The tapped holder's shown text becomes the selected time before the adapter
                    // updates the selection with the tapped view.
                    adapter.selectedTime = holder.timeText.getText().toString()
                    adapter.selectView(view)
                }

                7 -> {
                    val holder = first as AddArrivalPlanAdapter.AddArrivalPlanViewHolder
                    val adapter = second as AddArrivalPlanAdapter
                    // The hour picker takes the adapter's hourArr value; nothing else changes.
                    holder.binding.hourPicker.value = adapter.hourArr
                }

                8 -> {
                    val holder = first as NpsQuestionAdapter.NpsQuestionViewHolder
                    val csnpsFeedback = second as NPSQuestionResponse.CSNPSFeedback
                    // The good option is highlighted and the bad one cleared, whether or not the
                    // question has answers.
                    holder.goodLayout.setSelected(true)
                    holder.goodText.setSelected(true)

                    holder.badLayout.setSelected(false)
                    holder.badText.setSelected(false)

                    // With no answers only the highlight changes. Otherwise the first answer's
                    // ratingQuestion becomes the selected answer, held once in feedbacks.
                    if (csnpsFeedback.answer.size > 0) {
                        val adapter = holder.bindingAdapter as NpsQuestionAdapter
                        adapter.feedbacks.remove(csnpsFeedback)
                        csnpsFeedback.selectedAnswer = csnpsFeedback.answer.get(0).ratingQuestion
                        adapter.feedbacks.add(csnpsFeedback)
                    }
                }


                9 -> {
                    val adapter = first as PartnerOfferAdapter
                    val holder = second as PartnerOfferViewHolder
                    // A holder not bound to a position, for example one removed while the tap was
                    // pending, is ignored instead of reporting NO_POSITION to the listener.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                        adapter.listener.onItemClick(adapter, view, holder.adapterPosition)
                    }
                }
                10 -> {
                    val clickListener = first as HotelAreaAdapter
                    val hotelAreaItem = second as HotelAreaItem

                    // Throws unless the adapter's listener is a SearchHotelAreaCategoryActivity. The
                    // selection is tracked before it is applied.
                    val activity = clickListener.clickListener as SearchHotelAreaCategoryActivity
                    activity.trackLocationSelection(hotelAreaItem)
                    activity.onAreaSelected(hotelAreaItem)
                }
                11 -> {
                    val fragment = first as ApartmentFragment
                    val binding = second as ListingDetailBinding

                    val listener = fragment.activity as? View.OnClickListener
                    // Behaves as a click on the share text, handled by the host activity. Nothing
                    // happens when the host is not a click listener.
                    listener?.onClick(binding.shareText)
                }

                12 -> {
                    val dialog = first as RatePreviousStayDialogNew
                    val rateBinding = second as RateTextViewBinding

                    val context = dialog.context
                    // Nothing happens without a context. Otherwise the earlier choice, when both
                    // its container and text are stored, loses its background and returns to the
                    // unselected colour before the tapped cell is highlighted and stored.
                    if (context != null) {
                        val prevContainer = dialog.selectedContainer
                        if (prevContainer != null) {
                            val prevTextView = dialog.selectedText
                            if (prevTextView != null) {
                                val unselectedTextColor = ContextCompat.getColor(
                                    view.context,
                                     R.color.manrope_black
                                )
                                prevContainer.background = null
                                prevTextView.setTextColor(unselectedTextColor)
                            }
                        }

                        val selectedDrawable =
                            ContextCompat.getDrawable(context, R.drawable.rounded_rect_pink_4dp)
                        val selectedTextColor = ContextCompat.getColor(context, R.color.btnTextColor)
                        rateBinding.llRate.background = selectedDrawable
                        rateBinding.tvRate.setTextColor(selectedTextColor)

                        dialog.selectedContainer = rateBinding.llRate
                        dialog.selectedText = rateBinding.tvRate

                        // A cell whose tag is not an Int stops here: it stays highlighted, but no
                        // screen opens and the dialog stays shown.
                        val selectedValue = rateBinding.llRate.tag as? Int ?: return

                        val chk: Int = selectedValue
                        DebugLog.d("chk", chk.toString() + "")
                        // Without a booking no rating screen opens, but the dialog can still be
                        // dismissed below.
                        if (dialog.booking != null) {
                            val bundle = Bundle()
                            bundle.putString("booking-id", dialog.booking!!.mBookingIdMaster.toString() + "")
                            bundle.putString("hotel_name", dialog.booking!!.mHotelName)
                            bundle.putInt("selected_rating", chk)
                            bundle.putString("source", "Home-Rate Previous")
                            bundle.putString("checkout_date", dialog.booking!!.mCheckOutDate)

                            var intent: Intent? = null
                            // uiFlow 0 opens RateBookingActivity. Any other value opens
                            // NewRateBookingActivity and passes the flow along as extra_ui_flow.
                            if (dialog.booking!!.uiFlow == 0) {
                                intent = Intent(dialog.activity, RateBookingActivity::class.java)
                            } else {
                                intent = Intent(dialog.activity, NewRateBookingActivity::class.java)
                                bundle.putInt("extra_ui_flow", dialog.booking!!.uiFlow)
                            }

                            intent.putExtras(bundle)
                            // The screen starts only when there is an activity, but the rating
                            // event is tracked either way.
                            if (dialog.activity != null) {
                                dialog.activity!!.startActivity(intent)
                            }
                            AnalyticsUtils3.trackRatingStay(
                                dialog.booking!!.uiFlow,
                                "Home-Rate Previous"
                            )
                        }
                        // Dismissal is skipped unless the dialog is added and neither detached nor
                        // removing, and its activity is neither finishing nor destroyed.
                        if (dialog.activity != null && !dialog.isDetached &&
                            !dialog.isRemoving &&
                            dialog.isAdded
                        ) {
                            if (!dialog.activity!!
                                    .isFinishing && !dialog.activity!!
                                    .isDestroyed
                            ) {
                                dialog.dismiss()
                            }
                        }
                    }
                }

                13 -> {
                    val widget = first as PropertyFilterViewHolder
                    val entity = second as PropertyCategoryFilterEntity?

                    val filterVm = widget.propertyFilterVm
                    // A null entity is passed on as it is, together with the holder's filter view
                    // model.
                    FilterSelectAction(filterVm, entity).invoke()
                }

                else -> {
                    // Every kind outside 0 to 13 lands here: the chat's file-message tap.
                    val listener = first as ChatCallbacks.ClickCallback
                    val message = second as FileMessage

                    listener.openFile(message)
                }
            }
        }
    }
