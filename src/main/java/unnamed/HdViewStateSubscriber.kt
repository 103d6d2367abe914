/*
 * Collects the price view state from the shared view model and fills the booking summary header of
 * BookingPayNowActivity. It picks one of three layouts by checking, in order, whether the state
 * has a RedClub entry, then a gift-card order, and otherwise uses hotel data. The RedClub layout
 * shows rcGrp and hides hotelDetailGrp, and both other layouts do the reverse. The hotel layout
 * also pushes the hotel name and dates back into the view model before it renders. States whose
 * show flag is not true are ignored, so the header keeps whatever it last displayed.
 */
package unnamed

import com.belmelio.app.R
import com.belmelio.app.ui.pp.BookingPayNowActivity

internal suspend fun BookingPayNowActivity.subscribePHdViewState() {
    pnSharedViewModel.priceFlow.collect { viewState ->

        if (viewState.show == true) {
            var imageUrl = ""
            val show = viewState.show
            val redClub = viewState.redClub
            val giftCardOrder = viewState.giftCardOrderModel
            val hdData = viewState.pPHdData

            // RedClub wins over gift card and hotel data when more than one is set, because the
            // checks run in this order.
            if (redClub != null) {
                // RedClub flow
                val checkInDateStr =
                    (pnSharedViewModel.checkInDay + " " + (pnSharedViewModel.getCheckInDate.value ?: ""))
                viewBinding.dateRangeText.text = checkInDateStr

                val rcDurationStr = (redClub.redClubDuration)?.let {
                    // A duration of 0, a negative duration or a null duration gives an empty
                    // string. A duration of 3 puts "3" in place of every "#" in the
                    // screenHeightKey template.
                    if (it > 0) pnSharedViewModel.screenHeightKey.replace("#", it.toString()) else ""
                } ?: ""

                val nightsStr =
                    pnSharedViewModel.nightsTemplate.replace("#", pnSharedViewModel.getCheckInDate.value ?: "")
                val roomStr = pnSharedViewModel.tierName
                // Parts are joined with single spaces, so an empty duration leaves a leading
                // space.
                val roomDetailText = "$rcDurationStr $nightsStr $roomStr"
                viewBinding.roomDetailText.text = roomDetailText

                imageUrl = pnSharedViewModel.cityLogo
                GlideImageLoader.loadLoyaltyImage(this, imageUrl, viewBinding.loyaltyImage, true)

                // show is known to be true here, so the ?: false fallback is never used.
                viewBinding.rcGrp.setVisible(show ?: false)
                viewBinding.hotelDetailGrp.setVisible(false)

            } else if (giftCardOrder != null) {
                // Gift card flow
                val pcs = dbHelper.getLabel("lbl_pcs")
                val cards = giftCardOrder.totalCards ?: 0
                // Every "###" in the lbl_pcs label becomes the card count. A null totalCards is
                // shown as "0".
                val provider = pcs.replace("###", cards.toString())
                val titleWithPcs = (giftCardOrder.title ?: "") + " " + provider
                viewBinding.titleText.text = titleWithPcs

                val subTitle = giftCardOrder.subTitle ?: ""
                viewBinding.subtitleText.text = subTitle

                viewBinding.hotelDetailGrp.setVisible(show ?: false)

                imageUrl = giftCardOrder.image ?: ""
                GlideImageLoader.loadHotelImage(viewBinding.hotelImage, imageUrl, bookingModel.isLongStayFlow)
                viewBinding.rcGrp.setVisible(false)

            } else {
                // Default (hotel) flow
                pnSharedViewModel.let {
                    // These three calls pass the hotel name, check-in and check-out to the view
                    // model at once, on the collecting (main) thread, as the page applies its
                    // intent's values: the actions set LiveData values. A null becomes "".
                    it.updateSetStringValue(
                        PnHotelNameAction(it, hdData?.mHotelName ?: "")
                    )
                }
                // Check-in goes through PnValueUpdater while check-out uses SetStringValueAction,
                // so they update different values in the view model.
                pnSharedViewModel.let {
                    it.updateSetStringValue(
                        PnValueUpdater(it, hdData?.mCheckIn)
                    )
                }
                pnSharedViewModel.let {
                    it.updateSetStringValue(
                        SetStringValueAction(it, hdData?.mCheckOut)
                    )
                }

                val titleHoteName = hdData?.mHotelName ?: ""
                viewBinding.titleText.text = titleHoteName

                // Renders as "checkIn - checkOut <center_dot> roomType". Each of the three is
                // interpolated directly, so a null field prints as the text "null" and not as an
                // empty string.
                val subtitle =
                    "${hdData?.mCheckIn} - ${hdData?.mCheckOut}" +
                            " " + resources.getString(R.string.center_dot) +
                            " ${hdData?.roomType}"

                viewBinding.subtitleText.text = subtitle
                viewBinding.hotelDetailGrp.setVisible(show ?: false)

                imageUrl = hdData?.mHotelImage ?: ""
                GlideImageLoader.loadHotelImage(viewBinding.hotelImage, imageUrl, bookingModel.isLongStayFlow)
                viewBinding.rcGrp.setVisible(false)
            }
        }
    }
}
