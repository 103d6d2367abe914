package com.belmelio.app.ui.loyalty

import android.os.Bundle
import com.belmelio.app.databinding.ActivityLoyaltyRedClubVoucherBinding
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RedClubDataModel
import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppUtils
import unnamed.ClickHandler3
import unnamed.UiState

/**
 * The voucher of a bought Red Club membership (after the purchase, from the Red Club profile's
 * status, or a deep link): asks for the membership's voucher ("extra_member_id",
 * BdViewModel's Red Club voucher request) and shows the member, tier, validity and payment. The
 * button leads to the Red Club landing page (ClickHandler3 case 7; back to it when opened from
 * there, "source" = "landing").
 */
@AndroidEntryPoint
class LoyaltyRedClubVoucherActivity : Hilt_LoyaltyRedClubVoucherActivity() {

    lateinit var binding: ActivityLoyaltyRedClubVoucherBinding
    var source: String? = ""
    var memberId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyRedClubVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("lbl_redclub_voucher"))
        source = intent.getStringExtra("source")
        memberId = intent.extras?.get("extra_member_id")?.toString().orEmpty()
        dbHelper.setTextLabel(binding.btnGoToLanding, "lbl_go_to_redclub")
        binding.btnGoToLanding.setOnClickListener(ClickHandler3(this, 7))

        initViewModels()
        val params = HashMap<String?, Any?>()
        params["user_club_membership_id"] = memberId
        showWaitDialog(false)
        bdViewModel.setStateEvent(UiState.Success2, params)
    }

    override fun onRedClubDataLoaded(data: RedClubDataModel?) {
        dismissProgressDialog()
        if (data == null) return
        binding.txtVoucherTitle.text = dbHelper.getLabel("lbl_redclub_voucher")
        binding.txtMemberName.text = data.memberName.orEmpty()
        binding.txtMemberId.text = data.memberId.toString()
        binding.txtTier.text = data.tier.orEmpty()
        binding.txtValidity.text = "${data.startDate.orEmpty()} - ${data.endDate.orEmpty()}"
        binding.txtAmount.text = "${AppUtils.urlDecode(data.currencySymbol)} ${AppUtils.formatCurrencyForUser(this, data.amount.toDouble())}"
        binding.txtPaymentChannel.text = data.paymentChannel.orEmpty()
        binding.txtStatus.text = data.status.orEmpty()
        binding.txtTransactionId.text = data.transactionId.orEmpty()
    }

    override fun onCountdownTick(timeString: String) {}

    override fun onHotelDetailLoaded(hotelDetail: HotelDetailModel?) {}

    override fun onAvailabilityLoaded(availability: HotelAvailabilityModel?) {}

    override fun onBookingConfirmed() {}

    override fun onGiftCardVoucherLoaded(voucher: GiftCardVoucherModel?) {}

    companion object {
        const val DEFAULT_CODE = 0
    }
}
