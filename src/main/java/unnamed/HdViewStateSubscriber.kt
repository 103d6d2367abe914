package unnamed

import com.belmelio.app.R
import com.belmelio.app.ui.pp.BookingPayNowActivity

/**
 * Runs until the collecting coroutine is cancelled. States whose show is not true are skipped, so
 * the views keep whatever the last shown state put there.
 */
internal suspend fun BookingPayNowActivity.subscribePHdViewState() {
    getPnSharedViewModel().hdViewState.collect { viewState ->

        if (viewState.show == true) {
            var imageUrl = ""
            val show = viewState.show
            val redClub = viewState.redClub
            val giftCardOrder = viewState.giftCardOrder
            val hdData = viewState.hdData

            // Only one branch runs per state: redClub wins over giftCardOrder, which wins over the
            // hotel data. Each branch shows one of rcGrp or hotelDetailGrp and hides the other.
            if (redClub != null) {
                // RedClub flow
                val checkInDateStr =
                    (getPnSharedViewModel().checkInDay + " " + getPnSharedViewModel().checkInDate)
                viewBinding.dateRangeText.text = checkInDateStr

                // A null duration, or one of zero or less, gives an empty string, so the text then
                // starts with a space. With a duration of 3, each "#" in the template becomes "3".
                val rcDurationStr = (redClub.redClubDuration)?.let {
                    if (it > 0) getPnSharedViewModel().durationTemplate.replace("#", it.toString()) else ""
                } ?: ""

                val nightsStr =
                    getPnSharedViewModel().nightsTemplate.replace("#", getPnSharedViewModel().checkInDate)
                val roomStr = getPnSharedViewModel().roomType
                val roomDetailText = "$rcDurationStr $nightsStr $roomStr"
                viewBinding.roomDetailText.text = roomDetailText

                imageUrl = getPnSharedViewModel().hotelImageUrl ?: ""
                GlideImageLoader.loadLoyaltyImage(this, imageUrl, viewBinding.loyaltyImage, true)

                viewBinding.rcGrp.setVisible(show ?: false)
                viewBinding.hotelDetailGrp.setVisible(false)

            } else if (giftCardOrder != null) {
                // Gift card flow
                val pcs = dbHelper.getLocalized("lbl_pcs")
                val cards = giftCardOrder.totalCards ?: 0
                // A null totalCards is shown as 0 in place of "###".
                val provider = pcs.replace("###", cards.toString())
                val titleWithPcs = (giftCardOrder.title ?: "") + " " + provider
                viewBinding.titleText.text = titleWithPcs

                val subTitle = giftCardOrder.subTitle ?: ""
                viewBinding.subtitleText.text = subTitle

                viewBinding.hotelDetailGrp.setVisible(show ?: false)

                imageUrl = giftCardOrder.image ?: ""
                GlideImageLoader.loadHotelImage(viewBinding.hotelImage, imageUrl, getPpSharedVm().isLongStayFlow)
                viewBinding.rcGrp.setVisible(false)

            } else {
                // Default (hotel) flow
                getPnSharedViewModel().let {
                    // These three doOnIO calls pass the hotel name, check-in and check-out to the
                    // view model. If hdData is null, each one gets null.
                    it.doOnIO(
                        SetHotelNameAction(it, hdData?.mHotelName)
                    )
                }
                getPnSharedViewModel().let {
                    it.doOnIO(
                        PnValueUpdater(it, hdData?.mCheckIn)
                    )
                }
                getPnSharedViewModel().let {
                    it.doOnIO(
                        SetStringValueAction(it, hdData?.mCheckOut)
                    )
                }

                val titleHoteName = hdData?.mHotelName ?: ""
                viewBinding.titleText.text = titleHoteName

                // A null hdData or a null field shows up here as the literal text "null".
                val subtitle =
                    "${hdData?.mCheckIn} - ${hdData?.mCheckOut}" +
                            " " + resources.getString(R.string.center_dot) +
                            " ${hdData?.roomType}"

                viewBinding.subtitleText.text = subtitle
                viewBinding.hotelDetailGrp.setVisible(show ?: false)

                imageUrl = hdData?.mHotelImage ?: ""
                GlideImageLoader.loadHotelImage(viewBinding.hotelImage, imageUrl, getPpSharedVm().isLongStayFlow)
                viewBinding.rcGrp.setVisible(false)
            }
        }
    }
}
