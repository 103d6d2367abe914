/*
 * Routes every click to one of twelve actions chosen by the integer kind given at construction.
 * The target and data objects are cast to the types that kind expects, so a kind paired with
 * objects of other types throws ClassCastException on the first click. The listener keeps no state
 * of its own: each branch calls into the target and its view models, adapters or screens. Kinds
 * from 0 to 11 have their own branches, and any other value, negative ones included, falls to the
 * final branch that opens a file message.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.longstay.model.UpcomingVisitsModel
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BookingCancelQuestion
import com.belmelio.app.model.FieldItem
import com.belmelio.app.model.PmListModel
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.help.Question
import com.belmelio.app.ui.activity.ReferAndEarnActivity
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.ChatCallbacks
import com.sendbird.android.FileMessage
import java.util.HashMap

class ClickDispatcher2 constructor(
    private val kind: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The position is read at click time rather than stored, so a holder that is
                // unbound or pending removal yields NO_POSITION and the click is dropped.
                val position = (data as ItemListAdapter.ItemViewHolder).bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    (target as ItemListAdapter).onItemClick((target.getItems()[position]))
                }
            }
            1 -> {
                (target as QuestionListAdapter.QuestionViewHolder2).listener.onQuestionSelected(
                    data as Question
                )
            }
            2 -> {
                // The membership flag is turned off before the activity closes, and the "Close"
                // nudge is tracked only when the activity is a KKInAppDialogActivity.
                val activity = data as Activity
                (target as InAppPopupAdapter).bookingSession.setRedClubMembershipEnabled(false)
                if (activity is KKInAppDialogActivity) activity.trackRedClubNudge("Close")
                activity.finish()
            }

            3 -> (target as LSUpcomingBookingFragment).callProperty(
                (data as UpcomingVisitsModel).contactNo,
                "Homepage_UpcomingSiteVisit_Clicked"
            )
            4 -> {
                (target as BookingCancelReasonAdapter).run {
                    val params = HashMap<String, Any>()
                    // The rank is one-based; a question at index 2 is sent as 3, and a question
                    // missing from the list gives indexOf -1 and so rank 0.
                    params["rank"] = questions.indexOf(data as BookingCancelQuestion) + 1
                    // Missing values are sent as the text "null", so the analytics map never holds
                    // a null.
                    params["reason"] = data.name ?: "null"
                    params["hotel code"] = mHotelCode ?: "null"
                    params["Booking ID"] = bookingId ?: "null"
                    params["Category"] = AnalyticsUtils3.fetchAnalyticsCategory(comingFrmKK)
                    AnalyticsUtils3.trackCleverTapEvent("bookingdetails_cancelbooking_takedeal_clicked", params)
                    // The selection callback runs only after the event is tracked, and is skipped
                    // when no listener is set.
                    questionListener?.onSelected(
                        data.id
                    )
                }
            }
            5 -> (target as ReferralRewardViewHolder).mListener.onRewardClicked(
                data as ReferralRewardData
            )
            6 -> (target as MainFragment).run {
                hideKeyboard(view)
                selectKoolkostTab(data as View)
            }
            7 -> {
                val banner = target as Banner
                (data as ReferralBannerFragment).run {
                    // A banner that is not clickable ignores the click, and the fragment's tag is
                    // passed as the source of the referral screen.
                    if (banner.mIsBannerClickable) {
                        startActivity(Intent(activity, ReferAndEarnActivity::class.java).apply {
                            putExtra("key-source", this@run.tag)
                        })
                    }
                }
            }
            8 -> (target as VerifyOtpActivity).run {
                val otpBinding = data as VerifyOtpBinding
                // The loading flag and the WhatsApp flag are set and the phone input is cleared
                // before navigating, so the next screen sees this state.
                verifyOtpViewModel.isLoading = true
                otpBinding.phoneLayout.phoneInput.clear()
                verifyOtpViewModel.isForWhatsapp = true
                navigateTo("verifyPhoneNumber")
            }
            9 -> {
                (target as PnItemViewHolder).run {
                    (data as PmListModel).let { pmListModel ->
                        binding.run {
                            confirmBtn.text = viewModel.getPropertyCodeWithId()
                            phoneVerifyGrp.setVisible("101" == pmListModel.mParentC)
                            // The list model is handed to the background action only while the box
                            // is checked; the selected flag is copied from the box either way.
                            if (checkBox.isChecked) viewModel.doOnIO(SetListModelAction(viewModel, pmListModel))
                            pmListModel.isSelected = checkBox.isChecked
                            // The previous promo map is read before updatePromoItems runs, so the
                            // comparison below uses the earlier choice.
                            val chosenMap = viewModel.promoItemsLiveData.value
                            viewModel.updatePromoItems()
                            val map = HashMap<String, String?>()
                            map["MU"] = pmListModel.mChildC.toString()
                            // The comparison is case-sensitive; when the chosen "MU" equals this
                            // item's code the map is emptied, so clicking the chosen item again
                            // posts an empty selection.
                            if (chosenMap != null && chosenMap["MU"].equals(
                                    map["MU"],
                                    false
                                )
                            ) {
                                map.clear()
                            }
                            viewModel.doOnIO {
                                // postValue is used because this runs on the background
                                // dispatcher, and null values become empty strings in the posted
                                // copy.
                                viewModel.promoItemsLiveData.postValue(HashMap(map.mapValues { it.value.orEmpty() }))
                            }
                        }
                    }
                }
            }
            10 -> (target as ProfileViewHolder4).run {
                val fieldItem = data as FieldItem
                // The profile is saved and the password field focused before the background action
                // for this field's backend key is queued.
                profileSharedVm.saveProfile()
                binding.passwordEt.requestFocus()
                val backendKey: String = fieldItem.backendKey
                profileSharedVm.doOnIO(ProfileSharedVmAction(profileSharedVm, backendKey))
            }
            11 ->{
                val holder = target as SearchResultViewHolder
                data as HotelItemEntity
                holder.searchVm.run {
                    locationSelectedType = "related_properties"
                    searchViewType = "search_view_user_search"
                    // The rank is the one-based absolute position as text, so the first row gives
                    // "1".
                    val count=holder.absoluteAdapterPosition.plus(1).toString()
                    rank = count
                    selectAreaItem(data)
                }

            }
            else -> {
                (target as ChatCallbacks.ClickCallback).openFile(data as FileMessage)
            }
        }
    }
}
