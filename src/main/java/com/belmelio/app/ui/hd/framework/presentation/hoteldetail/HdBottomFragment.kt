/*
 * Shows the hotel-detail bottom bar: prices, discount, room-detail labels and a select-room
 * button, all fed by LiveData in an activity-scoped HdSharedViewModel. setupViews fetches that
 * view model, sets click listeners that pass events to the handler returned by mHandler(this), and
 * binds each LiveData to one view's text, visibility, tag or enabled state. onSelectRoomClick
 * sends qualifying new users to the view model on IO; otherwise it passes the button's tag, set by
 * the roomTypeId observer, to the handler on the UI thread. setupViews must run before any click,
 * since it is what assigns hdSharedViewModel.
 */
package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.databinding.LayoutHotelDetailBottomViewBinding
import com.belmelio.app.model.RoomPriceModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HdBottomPriceObserver

@AndroidEntryPoint
class HdBottomFragment : Hilt_HdBottomFragment<LayoutHotelDetailBottomViewBinding>() {
    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> LayoutHotelDetailBottomViewBinding =
        LayoutHotelDetailBottomViewBinding::inflate
    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var hdSharedViewModel: HdSharedViewModel

    fun onSelectRoomClick(view: View?) {
        // The IO branch runs only when the new-user type is non-null, the room list is non-null
        // and non-empty, and mRepeatBooker is false; for example, two rooms and mRepeatBooker
        // false take the IO branch, while mRepeatBooker true falls through to the tag path.
        val priceModel: RoomPriceModel? = hdSharedViewModel.roomPriceModel
        // New users who have not booked before are handled by the view model
        if (priceModel?.mRoomTypeNewUser != null
            && priceModel.mRoomList != null
            && hdSharedViewModel.roomPriceModel!!.mRoomList.size > 0
            && !hdSharedViewModel.roomPriceModel!!.mRoomTypeNewUser.mRepeatBooker) {
            val model = hdSharedViewModel
            model.doOnIO {
                model.onNewUserRoomSelected()
            }

            // Returning here keeps the handler's onSelectRoomClick from also firing for the same
            // click.
            return
        }
        if (view != null) {
            // A missing or non-String tag gives null, and the click is then dropped with no
            // feedback.
            val tagValue = view.tag as? String
            if (tagValue != null) {
                // If mHandler returns null, the safe call makes the click do nothing.
                doOnUI {
                    hdSharedViewModel.mHandler(this@HdBottomFragment)?.onSelectRoomClick(view, tagValue)
                }
            }
        }
    }
    /**
     * roomDescriptionText also writes wishListItemAddedTv, so whichever of the two runs last
     * decides the shown text.
     */
    override fun refreshLabels(forceRefresh: Boolean) {
        // The label is set whatever the value of forceRefresh.
        dbHelper.setTextLabel(binding?.wishListItemAddedTv, "wishlist_item_added")
    }
    override fun setupViews() {
        // If the fragment is not attached, nothing is wired and hdSharedViewModel stays
        // uninitialized, so a later onSelectRoomClick would throw.
        if(activity!=null && isAdded && !isDetached && !isRemoving){
            // Scoping to the activity lets other fragments of the same activity share this
            // instance and its LiveData.
            hdSharedViewModel = ViewModelProvider(requireActivity()).get(HdSharedViewModel::class.java)
            hdSharedViewModel.run {
                // Passing the clicked view lets onSelectRoomClick read the tag that roomTypeId put
                // on it.
                binding?.btnSelectRoom?.setOnClickListener {
                    onSelectRoomClick(it)
                }
                binding?.demographicDiscView?.crossIcon?.setOnClickListener { hdSharedViewModel.mHandler(this@HdBottomFragment)?.onCloseLongClick(it)}
                binding?.infoIcon?.setOnClickListener {
                    hdSharedViewModel.mHandler(this@HdBottomFragment)?.showRoomPriceDetails()
                }
                binding?.tvRoomDetails?.setOnClickListener { hdSharedViewModel.mHandler(this@HdBottomFragment)?.doNothing()}
                // Each observer maps one LiveData to one view property; the binding?. calls make
                // updates that arrive after the binding is cleared do nothing.
                isBreakfastIncluded.observe(this@HdBottomFragment) {
                    binding?.roomDetailsLine?.isVisible = it
                }
                isRatePlanVisible.observe(this@HdBottomFragment) {
                    binding?.tvRoomDetails?.isVisible = it
                }
                isCheckInVisible.observe(this@HdBottomFragment) {
                    binding?.tvRoomDetailsValue?.isVisible = it
                }
                priceAmount.observe(this@HdBottomFragment) {
                    // The text comes from priceAmount, while the contentDescription of the same
                    // view comes from priceDetailText further down.
                    binding?.txtDiscountedPrice?.text = it
                }
                isRoomAvailable.observe(this@HdBottomFragment) {
                    // When this is false, the button cannot be clicked, so onSelectRoomClick is
                    // not reached through it.
                    binding?.btnSelectRoom?.isEnabled = it
                }
                propertyCodeText.observe(this@HdBottomFragment) {
                    binding?.tvRoomDetailsValue?.text = it
                }
                brandText.observe(this@HdBottomFragment) {
                    binding?.tvRoomDetails?.text = it
                }
                isBrandVisible.observe(this@HdBottomFragment) {
                    binding?.infoIcon?.isVisible = it
                }
                roomTypeId.observe(this@HdBottomFragment) {
                    // This tag is the value onSelectRoomClick reads and forwards to the handler.
                    binding?.btnSelectRoom?.tag = it
                }
                currencyText.observe(this@HdBottomFragment) {
                    binding?.txtPrice?.text = it
                }
                isCurrencyVisible.observe(this@HdBottomFragment) {
                    binding?.txtPrice?.isVisible = it
                }
                isDiscountVisible.observe(this@HdBottomFragment) {
                    binding?.llDiscountPrice?.isVisible = it
                }
                guestText.observe(this@HdBottomFragment) {
                    binding?.txtNightRoomInfo?.text = it
                }
                checkInTimeText.observe(this@HdBottomFragment) {
                    binding?.userSecBeforeTxt?.text = it
                }
                isPriceDropVisible.observe(this@HdBottomFragment) {
                    binding?.userSecBeforeTxt?.isVisible = it
                }
                checkOutTimeText.observe(this@HdBottomFragment){
                    binding?.userSecAfterTxt?.text = it
                }
                isCheckOutVisible.observe(this@HdBottomFragment){
                    binding?.userSecAfterTxt?.isVisible = it
                }
                reviewText.observe(this@HdBottomFragment){
                    binding?.txtRedCashEarnMsg?.text = it
                }
                isTimeVisible.observe(this@HdBottomFragment){
                    binding?.txtRedCashEarnMsg?.isVisible = it
                }
                isDescriptionVisible.observe(this@HdBottomFragment){
                    binding?.inclRedClubLoyalty?.root?.isVisible = it
                }
                imageUrlText.observe(this@HdBottomFragment){
                    binding?.inclRedClubLoyalty?.tvRedclubLoyaltyDisc?.text = it
                }
                roomDescriptionText.observe(this@HdBottomFragment){
                    binding?.wishListItemAddedTv?.text = it
                }
                photoUrl.observe(this@HdBottomFragment){
                    binding?.inclRedClubLoyalty?.ivRedclubTier?.contentDescription = it
                }
                isPhotoVisible.observe(this@HdBottomFragment){
                    binding?.inclRedClubLoyalty?.ivRedclubTier?.isVisible = it
                }
                // A null discount is passed on as 0.0, and a new HdBottomPriceObserver is built
                // for each emission.
                demographicDiscount.observe(this@HdBottomFragment) { HdBottomPriceObserver(this@HdBottomFragment).invoke(it ?: 0.0) }
                isGalleryVisible.observe(this@HdBottomFragment){
                    binding?.demographicDiscView?.root?.isVisible = it
                }
                priceDetailText.observe(this@HdBottomFragment){
                    binding?.txtDiscountedPrice?.contentDescription = it
                }
                // The book button's label (BookNowAction: book now, or select a room first).
                bookButtonText.observe(this@HdBottomFragment){
                    // Only the button's label changes here; its enabled state follows
                    // isRoomAvailable.
                    binding?.btnSelectRoom?.text = it
                }
            }
        }
    }
    companion object DEFAULT{
        /**
         * A compile-time constant 0, reachable as HdBottomFragment.DEFAULT_INDEX.
         */
        const val DEFAULT_INDEX = 0
    }
}
