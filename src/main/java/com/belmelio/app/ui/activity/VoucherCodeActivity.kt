/*
 * Shows a voucher screen in one of two modes chosen by the "Source" extra. For the referral reward
 * source it shows a claim button and the reward image. For any other source it shows the promo
 * model's banner and code. All intent extras are read once in onCreate, and every visible text
 * comes from labels in dbHelper. As the claim reward callback, a successful claim returns
 * RESULT_OK with the response data and closes the screen, and a network failure only shows a
 * toast.
 */
package com.belmelio.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import com.belmelio.app.R
import com.belmelio.app.model.ClaimReferralRewardModel
import com.belmelio.app.model.PromoModel
import kotlinx.android.synthetic.main.activity_voucher_code.*
import unnamed.ClaimRewardViewModel
import unnamed.ClickDispatcher12
import unnamed.GlideImageLoader
import unnamed.TaggedClickListener
import unnamed.ViewClickDispatcher2
import androidx.lifecycle.ViewModelProvider

class VoucherCodeActivity : BaseActivity(), ClaimRewardViewModel.ClaimRewardCallback {

    /**
     * Defaults are empty strings; an extra present but holding null makes the field null.
     */
    var rewardToken: String? = ""
    var promoModel: PromoModel? = null
    var viewModel: ClaimRewardViewModel? = null
    var source: String? = ""
    var rewardImage: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_code)

        setupToolbar(false, true)
        viewModel = ViewModelProvider(this).get(ClaimRewardViewModel::class.java)

        dbHelper.setTextLabel(ll_top_layout.findViewById<TextView>(R.id.txt_title), "promo_code_title")
        ll_top_layout.findViewById<ImageButton>(R.id.btn_tool_bar_back)
            .setImageDrawable(resources.getDrawable(R.drawable.ic_black_back))

        setupToolbar(false, true)


        if (intent.hasExtra("reward_token"))
            rewardToken = intent.getStringExtra("reward_token")

        if (intent.hasExtra("reward_image"))
            rewardImage = intent.getStringExtra("reward_image")

        if (intent.hasExtra("REFUND_MODEL_DATA"))
            promoModel = this.intent.getSerializableExtra("REFUND_MODEL_DATA") as PromoModel?

        if (intent.hasExtra("Source"))
            source = intent.getStringExtra("Source")

        // Exact, case-sensitive match; any other value, including the empty default when no Source
        // extra came, takes the promo code branch.
        if (source.equals("referral_reward_screen", ignoreCase = false)) {
            claimPromoBtn.visibility = View.VISIBLE
            voucherCodeTv.visibility = View.GONE
            // Only a null image skips loading; the empty default is still passed to the loader.
            rewardImage?.also {
                GlideImageLoader.loadPdpImage(this, it, promoCodeBannerImg)
            }
        } else {
            voucherCodeTv.visibility = View.VISIBLE
            claimPromoBtn.visibility = View.GONE
            promoModel?.also {
                GlideImageLoader.loadPdpImage(this, it.image, promoCodeBannerImg)
            }
            // Every "#" in the label is replaced by the code, e.g. "Use #" with code SAVE10 gives
            // "Use SAVE10"; with no promo model the text is left unset.
            val unFormattedText = dbHelper.getLabel("promo_code_text")
            promoModel?.also {
                val promocode = it.promoCode

                val formattedText = unFormattedText.replace("#", promocode!!)
                voucherCodeTv.text = formattedText
            }
        }

        // These labels are set in both modes, after the branch.
        voucherTitle.text = dbHelper.getLabel("referral_voucher_title")
        promoCodeSummary.text = dbHelper.getLabel("voucher_code_summary")
        voucherDetail1.text = dbHelper.getLabel("voucher_detail_1")
        voucherDetail2.text = dbHelper.getLabel("voucher_detail_2")
        voucherDetail3.text = dbHelper.getLabel("voucher_detail_3")
        voucherDetail4.text = dbHelper.getLabel("voucher_detail_4")
        voucherDetail5.text = dbHelper.getLabel("voucher_detail_5")
        claimPromoBtn.text = dbHelper.getLabel("referral_voucher_btn_text")


        claimPromoBtn.setOnClickListener(ClickDispatcher12(this,12))

        voucherCodeTv.setOnClickListener(ViewClickDispatcher2(this,16))

        ll_top_layout.findViewById<ImageButton>(R.id.btn_tool_bar_back).setOnClickListener(TaggedClickListener(this,15))
    }

    /**
     * Called once a claim succeeds; the caller gets RESULT_OK and, under claim_reward_data, the
     * response data, or null when data is null.
     */
    override fun onRewardClaimed(data: ClaimReferralRewardModel?) {
        val intent = Intent().apply {
            putExtra("claim_reward_data", data?.retrieveResponseData())
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Only informs the user; the screen stays open so the claim can be tried again.
     */
    override fun onNoNetwork() {
        Toast.makeText(this,dbHelper.getLabel("ad_error_occured"),Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

}
