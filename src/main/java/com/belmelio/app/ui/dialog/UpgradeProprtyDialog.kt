/*
 * Presents an upgrade offer as a bottom sheet, reports the user's choice to a caller-supplied
 * NudgeListener and logs each step as an analytics event through trackEvent. onCreate must run
 * first: it copies the nudge data, room image, room name, amount and listener out of the arguments
 * and logs the received event. onCreateView then binds the first nudge entry, loads the room image
 * into both the foreground and background views, and builds the two price lines. The three buttons
 * are handled in onClick, and each path ends in dismiss(), so onDismiss runs after every one of
 * them.
 */
package com.belmelio.app.ui.dialog

import androidx.core.content.ContextCompat
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import com.belmelio.app.model.NudgeData
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.util.CustomTypefaceSpan
import java.io.Serializable
import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.AppViewModel
import unnamed.BookingSessionHolder
import unnamed.DbHelper
import unnamed.DialogUpgradePropertyBinding
import unnamed.FontLoader2
import unnamed.GlideImageLoader
import androidx.lifecycle.ViewModelProvider

class UpgradeProprtyDialog : BaseBottomSheetDialog(), View.OnClickListener {

    val priceFormat: String = "%s%s"
    /**
     * Set to true by the skip and action buttons and left false by the close icon. The value is
     * passed to onDismissed.
     */
    var upgradeAccepted = false
    lateinit var binding: DialogUpgradePropertyBinding
    lateinit var data: NudgeData
    lateinit var mlistener: NudgeListener
    var roomImage: String? = null
    var roomName: String = ""
    var amount: Double = 0.0
        private set


    /**
     * Each data field read with !! must be non-null or this throws. The check-in and check-out
     * dates come from the shared booking session. An empty status leaves the Purpose property out,
     * as happens for the received event.
     */
    fun trackEvent(event: String, status: String) {
        val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        val properties = HashMap<String, Any>()
        properties["source"] = data.source!!
        properties["Hotel name"] = data.hotelName!!
        properties["Hotel Price Currency"] = data.hotelPriceCurrency!!
        properties["Check in date"] = sessionModel.checkInDate
        properties["Check out date"] = sessionModel.checkOutDate
        properties["Hotel Price"] = data.hotelPrice!!
        properties["PAH available"] = data.pah
        properties["rank"] = data.rank
        if (status.isNotEmpty()) properties["Purpose"] = status
        AnalyticsUtils3.trackCleverTapEvent(event, properties)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_close_btn -> {
                mlistener.onDismissed(upgradeAccepted)
                trackEvent("refundable_nudge_clicked", "closed_by_cross_icon")
                dismiss()
            }

            R.id.txt_skip_btn -> {
                mlistener.onSkip()
                upgradeAccepted = true
                trackEvent("refundable_nudge_clicked", "skipped")
                dismiss()

            }

            // onPurchase is called only when the first nudge entry has both a next rate plan code
            // and a discounted price, and it receives that entry's difference_value and code. The
            // purchased event is logged either way.
            R.id.txt_action_btn -> {
                upgradeAccepted = true
                if (data.nudge_arr != null
                    && data.nudge_arr?.get(0)?.next_rate_plan_code != null
                    && data.nudge_arr?.get(0)?.discounted_actual_price != null
                ) {
                    mlistener.onPurchase(
                        data.nudge_arr?.get(0)?.difference_value!!,
                        data.nudge_arr?.get(0)?.next_rate_plan_code!!
                    )
                }
                trackEvent("refundable_nudge_clicked", "purchased")
                dismiss()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The listener arrives through the Bundle as a Serializable object, which is why
            // NudgeListener extends Serializable.
            this.data = (it.getSerializable("nudge_data") as NudgeData?)!!
            this.roomImage = it.getString("extra_room_image")
            this.roomName = it.getString("extra_room_name")!!
            this.amount = it.getDouble("extra_amount")
            this.mlistener = (it.getSerializable("listener") as NudgeListener?)!!
            trackEvent("refundable_nudge_received", "")
            // The arguments are emptied after reading, so the fields above hold the only copy of
            // these values.
            it.clear()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_upgrade_property,
            container,
            false
        )
        val appViewModel =
            ViewModelProvider(this).get(AppViewModel::class.java)
        binding.lifecycleOwner = this
        binding.handler = DbHelper.getInstance(context)
        binding.nudgeArr = data.nudge_arr?.get(0)
        binding.actionButton.setOnClickListener(this)
        binding.skipButton.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)

        binding.titleText.text = roomName
        binding.roomNameText.text = roomName

        roomImage?.let {
            GlideImageLoader.loadHotelThumbnail(
                binding.roomImageView.context,
                it,
                binding.roomImageView,
                false
            )
            GlideImageLoader.loadHotelThumbnail(
                binding.backgroundImageView.context,
                it,
                binding.backgroundImageView,
                false
            )
        }
        // The URL-decoded currency symbol is joined to the user-formatted amount with no space
        // between them.
        var price = String.format(
            priceFormat,
            AppUtils.urlDecode(data.nudge_arr?.get(0)?.currency_symbol),
            AppUtils.formatCurrencyForUser(
                binding.priceText.context,
                amount
            )
        )
        binding.priceText.text = price
        // If the discounted price is null, the let yields null and String.format writes the text
        // null in its place.
        var extraPrice = String.format(
            priceFormat,
            AppUtils.urlDecode(data.nudge_arr?.get(0)?.currency_symbol),
            data.nudge_arr?.get(0)?.discounted_actual_price?.toDouble()?.let {
                AppUtils.formatCurrencyForUser(
                    binding.priceText.context,
                    it
                )
            }
        )
        // end of the "+ <price>" part; the label after it is styled differently
        val priceEnd = extraPrice.length + 2
        // For example, a 4-character extraPrice gives priceEnd 6, so indices 0 to 5 hold "+ " plus
        // the price, and everything from index 6 on is the space and the label.
        extraPrice = "+ $extraPrice ${
            DbHelper.getInstance(binding.priceText.context).getLabel("extra_text")
        }"
        val spanString = SpannableString(extraPrice)
        val fontName = "Lato-Regular.ttf"
        val regularFont = FontLoader2.getTypeface(binding.extraText.context, fontName)

        // The regular typeface and the colour cover only the label part, from priceEnd to the end
        // of the string.
        spanString.setSpan(
            CustomTypefaceSpan(
                regularFont
            ),
            priceEnd,
            extraPrice.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    binding.extraText.context,
                    R.color.textColorPrimary2
                )
            ), priceEnd, extraPrice.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The "+ price" part is drawn at 1.4 times the view's text size.
        spanString.setSpan(
            RelativeSizeSpan(1.4f),
            0,
            priceEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.extraText.text = spanString

        return binding.root
    }

    interface NudgeListener : Serializable {
        fun onDismissed(b: Boolean)
        fun onSkip()
        fun onPurchase(amount: Double, ratePlan: String)
    }

    /**
     * This also runs after every dismiss() in onClick, so those paths report onDismissed and log
     * this event in addition to their own.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mlistener.onDismissed(upgradeAccepted)
        trackEvent("refundable_nudge_clicked", "closed_by_click_outside_widget")
    }
}
