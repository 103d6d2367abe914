/*
 * Routes one Android view click to one of fourteen branches picked by an integer case id, so a
 * single listener class serves many screens and list rows. Each branch casts target and payload to
 * the concrete types it expects, so a case id paired with the wrong objects fails with a
 * ClassCastException at click time, not at construction. The listener keeps no state between
 * clicks. Each branch works on the state of its target (an activity, fragment, adapter, view
 * holder or dialog), then hands off to that object's listeners or view models, the default
 * EventBus, an Intent, or a deep-link router.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.longstay.view.activity.AllQuestionAnswerActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.Banner
import com.belmelio.app.model.FeedBackQuestion
import com.belmelio.app.model.FieldItem
import com.belmelio.app.model.RatingFeedback
import com.belmelio.app.model.apparea.GoogleRedPlaceModel
import com.belmelio.app.model.gc.purchase.GiftCardHistoryModelItem
import com.belmelio.app.promocode.model.PromosItem
import com.belmelio.app.rfb.model.EmployeeListModelItem
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.dialog.RateBookingDialog
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.ChatCallbacks
import com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener
import com.sendbird.android.UserMessage

/**
 * Click listener that runs one of several click handlers, chosen by [caseId],
 * on the given [target] with the given [payload].
 */
class SwitchClickListener(
    val caseId: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Dispatch depends only on caseId, so a given instance always takes the same branch because
     * caseId, target and payload are read-only. The clicked view is read only by case 4.
     */
    override fun onClick(view: View?) {
        when (caseId) {
            // Case 0 calls HotelListNavigator.openList with the navigator itself as the first
            // argument and the payload string as the second.
            0 -> HotelListNavigator.openList(target as HotelListNavigator, payload as String)
            1 -> {
                val activity = target as LongStayDetailPageActivity
                val questionAnswers = payload as ArrayList<*>
                // Reading dataModel first fails fast if it was never initialized
                if (activity.dataModel != null && questionAnswers != null && activity.roomPriceModel != null) {
                    // The receiving activity looks up these extras by their string keys, so
                    // renaming any key here must be matched wherever they are read.
                    val intent = Intent(activity, AllQuestionAnswerActivity::class.java)
                    intent.putExtra("qus_ans", questionAnswers)
                    intent.putExtra("slug_id", activity.siteId)
                    val dataModel: LongStayPropertyDetailsModel = activity.dataModel
                    intent.putExtra("kool_plan_type", dataModel.kool_plan_type)
                    intent.putExtra("property_type", dataModel.accommodation_type)
                    intent.putExtra("hotel_name", dataModel.name)
                    intent.putExtra("city", dataModel.city)
                    intent.putExtra("room_details", activity.roomPriceModel)
                    activity.startActivity(intent)
                }
            }
            2 -> {
                val holder = target as PromoViewHolder
                val promoItem = payload as PromosItem
                // The position is read when the click happens and passed to the holder's listener
                // together with the promo item.
                val adapterPosition = holder.getAdapterPosition()
                holder.mListener.onPromoClick(promoItem, adapterPosition)
            }
            3 -> {
                val adapter = target as EmployeeListAdapter
                val employeeListItem = payload as EmployeeListModelItem
                val activity = adapter.listener as BookingSummaryActivity
                // The chosen employee is stored on the activity before onEmployeeSelected runs, so
                // that callback and anything it triggers see the new value.
                activity.employee = employeeListItem
                // The floating employee view is swapped
                // for the selected-employee layout.
                activity.float_employee.setVisibility(View.GONE)
                activity.employee_list_layout.setVisibility(View.VISIBLE)
                // The keyboard is hidden and focus leaves the email field, then
                // bookingDetailsLoaded is reset to false before onEmployeeSelected gets the same
                // item.
                activity.hideKeyboard(activity.emailId)
                activity.emailId.clearFocus()
                activity.bookingDetailsLoaded = false
                activity.onEmployeeSelected(employeeListItem)
            }
            4 -> {
                val adapter = target as FeedbackQuestionAdapter
                val feedbackQuestion = payload as FeedBackQuestion
                // Only a CheckBox tap changes selection. A click from any other view skips
                // straight to posting the current state.
                if (view is CheckBox) {
                    if (view.isChecked()) {
                        val selectedPositions = adapter.selectedPositions
                        if (selectedPositions != null) {
                            // Checking appends the question's id to selectedPositions, so the list
                            // holds ids, not adapter positions.
                            selectedPositions.add(feedbackQuestion.id)
                        }
                        feedbackQuestion.selected = true
                        // A question whose type is "text", in any letter case, turns
                        // selectionEnabled on when checked and off when unchecked. Other types
                        // leave the flag alone.
                        if (feedbackQuestion.question_type.equals("text", ignoreCase = true)) {
                            adapter.selectionEnabled = true
                        }
                    } else {
                        feedbackQuestion.selected = false
                        val selectedPositions = adapter.selectedPositions
                        if (selectedPositions != null) {
                            // Unchecking looks up the index of the id and removes by that index,
                            // so only the first matching entry is dropped.
                            val index = selectedPositions.indexOf(feedbackQuestion.id)
                            selectedPositions.removeAt(index)
                        }
                        if (feedbackQuestion.question_type.equals("text", ignoreCase = true)) {
                            adapter.selectionEnabled = false
                        }
                    }
                }
                // Subscribers receive a plain list: the count of selected ids, then the flag. For
                // example, with ids [3, 7] selected and a text question checked, it posts [2,
                // true]. If selectedPositions is null, only the flag is posted and the list has
                // one element.
                val eventData = ArrayList<Any>()
                val selectedPositions = adapter.selectedPositions
                if (selectedPositions != null) {
                    eventData.add(selectedPositions.size)
                }
                eventData.add(adapter.selectionEnabled)
                EventBus.getDefault().post(eventData)
            }
            5 -> {
                val holder = target as RatingQuestionAdapter.QuestionViewHolder
                val ratingFeedback = payload as RatingFeedback
                // bindingAdapter is the adapter the holder was bound by. It is cast back to
                // RatingQuestionAdapter to reach its feedback lists and listener.
                val adapter = holder.bindingAdapter as RatingQuestionAdapter
                // Membership decides the toggle. A feedback already in selectedFeedbacks is
                // removed and its label unselected; otherwise it is added and highlighted.
                val contains = adapter.selectedFeedbacks.contains(ratingFeedback)
                val selectedFeedbacks = adapter.selectedFeedbacks
                val feedbacks = adapter.feedbacks
                val label = holder.label
                if (contains) {
                    selectedFeedbacks.remove(ratingFeedback)
                    label.setSelected(false)
                    holder.updateSelectedStyle(false)
                    // On deselect, onSelectionChanged(false) fires only when the feedback is the
                    // last one in feedbacks, and onOtherSelected then fires for every deselect.
                    val lastIndex = feedbacks.lastIndex
                    val i = feedbacks.indexOf(ratingFeedback)
                    if (i == lastIndex) {
                        val selectionListener = adapter.listener
                        if (selectionListener != null) {
                            selectionListener.onSelectionChanged(false)
                        }
                    }
                    val otherListener = adapter.listener
                    if (otherListener != null) {
                        otherListener.onOtherSelected()
                    }
                } else {
                    selectedFeedbacks.add(ratingFeedback)
                    label.setSelected(true)
                    holder.updateSelectedStyle(true)
                    // Selecting the last feedback signals onSelectionChanged(true), and selecting
                    // any earlier one signals onOtherSelected instead. For example, with four
                    // feedbacks lastIndex is 3, so tapping index 3 takes the first path and index
                    // 1 takes the second.
                    val lastIndex = feedbacks.lastIndex
                    val i = feedbacks.indexOf(ratingFeedback)
                    if (i == lastIndex) {
                        val selectionListener = adapter.listener
                        if (selectionListener != null) {
                            selectionListener.onSelectionChanged(true)
                        }
                    } else {
                        val selectionListener = adapter.listener
                        if (selectionListener != null) {
                            selectionListener.onOtherSelected()
                        }
                    }
                }
            }
            6 -> {
                val adapter = target as FlashSaleBannerAdapter
                val holder = payload as CountdownBannerViewHolder
                // NO_POSITION is returned while the holder is detached or its
                // removal is pending layout. Such clicks are dropped rather than passed to the
                // listener.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    val adapterPosition = holder.getAdapterPosition()
                    // The adapter itself is passed with a null view, so the listener cannot rely
                    // on its view argument. A null listener makes the click do nothing.
                    adapter.listener?.onItemClick(adapter, null, adapterPosition)
                }
            }
            7 -> {
                val fragment = target as HomeFragment
                val banner = payload as Banner
                // The banner's link is parsed into a Uri and routed with the "homepage" source tag
                // through the fragment's hosting activity.
                val mTargetLink = banner.mTargetLink
                try {
                    val uriParse = Uri.parse(mTargetLink)
                    DeepLinkRouter.handleDeepLink(fragment.activity, uriParse, "homepage")
                } catch (e: Exception) {
                    // Any exception from parsing or routing is swallowed. It is logged with the
                    // fragment's class tag only when preferences exist and Crashlytics reporting
                    // is enabled.
                    val preferences = fragment.appPreferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                    }
                }
            }
            8 -> {
                val dialog = target as RateBookingDialog
                val dialogView = payload as View
                val otherET = ViewIds.otherET
                // The keyboard is hidden for the "other" text field before that field's text is
                // read as the review comment. Both steps look up the same id inside dialogView.
                dialog.hideSoftKeyboard(dialogView.findViewById<EditText>(otherET))
                val strGetOptionValueOfEditText = dialogView.findViewById<EditText>(otherET).getText().toString()
                val mutableMapOf = HashMap<String, String>()
                val bookingId = dialog.bookingId
                // Without a booking id nothing is sent, and the click has no effect beyond hiding
                // the keyboard.
                if (bookingId != null) {
                    mutableMapOf.put("booking_id", bookingId)
                    // Every request value is a string: the rating goes through toString(),
                    // publish_anonymous is the literal "false", and locale comes from the user
                    // session.
                    mutableMapOf.put("rating", dialog.ratingValue.toString())
                    mutableMapOf.put("comments", strGetOptionValueOfEditText)
                    mutableMapOf.put("publish_anonymous", "false")
                    val s = dialog.userSession.locale
                    mutableMapOf.put("locale", s)
                    // The selected feedbacks come from the adapter of the options RecyclerView
                    // inside dialogView, which must be a RatingQuestionAdapter.
                    val adapter = dialogView.findViewById<RecyclerView>(ViewIds.rateOptionsRV).adapter
                    val questionsAdapter = adapter as RatingQuestionAdapter
                    val selectedFeedbacks = questionsAdapter.selectedFeedbacks
                    for (ratingFeedback in selectedFeedbacks) {
                        val ratingQuestion = ratingFeedback.ratingQuestion
                        // Each selected feedback adds its ratingQuestion as a key with the value
                        // "1". Because the map is a HashMap, two feedbacks with the same question
                        // text produce a single entry.
                        mutableMapOf.put(ratingQuestion, "1")
                    }
                    // ReviewStatusObserver is given the view, the comment text and the selected
                    // feedbacks, and the dialog serves as the lifecycle owner for the observation.
                    AppUtilities.launchWithResult(QueryParams(mutableMapOf)).observe(dialog, ReviewStatusObserver(dialogView, strGetOptionValueOfEditText, selectedFeedbacks, dialog))
                }
            }
            9 -> {
                val adapter = target as GcPurchaseHistoryAdapter
                val giftCardHistoryModelItem = payload as GiftCardHistoryModelItem
                val clickListener = adapter.clickListener
                val giftCardsOrderId = giftCardHistoryModelItem.gift_cards_order_id.toString()
                val status = giftCardHistoryModelItem.status
                val hideVoucherScreen = giftCardHistoryModelItem.hide_voucher_screen
                // The whole history item is handed to the adapter's clickListener.
                clickListener.onGcHistoryClick(giftCardHistoryModelItem)
            }
            10 -> {
                val activity = target as VerifyOtpActivity
                val binding = payload as VerifyOtpBinding
                val verifyOtpViewModel = activity.verifyOtpViewModel
                // trackingFlag is set on the view model before the continue button's action runs.
                // Navigation to "verifyEmail" happens only after that action returns.
                verifyOtpViewModel.trackingFlag = true
                binding.continueButton.container.onAction()
                activity.navigateTo("verifyEmail")
            }
            11 -> {
                val holder = target as ProfileViewHolder2
                val field = payload as FieldItem
                // The profile is saved before focus moves to the location field. Then a
                // ProfileViewModelAction built from the view model and the field's backendKey runs
                // through doOnIO.
                holder.profileSharedVm.saveProfile()
                holder.binding.locationEt.requestFocus()
                val backendKey = field.backendKey
                val viewModel = holder.profileSharedVm
                viewModel.doOnIO(ProfileViewModelAction(viewModel, backendKey))
            }
            12 -> {
                val holder = target as SearchItemViewHolder
                val googleRedPlaceModel = payload as GoogleRedPlaceModel
                holder.searchVm.locationSelectedType = "google_place"
                val viewModel = holder.searchVm
                viewModel.searchViewType = "search_view_user_search"
                // Rank is one-based, so the item at absolute position 0 is recorded as "1". The
                // location type, view type and rank are all set before selectAreaItem so that call
                // sees them.
                viewModel.rank = (holder.getAbsoluteAdapterPosition() + 1).toString()
                viewModel.selectAreaItem(googleRedPlaceModel)
            }
            else -> {
                // Every caseId outside 0 to 12, including negative ones, lands here. The holder
                // is the chat's click callback (MessageClickListener): a text message's link tap.
                val listener = target as ChatCallbacks.ClickCallback
                val message = payload as UserMessage
                // openLink receives the whole UserMessage rather than a URL taken from it.
                listener.openLink(message)
            }
        }
    }
}
