/*
 * Routes a view click to one of fourteen handlers, chosen by the integer kind given at
 * construction. Each handler casts target and argument to the types that its kind expects. A
 * mismatched pair therefore throws ClassCastException only when the view is clicked, not when the
 * listener is created. Handlers open screens with intent extras, forward the click to adapter or
 * fragment callbacks, update selection state, or restart SMS code retrieval, and several also send
 * analytics events. The instance keeps no state besides its three constructor values.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.app.Dialog
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.longstay.model.UpcomingVisitsModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.RatingFeedback
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.RewardFilterModel
import com.belmelio.app.ui.activity.VoucherCodeActivity
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.ReferAndEarnFragment
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment
import com.belmelio.app.databinding.ActivityVerifyOtpBinding
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.google.android.gms.auth.api.phone.SmsRetriever

import java.util.HashMap

/**
 * kind selects the handler in onClick, and target and argument carry the objects that handler
 * casts; for example, kind 0 expects a LongStayListActivity and a HotelModel.
 */
class ClickDispatcher4(val kind: Int, val target: Any, val argument: Any) : View.OnClickListener {
    /**
     * Opens the hotel's detail page with a scene transition, then sends analytics. The activity's
     * own intent is retargeted and filled when it exists, so any extras it already carried reach
     * the detail page as well.
     */
    private fun openLongStayDetail(view: View) {
        val activity = target as LongStayListActivity
        val model = argument as HotelModel

        val imgHotel = view.findViewById<View>(R.id.img_hotel)
        val intent = activity.intent ?: Intent()
        intent.setClass(activity, LongStayDetailPageActivity::class.java)
        intent.putExtra("hotel_image", model.mImage)
        intent.putExtra("hotel_name", model.mName)
        intent.putExtra("rating", model.mRating)
        intent.putExtra("rating_text", model.mRatingText)
        intent.putExtra("slug", model.mSlug)
        intent.putExtra("source", "Long Stay List Page")

        // img_hotel is looked up inside the clicked view, so the transition animates that card's
        // image.
        val options = ActivityTransitionOptions.makeSceneTransition(activity, imgHotel)
        ContextCompat.startActivity(activity, intent, options.toBundle())

        // Search type 0 is reported as the around-you screen, and any other value as the hotel
        // search screen.
        if (LongStaySession.get().mSearchTypeLongStay == 0) {
            AnalyticsUtils3.sendGaCategoryAction("Hotel Search Screen", "Click and select any hotel on around you screen")
        } else {
            AnalyticsUtils3.sendGaCategoryAction("Hotel Search Screen", "Click and select any hotel on hotel search screen")
        }

        // Analytics errors are caught after the detail page has been started, and they are logged
        // only when the activity's preferences enable crash reporting.
        try {
            val cleverTapAttributes = HashMap<String, String>()
            cleverTapAttributes["Hotel name"] = AnalyticsUtils3.valueOrNullString(model.mName)
            cleverTapAttributes["Location Selected"] = AnalyticsUtils3.valueOrNullString(activity.mAreaDetail)
            AnalyticsUtils3.trackCleverTapEvent("mapview_property_card_click", cleverTapAttributes)
        } catch (e: Exception) {
            val preferences = activity.preferences
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
            }
        }
    }

    /**
     * The visit's name and coordinates go to the fragment, which opens directions under the given
     * event label.
     */
    private fun openUpcomingVisitLocation() {
        val fragment = target as LSUpcomingBookingFragment
        val model = argument as UpcomingVisitsModel
        fragment.openDirections(model.hotelName, model.latitude, model.longitude,
                "Homepage_UpcomingSiteVisit_Clicked")
    }

    /**
     * The adapter gets both the holder and the clicked view so it can mark that slot as chosen.
     */
    private fun selectArrivalTime(view: View) {
        (target as BookingArrivalTimeActivity.ArrivalTimeAdapter)
                .selectSlot(argument as BookingArrivalTimeActivity.ArrivalTimeViewHolder, view)
    }

    /**
     * Nothing happens without a listener. The position is read from the holder at click time and
     * can be RecyclerView.NO_POSITION while the holder is being removed.
     */
    private fun notifyItemClick() {
        val adapter = target as PartnerOfferAdapter
        val holder = argument as PartnerOfferViewHolder
        val listener = adapter.listener
        listener?.onItemClick(adapter, holder.offerImage, holder.adapterPosition)
    }

    /**
     * Posting to the view's queue makes the DispatchTask of kind 4 run after this click callback
     * has returned.
     */
    private fun postHolderClick(view: View) {
        val adapter = target as HotelAreaAdapter3
        val holder = argument as RecyclerView.ViewHolder
        view.post(DispatchTask(4, adapter, view, holder))
    }

    /**
     * Uses the same deferral as postHolderClick, but holder.adapterPosition is read when the
     * posted block runs, not at the moment of the click.
     */
    private fun postDeferredHolderClick(view: View) {
        val adapter = target as HotelListAdapter3
        val holder = argument as RecyclerView.ViewHolder
        view.post { adapter.listener.onItemClick(adapter, holder.itemView, holder.adapterPosition) }
    }

    /**
     * Free-night coupons open the voucher screen for the reward token with request code 40; every
     * other subcategory is claimed in place. The match ignores case, so FREE_NIGHT_COUPON also
     * takes the coupon path.
     */
    private fun claimReferralReward() {
        val fragment = target as ReferAndEarnFragment
        val data = argument as ReferralRewardData
        if (data.rewardSubCategory.equals("free_night_coupon", true)) {
            try {
                // The voucher screen is started only while the fragment has a host activity and is
                // added, not detached and not being removed.
                if (fragment.activity != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                    val intent = Intent(fragment.activity, VoucherCodeActivity::class.java)
                    intent.putExtra("reward_token", data.token)
                    intent.putExtra("Source", "referral_reward_screen")
                    val rewardImgUrl = data.rewardImgUrl
                    intent.putExtra("reward_image", rewardImgUrl ?: "")
                    fragment.startActivityForResult(intent, 40)
                }
            } catch (e: Exception) {
                val preferences = fragment.appPreferences
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                }
            }
        } else {
            // Rewards are disabled first, and buildClaimQuery receives the token before
            // claimReward runs with the fragment in both parameter slots.
            fragment.setRewardsEnabled(false)
            fragment.viewModel.buildClaimQuery(data.token)
            fragment.viewModel.claimReward(fragment, fragment)
            val cleverTapAttributes = HashMap<String, String?>()
            cleverTapAttributes["type"] = data.rewardCategory
            cleverTapAttributes["source"] = "refer_earn_screen"
            AnalyticsUtils3.trackCleverTapEvent("referral_reward_claimed", cleverTapAttributes)
        }
    }

    /**
     * A null value or title is passed as an empty string, and nothing happens when the adapter has
     * no listener.
     */
    private fun selectRewardFilter() {
        val adapter = target as RewardFilterAdapter
        val model = argument as RewardFilterModel
        adapter.listener?.onFilterChosen(model.value ?: "", model.title ?: "")
    }


    /**
     * The dialog is closed before the fragment is told that the action was confirmed.
     */
    private fun dismissBookingDialog() {
        val fragment = target as MyBookingsFragment
        val dialog = argument as Dialog
        dialog.dismiss()
        fragment.onDialogActionConfirmed()
    }

    private fun notifyOptionSelected() {
        val listener = target as OptionAdapter.Listener
        val holder = argument as OptionAdapter.OptionViewHolder
        listener.onOptionSelected(holder.item)
    }


    /**
     * Toggles the tapped feedback in the adapter's selected set and restyles its label to match.
     * The last entry in feedbacks is handled apart: with four feedbacks, the one at index 3
     * reports through onSelectionChanged, while indexes 0 to 2 report through onOtherSelected.
     */
    private fun toggleFeedback() {
        val holder = target as RatingQuestionAdapter.QuestionViewHolder
        val feedback = argument as RatingFeedback
        val adapter = holder.bindingAdapter as RatingQuestionAdapter
        // Membership is checked once before any change, so a single click either removes the
        // feedback or adds it, never both.
        val selected = adapter.selectedFeedbacks.contains(feedback)
        val selectedFeedback = adapter.selectedFeedbacks
        val feedbackText = holder.label
        if (selected) {
            selectedFeedback.remove(feedback)
            feedbackText.isSelected = false
            holder.updateSelectedStyle(false)
            // The last option has its own callback
            if (adapter.feedbacks.indexOf(feedback) == adapter.feedbacks.size - 1) {
                adapter.listener?.onSelectionChanged(false)
            }
            adapter.listener?.onOtherSelected()
        } else {
            selectedFeedback.add(feedback)
            feedbackText.isSelected = true
            holder.updateSelectedStyle(true)
            // Selecting the last option fires only onSelectionChanged, while deselecting it fires
            // onSelectionChanged and onOtherSelected.
            if (adapter.feedbacks.indexOf(feedback) == adapter.feedbacks.size - 1) {
                adapter.listener?.onSelectionChanged(true)
            } else {
                adapter.listener?.onOtherSelected()
            }
        }
    }


    /**
     * The fragment handles the clicked view first, and then the layout of the root view passed as
     * argument is refreshed.
     */
    private fun handleMainViewClick(view: View) {
        val fragment = target as MainFragment
        val rootView = argument as View
        fragment.onItemViewClicked(view)
        fragment.refreshLayout(rootView)
    }


    /**
     * Flags the request as a resend, clears the typed code and turns auto-read off until the SMS
     * Retriever client reports that it has started. The retriever is started before
     * generateTokenForOtp asks for a new code.
     */
    private fun resendOtp() {
        val activity = target as VerifyOtpActivity
        val binding = argument as ActivityVerifyOtpBinding
        activity.verifyOtpViewModel.isResendRequested = true
        binding.otpView.clearOtp()
        activity.verifyOtpViewModel.autoReadEnabled = false
        val client = SmsRetriever.getClient(activity)
        val task = client.startSmsRetriever()
        // Auto-read is turned back on only on success; a failure goes to FailureListenerDispatcher
        // instead, and this lambda does not run.
        val callback: (Void?) -> Unit = { activity.verifyOtpViewModel.autoReadEnabled = true }
        task.addOnSuccessListener(SuccessListenerAdapter(callback))
                .addOnFailureListener(FailureListenerDispatcher(activity, 20))
        activity.generateTokenForOtp("verifyPhoneNumber")
    }


    /**
     * Stores how the city was chosen on the shared search view model, then selects it. isPopular
     * is nullable, so null counts as an official area.
     */
    private fun selectCity() {
        val cityData = target as ProvinceListEntity
        val holder = argument as CityViewHolder
        if (cityData.isPopular == true) {
            holder.searchVm.locationSelectedType = "popular_area"
        } else {
            holder.searchVm.locationSelectedType = "official_area"
        }
        holder.searchVm.searchViewType = "search_view_user_search"
        // The rank is one-based: the first row, at absolute position 0, is stored as "1", and
        // NO_POSITION (-1) would be stored as "0".
        val position = (holder.absoluteAdapterPosition + 1).toString()
        val searchSharedVm = holder.searchVm
        // The position is stored before the city is selected.
        searchSharedVm.rank = position
        searchSharedVm.selectAreaItem(cityData)
    }


    /**
     * Any kind outside 0 to 12 falls through to selectCity, which still casts target to
     * ProvinceListEntity.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> openLongStayDetail(view)
            1 -> notifyOptionSelected()
            2 -> openUpcomingVisitLocation()
            3 -> selectArrivalTime(view)
            4 -> notifyItemClick()
            5 -> toggleFeedback()
            6 -> postHolderClick(view)
            7 -> postDeferredHolderClick(view)
            8 -> selectRewardFilter()
            9 -> handleMainViewClick(view)
            10 -> claimReferralReward()
            11 -> dismissBookingDialog()
            12 -> resendOtp()
            else -> selectCity()
        }
    }
}
