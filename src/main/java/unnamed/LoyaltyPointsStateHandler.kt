/*
 * Renders the loyalty points screen from each Resource state. Loading shows a wait dialog, Success
 * fills the activity's binding from a LoyaltyRecentTransactionModel, and Error dismisses the
 * progress dialog and shows a toast. The handler holds no state of its own: it reads and writes
 * the activity's transactions list, pageNumber, isDataLoaded and adapter, so successive pages
 * build up in the same list. The Success sections are independent of each other (balance,
 * next-tier progress, earned tier, transactions, paging, expiry), and each hides its view when the
 * fields it needs are missing.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.belmelio.app.model.loyalty.model.LoyaltyRecentTransactionModel
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity

/**
 * Implements a function from Resource to Unit, so an instance can be passed wherever such an
 * observer callback is expected.
 */
class LoyaltyPointsStateHandler(private val activity: LoyaltyPointsActivity) : (Resource<Any?>) -> Unit {
    override fun invoke(state: Resource<Any?>) {
        when (state) {
            Resource.Loading ->
                activity.showWaitDialog(false)

            is Resource.Success -> {
                activity.dismissProgressDialog()

                val data = state.data
                // This list is owned by the activity. Each successful page is appended to it
                // rather than replacing it.
                val transactions = activity.transactions

                if (data != null) {

                    // Any non-null payload is cast to this model; a payload of another type throws
                    // ClassCastException here.
                    val response = data as LoyaltyRecentTransactionModel

                    // The balance card needs both values. If either is null or empty, the whole
                    // card is hidden rather than shown with partial text.
                    if(!response.roundOffPointBalance.isNullOrEmpty() && !response.pointBalance.isNullOrEmpty()){
                        activity.binding.taxText.text = response.pointBalance
                        var balance  = response.roundOffPointBalance.orEmpty()
                        val currencySymbol = response.currencySymbol.orEmpty()
                        if(!currencySymbol.isNullOrEmpty())
                            // The decoded symbol goes in front of the rounded balance. For
                            // example, decoded symbol S and balance "120" give "≈ S120". Without a
                            // symbol, the bare rounded balance is shown.
                            balance = "\u2248 "+ AppUtils.urlDecode(currencySymbol).plus(balance)
                        activity.binding.subtitleText.text = balance
                    }
                    else{
                        activity.binding.pointsInfoCardView.visibility = View.GONE
                    }

                    // The upgrade view is filled only when the member has no current tier and a
                    // next tier exists; otherwise it is hidden below.
                    if(response.tier.isNullOrEmpty() && response.nextTier != null){
                        activity.binding.pointsEarnedWithTierInfoCardView.visibility = View.GONE
                        //Set Details Data
                        activity.binding.rateText.text = response.nextTier?.progressHeader.orEmpty()
                        activity.binding.hintText.text = response.nextTier?.progressMessage.orEmpty()

                        val rawCta = response.nextTier?.cta
                        val btn = activity.binding.btnBookBuy

                        // The label is chosen by substring. Any CTA containing "book", in any
                        // case, gets the booking label, and every other non-blank CTA gets the
                        // other label.
                        if (rawCta.isNullOrBlank()) {
                            btn.setVisible(false)
                        } else {
                            when {
                                rawCta.contains("book", ignoreCase = true) -> {
                                    btn.setVisible(true)
                                    activity.dbHelper.setTextLabel(btn, "lbl_book_next_stay")
                                }
                                else -> {
                                    btn.setVisible(true)
                                    activity.dbHelper.setTextLabel(btn, "lbl_buy_redclub_diamond")
                                }
                            }
                        }

                        val nextTier = response.nextTier
                        val text = activity.binding.tvLimit
                        val progressBar = activity.binding.redClubLoyaltyProgressBar

                        if(nextTier != null && rawCta != null) {
                            if (rawCta.contains("book", ignoreCase = true)) {
                                val total = nextTier?.roomNights
                                val completed = nextTier?.currentRoomNights

                                // Example: roomNights 10 and currentRoomNights 4 set max 10 and
                                // progress 4, and the label reads "4/10".
                                if (nextTier != null && total != null && total > 0 && completed != null && completed >= 0) {
                                    progressBar.max = total
                                    progressBar.progress = completed
                                    text.text = "$completed/$total"
                                    text.setVisible(true)
                                    progressBar.setVisible(true)
                                }
                            } else {
                                text.setVisible(false)
                                progressBar.setVisible(false)
                            }
                        }
                        else {
                            text.setVisible(false)
                            progressBar.setVisible(false)
                        }

                    }
                    else{
                        activity.binding.loyaltyUpgradeView.visibility = View.GONE
                    }

                    // The card needs both tierName and earnMessage. Inside it, unitPoints,
                    // discountMessage, color and icon are each applied only when present.
                    if(response.tierName.isNullOrEmpty() || response.earnMessage.isNullOrEmpty() ){
                        activity.binding.pointsEarnedWithTierInfoCardView.visibility = View.GONE
                    }
                    else{
                        if (response.unitPoints != null)
                            activity.binding.dateText.text = response.unitPoints.toString()
                        activity.binding.nameText.text = response.tierName
                        activity.binding.codeText.text = AppUtils.urlDecode(response.earnMessage.toString())
                        if(!response.discountMessage.isNullOrEmpty())
                            activity.binding.priceText.text = "\u2248 "+ AppUtils.urlDecode(response.discountMessage)

                        //set text color
                        if(!response.tierColor.isNullOrEmpty()){
                            // Color.parseColor throws on strings it cannot parse. Catching the
                            // exception leaves the default text color and logs only when
                            // Crashlytics is enabled.
                            try {
                                activity.binding.nameText.setTextColor(Color.parseColor(response.tierColor))
                            } catch (e: Exception) {
                                if (activity.preferences.isCrashlyticsEnabled()) {
                                    ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                                }
                            }
                        }
                        if (response.tierIcon != null) {
                            // The ImageView's context is cast to Activity for the loader, which
                            // requires the view to have been inflated with an activity context.
                            activity.binding.badgeImage.context.let {
                                GlideImageLoader.loadActivityImage(it as Activity, response.tierIcon, activity.binding.badgeImage)
                            }
                        }
                    }

                    // A null list leaves the accumulated transactions unchanged, and null entries
                    // are dropped before appending.
                    response.transactions?.let {
                        transactions.addAll(it.filterNotNull())
                        // Update adapter if already initialized
                        activity.transactionAdapter?.let { adapter ->
                            if (transactions.isNotEmpty()) {
                                adapter.transactions = transactions
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }

                    // loadMore true advances the page for the next request, so page 1 becomes 2.
                    // False or null hides the load-more button.
                    if(response.loadMore != null){
                        if(response.loadMore == false){
                            activity.binding.loadMoreButton.visibility = View.GONE
                        }
                        else{
                            activity.pageNumber = activity.pageNumber + 1
                        }
                    }
                    else{
                        activity.binding.loadMoreButton.visibility = View.GONE
                    }

                    if(response.expireMessage.isNullOrEmpty()){
                        activity.binding.pointsExpiringInfoView.visibility = View.GONE
                    }
                    else{
                        activity.binding.totalText.text = response.expireMessage
                    }

                } else {
                    // A null payload shows the empty state, but isDataLoaded is still set to true
                    // below.
                    activity.showEmptyState()
                }

                activity.isDataLoaded = true
                // This checks the accumulated list, so an empty later page does not hide
                // transactions loaded earlier.
                if(transactions.isEmpty()) {
                    activity.binding.recentTransactionTitle.visibility = View.GONE
                    activity.binding.recentTransactionDesc.visibility = View.GONE
                    activity.binding.recentTransactionRv.visibility = View.GONE
                    activity.binding.loadMoreButton.visibility = View.GONE
                }
            }

            is Resource.Error -> {
                activity.dismissProgressDialog()
                // The empty state is shown only if no earlier Success arrived, so data already on
                // screen stays visible after a failed request.
                if(!activity.isDataLoaded)
                    activity.showEmptyState()
                UiUtils.showToast(activity, state.error.error, false)
            }

            else -> {}
        }
    }
}
