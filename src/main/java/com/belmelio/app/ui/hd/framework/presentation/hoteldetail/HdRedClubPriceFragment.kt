/*
 * Shows the hotel-detail price block for Red Club. It has a member price row, a non-member row and
 * an info panel, all driven by LiveData from a view model shared with the host activity.
 * setupViews fetches that activity-scoped HdSharedViewModel, wires the taps and subscribes to its
 * streams. Several streams (loading, sold out, deal, booking visibility) write the same two rows'
 * visibility, so whichever emitted last decides what shows. refreshLabels fills the two continue
 * options' texts from dbHelper.
 */
package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DispatchingClickListener
import unnamed.LayoutHotelDetailRedClubPriceBinding
import unnamed.RedClubPriceUpdater
import unnamed.ViewClickDispatcher

@AndroidEntryPoint
class HdRedClubPriceFragment :
    Hilt_HdRedClubPriceFragment<LayoutHotelDetailRedClubPriceBinding>() {
    companion object{
        const val defaultFlag = 0
    }
    /**
     * Assigned only in setupViews; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hdSharedViewModel : HdSharedViewModel

    override fun setupViews() {
        activity?:return
        // Set-up goes on only while the fragment is added and neither detached nor being removed;
        // otherwise no listeners or observers are attached.
        if (!isAdded || isDetached || isRemoving) return
        activity?:return
       // Scoped to the activity, not the fragment, so the values observed below are the ones the
       // activity and any sibling fragment of it post.
       hdSharedViewModel = activity.let{
            ViewModelProvider(it!!)[HdSharedViewModel::class.java]
        }
        binding?.detailsLayout?.setOnClickListener { showViewDetailsScreen() }
        binding?.includedInfo?.crossIcon?.setOnClickListener { hideRedClubLayout() }
        binding?.priceLayout?.setOnClickListener { showDetailsScreen() }
        binding?.addressText?.setOnClickListener { isShowRatingLayoutClicked() }
        // The row's two ways on (HdActivity acts on the redClubAction they post).
        binding?.txtContinueWithRc?.setOnClickListener(DispatchingClickListener(this, 1))
        binding?.txtContinueWithoutRc?.setOnClickListener(ViewClickDispatcher(this, 13))
        // The member row starts hidden and comes back only when isDealEnabled or isBookingVisible
        // shows it.
        doOnUI { binding?.llRedclubPrice?.isVisible = false }
        hdSharedViewModel.apply {
            this.refreshRoomsData.observe(this@HdRedClubPriceFragment) { }
            this.dateRange.observe(this@HdRedClubPriceFragment) {
                    hrp ->
                if(hrp!=null){
                    hrp.refreshHdAddOn =false
                }
            }
            // The emitted value is not read: any loading change, true or false, hides both rows
            // until another stream shows them again.
            this.isLoading.observe(this@HdRedClubPriceFragment) {
                binding?.llNonRedclubPrice?.isVisible = false
                binding?.llRedclubPrice?.isVisible = false
            }
            this.isSoldOut.observe(this@HdRedClubPriceFragment) { isSoldOut ->
                binding?.apply {
                    // Only true hides; false leaves the rows as the other streams last set them.
                    if (isSoldOut) {
                        llNonRedclubPrice.isVisible = false
                        llRedclubPrice.isVisible = false
                    }
                }
            }
            this.isCancelVisible.observe(this@HdRedClubPriceFragment) {
                if(it){binding?.txtRedClubPriceOffer?.isVisible = false}
            }
            this.redClubPriceData.observe(this@HdRedClubPriceFragment) {
                // A null model leaves the previous price texts in place.
                it?.let{
                    model->
                    binding?.txtRedclubPrice?.text = model.redClubPrice
                    binding?.tvRcPrice1?.text = model.perNightPrice
                    binding?.tvRcPrice2?.text = model.totalPrice
                    binding?.txtNonRedclubPrice?.text = model.marketPrice
                }
            }
            this.bookingText.observe(this@HdRedClubPriceFragment) {
                binding?.txtRedClubPriceOffer?.text = it
            }
            this.isDealEnabled.observe(this@HdRedClubPriceFragment) {
                binding?.apply {
                    // The non-member row is always hidden here. When false, the member row turns
                    // INVISIBLE rather than GONE, so it keeps its space; isVisible = false would
                    // set GONE.
                    llNonRedclubPrice.isVisible = false
                    llRedclubPrice.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
            }
           // The member price with its "Continue with Red Club" and the price without it, with its way on.
           this.isBookingVisible.observe(this@HdRedClubPriceFragment) {
               // Both rows follow the value together, but the price layout is made visible even
               // when the value is false.
               binding?.apply { llRedclubPrice.isVisible = it
                   llNonRedclubPrice.isVisible = it
                   priceLayout.isVisible = true}
           }
           this.bookingDateText.observe(this@HdRedClubPriceFragment) { }
           // A null discount is passed on as 0.0, so the updater always gets a number.
           this.demographicDiscount.observe(this@HdRedClubPriceFragment) { RedClubPriceUpdater(this@HdRedClubPriceFragment).invoke(it ?: 0.0) }
        }
    }

    /** The Red Club card (its photo, rating and text) was tapped: its info panel shows. */
    fun showViewDetailsScreen() {
        // The card, the price rows and the card's text all open this same panel; only the cross
        // closes it.
        binding?.includedInfo?.root?.isVisible = true
    }

    /** The info panel's cross: the panel goes. */
    fun hideRedClubLayout() {
        binding?.includedInfo?.root?.isVisible = false
    }

    /** The price rows were tapped: the info panel shows, as for the card. */
    fun showDetailsScreen() {
        showViewDetailsScreen()
    }

    /** The card's text was tapped: the info panel shows, as for the card. */
    fun isShowRatingLayoutClicked() {
        showViewDetailsScreen()
    }

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> LayoutHotelDetailRedClubPriceBinding =
        LayoutHotelDetailRedClubPriceBinding::inflate

    // Applies the localized labels to the continue options
    override fun refreshLabels(forceRefresh: Boolean) {
        // When binding is null, null views are handed to setTextLabel rather than skipping the
        // call.
        dbHelper.setTextLabel(binding?.txtContinueWithoutRc, "continueWithoutRedClub")
        dbHelper.setTextLabel(binding?.txtContinueWithRc, "continue_with_red_club")
    }

    }
