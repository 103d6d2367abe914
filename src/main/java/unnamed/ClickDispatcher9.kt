/*
 * Routes clicks for many screens through one View.OnClickListener: the branch value fixed at
 * construction picks an arm of the when in onClick, and each arm casts target to the dialog,
 * fragment, activity or view holder type it expects. A branch paired with the wrong target type
 * fails with a ClassCastException at click time. Any branch value outside 8 to 28 falls to the
 * last arm, which treats target as a RoomBreakfastDialog. Most arms read state from the target,
 * update it or hand it to the target's listener, then open a screen, dismiss a dialog or change
 * views. The add-on menu arm either resets the menu or commits draft quantities, and keeps the
 * shared AddOnAnalytics counters in step.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belmelio.app.R
import com.belmelio.app.addons.view.fragment.MenuDialogFragment
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.ui.activity.BannerDescriptionActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.SpinAndWinActivity
import com.belmelio.app.ui.activity.VideoPlayerActivity
import com.belmelio.app.ui.activity.hotel.RoomDetailActivity
import com.belmelio.app.ui.activity.login.MultiFactorAuthenticationActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.dialog.CancellationBottomSheet
import com.belmelio.app.ui.dialog.DialogBankSearch
import com.belmelio.app.ui.dialog.HelpGenericPopupDialog
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog
import com.belmelio.app.ui.dialog.RoomBreakfastDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AddOnAnalytics
import android.app.Activity

// Shared click listener; branch selects which screen's click handling runs on target.
public class ClickDispatcher9(@JvmField val target: Any, @JvmField val branch: Int) : View.OnClickListener {
    /**
     * The clicked view v may be null, but branches 20, 23 and 25 force-unwrap it, so their
     * listeners must be set on a real view.
     */
    override fun onClick(v: View?) {
        when (branch) {
            8 -> {
                val d = target as MenuDialogFragment
                // Without add-on data the click does nothing, not even dismissing the dialog.
                if (d.addOnData != null) {
                    // The old add-on total is taken out of taxAmount first. The commit path adds
                    // the new sum back, but the reset path leaves it out: with taxAmount 500 and
                    // addOnsTotal 100, reset leaves 400.
                    AddOnAnalytics.taxAmount -= d.addOnsTotal
                    val initialText = d.dbHelper.getLabel("addon_menu_continue")
                    // The view cache is checked first; on a miss the view is found in the
                    // fragment's layout and stored for later clicks.
                    val buttonView = (d.cache[R.id.tvAddToMyBooking] ?: d.view?.findViewById<View>(R.id.tvAddToMyBooking)?.also { d.cache[R.id.tvAddToMyBooking] = it })
                    var sum = 0.0
                    // The button text picks the mode. While it still shows the
                    // "addon_menu_continue" label, every item is cleared. Any other text commits
                    // the draft quantities.
                    if ((buttonView as TextView).text == initialText) {
                        val data = d.addOnData
                        if (data != null) {
                            val menuList = data.menu_list
                            var bestSellerTotal = 0.0
                            if (menuList != null) {
                                val it = menuList.iterator()
                                while (it.hasNext()) {
                                    val menu = it.next()
                                    menu.preSelected = false
                                    val addOnData = d.addOnData!!
                                    addOnData.isEditButton = false
                                    menu.dummy_purchase_qty = 0
                                    // Only items already counted into guestCount are subtracted,
                                    // so quantities never added are not removed.
                                    if (menu.isAddedInTotalAddOns) {
                                        AddOnAnalytics.guestCount -= menu.purchase_quantity
                                    }
                                    menu.purchase_quantity = 0
                                    d.addOnData!!.isEditButton = false
                                    AddOnAnalytics.platformFeeAmount = 0.0
                                    if (menu.best_seller) {
                                        val price = menu.price
                                        // Best-seller prices are scaled by localGuestCount. Best
                                        // sellers priced 200 and 300 with localGuestCount 2 give
                                        // 1000.
                                        bestSellerTotal += price * d.addOnData!!.localGuestCount
                                    }
                                    val menuCurrency = d.addOnData!!.currency
                                    // updateTotal runs once per menu item, always with a zero
                                    // amount, because platformFeeAmount was just set to 0.
                                    if (menuCurrency != null) {
                                        d.updateTotal(AddOnAnalytics.platformFeeAmount, menuCurrency)
                                    }
                                }
                            }
                            // With no best sellers, or only zero-priced ones, the add-on keeps its
                            // previous price.
                            if (bestSellerTotal > 0.0) {
                                d.addOnData!!.price = bestSellerTotal
                            }
                            d.addOnData!!.description = d.dbHelper.getLabel("addon_menu_select")
                            val binding = d.viewBinder
                            // Setting the adapter again makes the list rebind its rows, so they
                            // show the cleared quantities.
                            binding.recyclerView.setAdapter(d.adapter)
                            d.addOnData!!.isChecked = false
                            d.addOnData!!.isEditButton = false
                            d.addOnData!!.pre_selected = false
                        }
                        d.listener?.onAddOnSelected(d.addOnData!!)
                        val totalAmount = d.addOnsTotal
                        // After a reset the listener gets false and the old add-on total, not a
                        // difference as on the commit path.
                        d.listener?.onPurchaseChanged(false, totalAmount)
                    } else {
                        // The whole previous quantity leaves guestCount before each new quantity
                        // is added back. From 5, with totalQuantity 2 and new quantities 1 and 3,
                        // guestCount ends at 5 - 2 + 1 + 3 = 7.
                        AddOnAnalytics.guestCount -= d.totalQuantity
                        val addedMenuCodes = HashSet<Int>()
                        val sb = StringBuilder()
                        val menuList2 = d.addOnData!!.menu_list
                        if (menuList2 != null) {
                            val iterator = menuList2.iterator()
                            while (iterator.hasNext()) {
                                val menu2 = iterator.next()
                                // Copying the draft count into purchase_quantity is what commits
                                // it. Items left at zero are unmarked below.
                                menu2.purchase_quantity = menu2.dummy_purchase_qty
                                if (menu2.purchase_quantity > 0) {
                                    // A set keeps each catalogue code once in the description even
                                    // when several items share it. The set's iteration order fixes
                                    // the order of the text.
                                    addedMenuCodes.add(menu2.catalogue_code)
                                    // An item priced 50 with quantity 3 adds 150 to sum.
                                    sum += menu2.price * menu2.purchase_quantity.toDouble()

                                    val gc = AddOnAnalytics.guestCount
                                    AddOnAnalytics.guestCount = menu2.purchase_quantity + gc
                                    d.addOnData!!.isEditButton = true
                                    menu2.addedToMyBooking = true
                                    menu2.isAddedInTotalAddOns = true
                                } else {
                                    menu2.addedToMyBooking = false
                                    menu2.isAddedInTotalAddOns = false
                                }
                            }
                        }
                        var name = ""
                        // For each code, quantities of all items with that code are added up, and
                        // the last matching item's name is used. Items "Tea" with code 7 and
                        // quantities 1 and 2 give "3 Tea"; parts are joined as "3 Tea and 1 Cake".
                        addedMenuCodes.forEachIndexed { index, menuId ->
                            var pqtt = 0
                            val menuList4 = d.addOnData!!.menu_list!!
                            val iterator = menuList4.iterator()
                            while (iterator.hasNext()) {
                                val addOnsMenu = iterator.next()
                                if (menuId == addOnsMenu.catalogue_code && addOnsMenu.purchase_quantity > 0) {
                                    pqtt += addOnsMenu.purchase_quantity
                                    name = "$pqtt ${addOnsMenu.name}"
                                }
                            }
                            sb.append(name)
                            if (index != addedMenuCodes.size - 1) {
                                sb.append(" and ")
                            }
                        }
                        AddOnAnalytics.taxAmount += sum
                        d.addOnData!!.description = sb.toString()
                        d.addOnData!!.price = sum
                        // The scan stops at the first item with a positive quantity.
                        var isAnyAddOnSelected = false
                        val menuList5 = d.addOnData!!.menu_list
                        if (menuList5 != null) {
                            val iterator = menuList5.iterator()
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break
                                }

                                val p = iterator.next()
                                if (p.purchase_quantity > 0) {
                                    isAnyAddOnSelected = true
                                    break
                                }
                            }
                        }
                        // With nothing selected, the empty description and zero price set above
                        // are replaced by the "addon_menu_select" label and menuDisplayAmount.
                        if (!isAnyAddOnSelected) {
                            val addOnData2 = d.addOnData!!
                            addOnData2.description = d.dbHelper.getLabel("addon_menu_select")
                            val addOnData3 = d.addOnData!!
                            addOnData3.price = d.addOnData!!.menuDisplayAmount
                            d.addOnData!!.isEditButton = false
                        }
                        // A selection turns "yes" into "no", and an empty selection turns "no"
                        // into "yes". Any other value is left as it is.
                        if (isAnyAddOnSelected) {
                            if (d.addOnData!!.optOutPreSelection == "yes") {
                                d.addOnData!!.optOutPreSelection = "no"
                            }
                        } else if (d.addOnData!!.optOutPreSelection == "no") {
                            d.addOnData!!.optOutPreSelection = "yes"
                        }
                        // The pre-selected, edit and checked flags all end equal to whether
                        // anything was selected.
                        d.addOnData!!.pre_selected = isAnyAddOnSelected
                        d.addOnData!!.isEditButton = isAnyAddOnSelected
                        d.addOnData!!.isChecked = isAnyAddOnSelected
                        d.listener?.onAddOnSelected(d.addOnData!!)
                        val preSelected = d.addOnData!!.pre_selected
                        // Reports a difference rather than a total: with sum 150.0 and addOnsTotal
                        // 100.0 the listener receives 50.0. The same change is applied to
                        // AddOnAnalytics.taxAmount, which lost addOnsTotal on entry and gains sum
                        // here.
                        val total = sum - d.addOnsTotal
                        d.listener?.onPurchaseChanged(preSelected, total)
                    }
                    // Both the reset and the commit path record the menu view before the dialog
                    // closes.
                    d.trackMenuView(d.addOnData, false)
                    d.dismiss()
                }
            }
            9 -> {
                val a = target as LongStayListActivity
                // The same attribute map goes to all three analytics calls. location must be
                // non-null, or the force-unwrap throws before any event is sent.
                val eventAttrib = HashMap<String, Any>()
                eventAttrib["source"] = "listingpage"
                eventAttrib["Category"] = "KOOLKOST"
                eventAttrib["type"] = "get call"
                eventAttrib["location"] = a.location!!
                AnalyticsUtils3.trackCleverTapEvent("help_selected", eventAttrib)
                AnalyticsUtils3.trackEventMap("help_selected", eventAttrib)
                AnalyticsUtils3.logAppsFlyerEvent("help_selected", eventAttrib)
                // The stay length comes from the check-in and check-out dates held in the
                // LongStaySession instance, and is passed on as the "days" extra.
                val noOfDays = DateUtils.daysBetween(LongStaySession.get().mLongStayCheckInDate, LongStaySession.get().mLongStayCheckoutDate)
                val i = Intent(a, LSRequestCallBackActivity::class.java)
                i.putExtra("days", noOfDays)
                i.putExtra("source", "listingpage")
                a.startActivity(i)
            }
            10 -> {
                val a = target as LongStayReviewBookingActivity
                // The cancellation policies are copied into a String array because the dialog list
                // takes an array of items.
                val list = a.modelData.booking.cancellation_policies
                val sds = arrayOfNulls<String>(list.size)
                list.toArray(sds)
                val builder = AlertDialog.Builder(a)
                builder.setTitle(a.dbHelper!!.getLabel("pm_accept_terms_part_2"))
                // The list only displays the policies; no item handler is set.
                builder.setItems(sds, null as android.content.DialogInterface.OnClickListener?)
                builder.show()
                AnalyticsUtils3.trackSimpleEvent("summarypage_bookingcondition_tapped")
            }
            11 -> {
                // Passes the activity to RFBProfileRegisterActivity.callSuperOnBackPressed.
                RFBProfileRegisterActivity.callSuperOnBackPressed(target as RFBProfileRegisterActivity)
            }
            12 -> {
                val banner = target as BannerDescriptionActivity
                // Nothing happens for a null or empty link. banner itself must be non-null.
                if (!TextUtils.isEmpty(banner.banner!!.mTargetLink)) {
                    val targetlink = Uri.parse(banner.banner!!.mTargetLink)
                    val i = Intent()
                    i.setData(targetlink)
                    // The link goes in as the intent data and is routed with "homepage" as its
                    // source.
                    DeepLinkRouter.handleIntent(banner, i, "homepage")
                }
            }
            13 -> {
                val a = target as NewRateBookingActivity
                a.trackBackPress("back")
                val totalCount = a.getTotalCount()
                // Only the last page opens city search. With totalCount 3, pages 0 and 1 move
                // forward and page 2 shows the back button and opens search. A null count always
                // moves forward.
                if (totalCount != null && a.getCurrentIndex() == totalCount - 1) {
                    a.binding.backButton.visibility = View.VISIBLE
                    a.openSearchCity()
                } else {
                    val vp: ViewPager2 = a.getPager()
                    vp.setCurrentItem(vp.getCurrentItem() + 1)
                }
            }
            14 -> {
                val activity = target as SpinAndWinActivity
                // Without a connection the page is reloaded through loadSpinAndWinPage in a
                // coroutine on the main thread. With a connection the existing web view reloads in
                // place.
                if (!VolleyNetworkManager.isNetworkConnected(activity)) {
                    CoroutineScope(Dispatchers.Main).launch { activity.loadSpinAndWinPage() }
                } else {
                    activity.binding.webView.reload()
                    // The loaded flag is reset so this reload starts out as not loaded.
                    activity.webViewLoaded = false
                    activity.binding.webView.setVisibility(View.VISIBLE)
                }
            }
            15 -> {
                val activity = target as VideoPlayerActivity
                // The buttons switch to the paused look first. If player is null, nothing else
                // changes.
                activity.playButton?.setVisibility(View.VISIBLE)
                activity.pauseButton?.setVisibility(View.GONE)
                val videoPlayer = activity.player
                // Clearing play-when-ready pauses playback without releasing the player.
                videoPlayer?.setPlayWhenReady(false)
            }
            16 -> {
                val activity = target as RoomDetailActivity
                val intent = Intent()
                intent.putExtra("extra_selected_room", activity.mRoomType)
                intent.putExtra("extra_selected_rate_plan", activity.mSelectedRatePlan)
                intent.putExtra("room_position", activity.position)
                // The caller reads the selected room, rate plan and
                // position.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            17 -> {
                val vh = target as HotelListItemViewHolder2
                val isLoggedIn = vh.pref.isLoggedIn
                val listener = vh.wishlistedCallBack
                if (isLoggedIn) {
                    // A logged-in click on a row without hotel data does nothing.
                    val hotel = vh.hotel ?: return
                    val binding = vh.hotelListItemBinding
                    val preWishlistState = vh.isWishlisted
                    // A holder already marked as wishlisted fades its row out over 200 ms. It
                    // reports the click with the adapter position and sends a toggle with false
                    // and true.
                    if (preWishlistState) {
                        ViewAnimationHelper.fadeOutDuration(binding.container, 200, EmptyAnimatorListener())
                        if (listener != null) {
                            listener.onHotelClicked(vh.getAdapterPosition(), vh.hotel!!.discardKey)
                            listener.onWishlistToggled(vh.hotel!!.discardKey, false, true)
                        }
                    } else {
                        // Otherwise the hotel's flag, the icon's selected state and the drawn icon
                        // are all flipped together, then reported with isWishlistStatusDefault.
                        if (hotel.isWishlisted) {
                            (binding.container.findViewById<View>(R.id.img_wishlist) as AppCompatImageView).setSelected(false)
                            vh.hotel!!.isWishlisted = false
                            vh.setWishlistIcon(false)
                        } else {
                            (binding.container.findViewById<View>(R.id.img_wishlist) as AppCompatImageView).setSelected(true)
                            vh.hotel!!.isWishlisted = true
                            vh.setWishlistIcon(true)
                        }
                        if (listener != null) {
                            val discardKey = vh.hotel!!.discardKey
                            val isWishlisted = vh.hotel!!.isWishlisted
                            listener.onWishlistToggled(discardKey, isWishlisted, vh.hotel!!.isWishlistStatusDefault)
                        }
                    }
                    return
                }
                val iIsGuestWishlistIconVisible = vh.dbHelper.getLabel("is_guest_wishlist_icon_visible")
                // Guests get the overlay callback when the label contains "_" or equals "true" in
                // any case. listener must then be non-null.
                if (iIsGuestWishlistIconVisible.contains("_") || "true".equals(iIsGuestWishlistIconVisible, ignoreCase = true)) {
                    listener!!.onRedClubOverlayClicked()
                }
            }
            18 -> {
                (target as MultiFactorAuthenticationActivity).verifyCode()
            }
            19 -> {
                val holder = target as HotelImageAdapter
                val position = holder.position
                // Both the position and the stored view holder must be set before the holder is
                // bound again.
                if (position != null) {
                    val intValue = position.toInt()
                    val viewHolder = holder.viewHolder
                    if (viewHolder != null) {
                        holder.viewpagerInterface.safeBindViewHolder(viewHolder, intValue)
                    }
                }
            }
            20 -> {
                val activity = target as NewHotelListActivity
                // The clicked view's tag must hold the property code as a String.
                val propertyCode: String = v!!.getTag() as String
                // The work runs through runOnUiThread as a TaskRunnable3 with code 3, the clicked
                // view, the activity and the property code.
                activity.runOnUiThread(TaskRunnable3(3, v, activity, propertyCode))
            }
            21 -> {
                val activity = target as BookingVoucherDetailActivity
                // The directions text is set from fromAirport before the tab selection is updated
                // for the clicked view.
                activity.directionsText.setTextHtml(activity.fromAirport)
                activity.selectTransportTab(v)
            }
            22 -> {
                val holder = target as AddArrivalPlanAdapter.AddArrivalPlanViewHolder
                // Sets the holder's selected value back to 0.
                holder.binding.selectedValue.setValue(0)
            }
            23 -> {
                val holder = target as PropertyViewHolder
                val listener = holder.itemClickListener
                if (listener != null) {
                    // The absolute adapter position is passed with the clicked view. Without a
                    // listener the click is ignored.
                    listener.onItemImageClick(holder.getAbsoluteAdapterPosition(), v!!)
                }
            }
            24 -> {
                val dialog = target as CancellationBottomSheet
                dialog.dismiss()
            }
            25 -> {
                val bf = target as DialogBankSearch
                // The keyboard is hidden only while the fragment is attached and not being
                // removed, and while its activity is neither destroyed nor finishing.
                if (bf.activity != null && bf.isAdded && !bf.isDetached && !bf.isRemoving) {
                    val activity = bf.activity
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        UiUtils.hideKeyboard(bf.activity!!, v!!)
                    }
                }
            }
            26 -> {
                val dlg = target as HelpGenericPopupDialog
                dlg.dismiss()
            }
            27 -> {
                val fb = target as FeedbackDialog
                // The next button is enabled and made clickable, and the thumbs-up icon is shown
                // as active.
                val dialogNextBtn = R.id.dialogNextBtn
                (fb.findViewById<View>(dialogNextBtn) as Button).setClickable(true)
                (fb.findViewById<View>(dialogNextBtn) as Button).setEnabled(true)
                (fb.findViewById<View>(R.id.badFeedbackIv) as ImageView).setImageResource(R.drawable.icon_thumbsdown_feedback)
                (fb.findViewById<View>(R.id.goodFeedbackIv) as ImageView).setImageResource(R.drawable.icon_thumbup_active)
                // The good-feedback callback receives the dialog's type.
                fb.callBackListener.onGoodFeedback(fb.dialogType)
            }
            28 -> {
                val fragment2 = target as ReviewBottomSheetDialog
                fragment2.dismiss()
            }
            else -> {
                val bf = target as RoomBreakfastDialog
                // The purpose is set to "purchased" before the listener runs. ratePlan and
                // roomType must both be non-null.
                bf.breakfastNudgeClickedPurpose = "purchased"
                bf.listener?.onBreakfastPlanSelected(bf.ratePlan!!, bf.roomType!!, bf.ratePlan!!.ratePlanCode)
                bf.dismiss()
            }
        }
    }
}
