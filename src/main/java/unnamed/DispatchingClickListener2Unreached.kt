package unnamed

// Cases of DispatchingClickListener2 that nothing in the tree builds and whose screens are not in the
// tree or do the work themselves: 5 the long-stay listing feedback dialog (ListingFeedbackDialog, not
// in the tree; KKFeedbackActivity is the written long-stay feedback screen; its result observer is
// DispatchingCallbackUnreached kind 0), 9 a selectable list (SelectableListAdapter/ItemViewHolder),
// 10 the legacy area search's row tap (SearchHotelAreaCategoryActivity.onItemClick does it), 11
// ApartmentFragment's share (the fragment has no clickListener), 13 a property-category filter chip
// (PropertyCategoryFilterAdapter). Kept verbatim for their screens' owners; not compiled.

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
import androidx.core.content.ContextCompat as ColorLoader
import androidx.core.content.ContextCompat as DrawableLoader
import unnamed.Logger3 as DebugLog
import java.util.HashMap

class DispatchingClickListener2Unreached(
        val kind: Int,
        val first: Any?,
        val second: Any?,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                5 -> {
                    val feedbackDialog = first as ListingFeedbackDialog
                    val vm = second as SearchSharedVm?
                    val binding = feedbackDialog.binding
                    val context = feedbackDialog.activity
                    // The free-text field is required only while it is shown.
                    if (feedbackDialog.binding.otherEdittxt.visibility == View.VISIBLE && binding.otherEdittxt.text.isEmpty()) {
                        Toast.makeText(
                            context,
                            LanguageManager.getInstance(context).getText("other_required"),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return
                    }
                    if (!VolleyNetworkManager.isNetworkConnected(context)) {
                        Toast.makeText(
                            context,
                            LanguageManager.getInstance(context).getText("ad_no_network"),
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
                        if (session.mSearchTypeLongStay == 2) vm?.insertRecentPropertyItemBySlug()
                        // With no area chosen, the near-me label is stored and search type is
                        // reset to 0, so location below takes the mAreaSlugLongStay path.
                        if (TextUtils.isEmpty(session.mAreaDetailLongStay)) {
                            session.mAreaDetailLongStay = strings.getText("koolkost_near_me")
                            session.mSearchTypeLongStay = 0
                        }
                        // Search type 2 reads the search-area slug and every other type reads the
                        // area slug. Either one falls back to the stored preference slug when
                        // empty.
                        val location: String? = if (session.mSearchTypeLongStay == 2) {
                            if (!TextUtils.isEmpty(session.mSearchAreaSlugLongStay)) session.mSearchAreaSlugLongStay else preferences.getAreaSlug()
                        } else {
                            if (!TextUtils.isEmpty(session.mAreaSlugLongStay)) session.mAreaSlugLongStay else preferences.getAreaSlug()
                        }
                        if (review == "" || review.isEmpty()) {
                            review = ""
                        }
                        val parent: HashMap<String, Any> = HashMap<String, Any>()
                        // Analytics always reports mAreaSlugLongStay, even for search type 2 where
                        // location uses the search-area slug. A missing value is sent as the text
                        // "null".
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
                            // Drops the first and last characters only when longer than 3, then
                            // turns "=" into ":". For example "{a=1, b=2}" becomes "a:1, b:2".
                            if (mapString.length > 3) mapString =
                                    mapString.substring(1, mapString.length - 1)
                            param1["response"] =
                                    StringExtensions.replace(mapString, "=", ":", false)
                            param1["feedback_type"] = "longstay_list_feedback"
                            param1["location"] = location ?: ""
                            // The feedback key is added only when the free-text review has
                            // content.
                            if (!(review == null || review.isEmpty())) param1["feedback"] = review
                            for ((key, value) in param1) {
                                jsonParam.addProperty(key, value)
                            }
                        }
                        val jsonString = jsonParam.toString()
                        // The JSON is not sent as is: it is encoded with repository.mPref.getTmpData()
                        // and placed under the single "data" key.
                        reviewRequest["data"] = DataEncoder.encode(jsonString, repository.mPref.getTmpData())

                        RequestRunner.run(SubmitFeedbackCall(reviewRequest))
                            .observe(context, FeedbackResultObserver(feedbackDialog, 0))
                    } else {
                        Toast.makeText(
                            context,
                            strings.getText("selset_atleat_one"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Runs after both the submit and the nothing-selected path, but not after the
                    // two early returns above.
                    binding.secondaryButton.setOnClickListener(feedbackDialog)
                }
                9 -> {
                    val adapter = first as SelectableListAdapter
                    val holder = second as SelectableItemViewHolder
                    // A holder with no adapter position, such as one being removed, ignores the
                    // click.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                        adapter.listener.onItemSelected(adapter, view, holder.adapterPosition)
                    }
                }
                10 -> {
                    val clickListener = first as HotelAreaAdapter.ClickListener
                    val hotelAreaItem = second as HotelAreaItem

                    // Throws unless the host activity is a SearchHotelAreaCategoryActivity. The
                    // selection is tracked before it is applied.
                    val activity = clickListener.outer.hostActivity as SearchHotelAreaCategoryActivity
                    activity.trackLocationSelection(hotelAreaItem)
                    activity.onHotelAreaSelected(hotelAreaItem)
                }
                11 -> {
                    val fragment = first as ApartmentFragment
                    val binding = second as ListingDetailBinding

                    val listener = fragment.clickListener
                    // Behaves as a click on the share text. Nothing happens when the fragment has
                    // no click listener.
                    listener?.onClick(binding.shareText)
                }
                13 -> {
                    val widget = first as PropertyCategoryFilterAdapter
                    val entity = second as PropertyCategoryFilterEntity?

                    val filterVm = widget.filterVm
                    // A null entity is passed on unchanged.
                    filterVm.dispatchAction(FilterSelectAction(filterVm, entity))
                }
            }
        }
    }
