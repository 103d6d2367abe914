/*
 * Shows a list of rate plans in a RecyclerView, one row per plan, with price, payment, refund,
 * breakfast, promotion and loyalty details. onCreateViewHolder inflates the row, finds every
 * required child view and packs them into a PromoBinding held by a PromoViewHolder2.
 * onBindViewHolder then fills that binding from the plan at the given row. The adapter-wide
 * roomCount and promoDetail are copied into the holder on each bind, so a change reaches only rows
 * bound after it. Several labels are written from coroutines launched on the main dispatcher, so
 * they appear after the bind has returned.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.PromoDetail
import com.belmelio.app.model.RatePlan
import com.belmelio.app.ui.widget.StrikeThroughTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
class RatePlanAdapter(
    val ratePlans: List<RatePlan>?,
    val selectionActions: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied into each holder's position on bind. Above zero it switches the breakfast label to
     * the per-room coroutine and becomes the number that prefixes the breakfast title.
     */
    var roomCount = 0
    /**
     * Copied into each holder on bind. It decides whether an RFM coupon message takes the place of
     * the coupon labels; null skips that check.
     */
    var promoDetail: PromoDetail? = null

    override fun getItemCount(): Int {
        // A null plan list shows no rows. onBindViewHolder relies on this because it dereferences
        // ratePlans with !!, and it is called only for positions below this count.
        return ratePlans?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching to parent because the RecyclerView attaches rows itself.
        // Despite its name, this variable holds the inflated root view that every lookup searches.
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.layout_rate_plan_view, parent, false)
        // Each view of the layout is required; the first missing one is reported by its resource name
        var missingId = R.id.btn_book
        val bookButton = ViewBindings.findChildViewById(layoutInflater, R.id.btn_book) as Button?
        if (bookButton != null) {
            missingId = R.id.group_breakfast
            val breakfastGroup = ViewBindings.findChildViewById(layoutInflater, R.id.group_breakfast) as Group?
            if (breakfastGroup != null) {
                missingId = R.id.guideline
                // The guideline, price_cont and viewDashLine are checked only for presence; none
                // of them is stored in the binding.
                if ((ViewBindings.findChildViewById(layoutInflater, R.id.guideline) as Guideline?) != null) {
                    missingId = R.id.iv_room_breakfast
                    val roomImage = ViewBindings.findChildViewById(layoutInflater, R.id.iv_room_breakfast) as AppCompatImageView?
                    if (roomImage != null) {
                        missingId = R.id.price_cont
                        if ((ViewBindings.findChildViewById(layoutInflater, R.id.price_cont) as LinearLayout?) != null) {
                            missingId = R.id.tv_breakfast_quantity
                            val breakfastQuantity = ViewBindings.findChildViewById(layoutInflater, R.id.tv_breakfast_quantity) as TextView?
                            if (breakfastQuantity != null) {
                                missingId = R.id.tv_breakfast_timings
                                val breakfastTimings = ViewBindings.findChildViewById(layoutInflater, R.id.tv_breakfast_timings) as TextView?
                                if (breakfastTimings != null) {
                                    missingId = R.id.tv_breakfast_title
                                    val breakfastTitle = ViewBindings.findChildViewById(layoutInflater, R.id.tv_breakfast_title) as TextView?
                                    if (breakfastTitle != null) {
                                        missingId = R.id.tvNewUsrPromo
                                        val newUserPromo = ViewBindings.findChildViewById(layoutInflater, R.id.tvNewUsrPromo) as TextView?
                                        if (newUserPromo != null) {
                                            missingId = R.id.tv_promo_applied
                                            val promoApplied = ViewBindings.findChildViewById(layoutInflater, R.id.tv_promo_applied) as TextView?
                                            if (promoApplied != null) {
                                                missingId = R.id.tvRedClubApplied
                                                val redClubApplied = ViewBindings.findChildViewById(layoutInflater, R.id.tvRedClubApplied) as TextView?
                                                if (redClubApplied != null) {
                                                    missingId = R.id.tvRedPoint
                                                    val redPoint = ViewBindings.findChildViewById(layoutInflater, R.id.tvRedPoint) as TextView?
                                                    if (redPoint != null) {
                                                        missingId = R.id.tvRedcashApplied
                                                        val redcashApplied = ViewBindings.findChildViewById(layoutInflater, R.id.tvRedcashApplied) as TextView?
                                                        if (redcashApplied != null) {
                                                            missingId = R.id.txt_plan_breakfast_type
                                                            val breakfastType = ViewBindings.findChildViewById(layoutInflater, R.id.txt_plan_breakfast_type) as TextView?
                                                            if (breakfastType != null) {
                                                                missingId = R.id.txt_plan_name
                                                                val planName = ViewBindings.findChildViewById(layoutInflater, R.id.txt_plan_name) as TextView?
                                                                if (planName != null) {
                                                                    missingId = R.id.txt_plan_payment_type
                                                                    val paymentType = ViewBindings.findChildViewById(layoutInflater, R.id.txt_plan_payment_type) as TextView?
                                                                    if (paymentType != null) {
                                                                        missingId = R.id.txt_plan_price
                                                                        val price = ViewBindings.findChildViewById(layoutInflater, R.id.txt_plan_price) as TextView?
                                                                        if (price != null) {
                                                                            missingId = R.id.txt_plan_refundable_type
                                                                            val refundableType = ViewBindings.findChildViewById(layoutInflater, R.id.txt_plan_refundable_type) as TextView?
                                                                            if (refundableType != null) {
                                                                                missingId = R.id.txt_plan_striked_price
                                                                                val strikedPrice = ViewBindings.findChildViewById(layoutInflater, R.id.txt_plan_striked_price) as StrikeThroughTextView?
                                                                                if (strikedPrice != null) {
                                                                                    missingId = R.id.viewDashLine
                                                                                    if ((ViewBindings.findChildViewById(layoutInflater, R.id.viewDashLine) as View?) != null) {
                                                                                        // The root view must be a ConstraintLayout, or this
                                                                                        // cast throws ClassCastException even though every
                                                                                        // child was found.
                                                                                        val binding: PromoBinding = PromoBinding(
                                                                                            layoutInflater as ConstraintLayout,
                                                                                            bookButton, breakfastGroup, roomImage, breakfastQuantity, breakfastTimings,
                                                                                            breakfastTitle, newUserPromo, promoApplied, redClubApplied, redPoint,
                                                                                            redcashApplied, breakfastType, planName, paymentType, price,
                                                                                            refundableType, strikedPrice
                                                                                        )
                                                                                        return PromoViewHolder2(binding)
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/name form of the missing id for the message.
        val resourceName = layoutInflater.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Assumes every holder came from onCreateViewHolder; any other holder type makes this cast
        // throw.
        val ratePlanHolder: PromoViewHolder2 = holder as PromoViewHolder2
        // The holder's position is set to the adapter's room count, not the row index. The
        // breakfast label and the breakfast title below read this value.
        ratePlanHolder.position = roomCount
        ratePlanHolder.promo = this.promoDetail
        // Here position is the row index; a null plan list cannot reach this line because
        // getItemCount returns zero.
        val ratePlan = ratePlans!![position]
        val binding = ratePlanHolder.binding

        binding.planName.text = ratePlan.desc
        val totalTarrif = ratePlan.totalTarrif
        val slashedTotalTarrif = ratePlan.slashedTotalTarrif

        try {

            // The decoded symbol and the formatted amount are joined with no space: "€" and "120"
            // give "€120". If formatting throws NumberFormatException, the raw tariff is shown
            // after the symbol instead.
            binding.price.text = String.format("%s%s", AppUtils.urlDecode(ratePlan.currencySymbol), AppUtils.formatCurrencyForUser(binding.price.context, totalTarrif))
        } catch (e: NumberFormatException) {
            binding.price.text = String.format("%s%s", AppUtils.urlDecode(ratePlan.currencySymbol), totalTarrif)
        }

        // The struck-through price is written only when the slashed tariff is higher. For example,
        // total 100 and slashed 150 strike "150", while equal values clear it.
        if(totalTarrif < slashedTotalTarrif){
            try {
                val slashedTotalTarrif = ratePlan.slashedTotalTarrif
                val slashedPrice = String.format("%s%s", AppUtils.urlDecode(ratePlan.currencySymbol), AppUtils.formatCurrencyForUser(binding.strikedPrice.context, slashedTotalTarrif))
                binding.strikedPrice.setStrikeText(slashedPrice)
            } catch (e: NumberFormatException) {
                binding.strikedPrice.setStrikeText(String.format("%s%s", AppUtils.urlDecode(ratePlan.currencySymbol), slashedTotalTarrif))
            }
        } else {
            // Cleared through text rather than setStrikeText. In a recycled row this removes a
            // struck price left by an earlier plan.
            binding.strikedPrice.text = ""
        }

        if(ratePlan.pah) {
            // On this branch the book button label is set inside a launched coroutine, so it may
            // land after this method returns: "pm_book_now" over a smaller "pm_pay_at_hotel" line.
            CoroutineScope(Dispatchers.Main).launch {
                RatePlanLabelCoroutine(ratePlanHolder, ratePlanHolder).run()
            }
            // The payment label uses the highlighted background when pah is set and the grey one
            // otherwise.
            ratePlanHolder.helper.setTextLabel(binding.paymentType, "pm_pay_at_hotel")
            binding.paymentType.background = ContextCompat.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_properties)
        }else{
            binding.paymentType.background = ContextCompat.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_prop_grey)
            ratePlanHolder.helper.setTextLabel(binding.paymentType, "pm_pay_now")
            // Only this branch sets the book label directly; the pah branch leaves it to the
            // coroutine.
            ratePlanHolder.helper.setTextLabel(binding.bookButton, "pm_book_now")
        }

        // non_refundable takes priority over fullRefundable, so a plan with both flags shows
        // "non_refundable" on the grey background. Otherwise the label is full_refundable or
        // refundable, on the highlighted background.
        if(ratePlan.nonRefundable){
            binding.refundableType.background = ContextCompat.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_prop_grey)
            ratePlanHolder.helper.setTextLabel(binding.refundableType, "non_refundable")
        } else {
            if(ratePlan.fullRefundable){
                ratePlanHolder.helper.setTextLabel(binding.refundableType, "full_refundable")
            }else{
                ratePlanHolder.helper.setTextLabel(binding.refundableType, "refundable")
            }
            binding.refundableType.background = ContextCompat.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_properties)
        }

        // All three labels are marked selected on every bind, whichever branch chose their text
        // and background.
        binding.paymentType.isSelected = true
        binding.refundableType.isSelected = true
        binding.breakfastType.isSelected = true

        if(ratePlan.breakfastCount > 0) {
            binding.breakfastType.background = ContextCompat.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_properties)
            if(ratePlanHolder.position > 0){
                // With a room count the label, set in a coroutine, says for how many rooms
                // ("rp_breakfast_included_for"); otherwise it is set directly.
                CoroutineScope(Dispatchers.Main).launch {
                    RatePlanSetTextCoroutine(ratePlanHolder, ratePlanHolder).run()
                }
            }else {
                ratePlanHolder.helper.setTextLabel(binding.breakfastType, "rp_breakfast_included")
            }
        }else {
            // A breakfastCount of zero or below shows "room_only" on the grey background.
            ratePlanHolder.helper.setTextLabel(binding.breakfastType, "room_only")
            binding.breakfastType.background = ContextCompat.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_prop_grey)
        }

        // A null or blank message hides the view, so a recycled row never keeps an earlier plan's
        // text. The same rule holds for the redcash message below.
        if (ratePlan.mClubMembershipsMessage != null && !ratePlan.mClubMembershipsMessage.isNullOrBlank()) {
            binding.redClubApplied.visibility = View.VISIBLE
            // On N and above Html parses the markup; older releases use the legacy
            // Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.redClubApplied.text = Html.fromHtml(ratePlan.mClubMembershipsMessage)
            } else {
                binding.redClubApplied.text = Html.fromHtml(ratePlan.mClubMembershipsMessage)
            }
        } else {
            binding.redClubApplied.visibility = View.GONE
        }

        if (ratePlan.mRedcashAppliedMessage != null && !ratePlan.mRedcashAppliedMessage.isNullOrBlank()) {
            binding.redcashApplied.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.redcashApplied.text = Html.fromHtml(ratePlan.mRedcashAppliedMessage)
            } else {
                binding.redcashApplied.text = Html.fromHtml(ratePlan.mRedcashAppliedMessage)
            }
        } else {
            binding.redcashApplied.visibility = View.GONE
        }

        val breakfastImage = ratePlan.catalogueDataModel.image
        val hasBreakfastImage = breakfastImage != null && !breakfastImage.isNullOrBlank()

        // The breakfast group appears only when image, vendor, cut-off time and name are all
        // non-blank. If any one is blank, the four else branches all hide the group and show the
        // plain breakfastType label instead.
        if(hasBreakfastImage) {
            val breakfastVendor = ratePlan.catalogueDataModel.vendor
            val hasBreakfastVendor = breakfastVendor != null && !breakfastVendor.isNullOrBlank()
            val cutOffTime = ratePlan.catalogueDataModel.cutOffTime
            val hasCutOffTime = cutOffTime != null && !cutOffTime.isNullOrBlank()
            val breakfastName = ratePlan.catalogueDataModel.name
            val hasBreakfastName = breakfastName != null && !breakfastName.isNullOrBlank()

            if(hasBreakfastVendor) {                                                                                //Checking for values to avoid null
                if (hasCutOffTime) {
                    if (hasBreakfastName) {
                        val catalogueDataModel = ratePlan.catalogueDataModel
                        GlideImageLoader.loadHotelThumbnail(binding.roomImage.context, catalogueDataModel.image, binding.roomImage, false)
                        CoroutineScope(Dispatchers.Main).launch {
                            // RatePlanLabelSetter runs after this bind returns, so its label is
                            // written after the timing and title set just below.
                            RatePlanLabelSetter(binding, ratePlanHolder, catalogueDataModel).setLabel()
                        }
                        binding.breakfastTimings.text = catalogueDataModel.cutOffTime
                        // The title begins with the holder's room count. For example, roomCount 2
                        // and name "Buffet" give "2 Buffet", and roomCount 0 gives "0 Buffet".
                        binding.breakfastTitle.text = ratePlanHolder.position.toString() + " " + catalogueDataModel.name
                        binding.breakfastGroup.visibility = View.VISIBLE
                        binding.breakfastType.visibility = View.GONE
                    } else {
                        binding.breakfastGroup.visibility = View.GONE
                        binding.breakfastType.visibility = View.VISIBLE
                    }
                } else {
                    binding.breakfastGroup.visibility = View.GONE
                    binding.breakfastType.visibility = View.VISIBLE
                }
            } else {
                binding.breakfastGroup.visibility = View.GONE
                binding.breakfastType.visibility = View.VISIBLE
            }
        } else {
            binding.breakfastGroup.visibility = View.GONE
            binding.breakfastType.visibility = View.VISIBLE
        }

        // An RFM promo with a coupon message takes the place of the coupon labels below
        var promoExist = false
        // Both promo views start hidden, so a recycled row shows only what this plan sets below.
        binding.promoApplied.visibility = View.GONE
        binding.newUserPromo.visibility = View.GONE
        if (ratePlanHolder.promo != null) {
            // An RFM promo counts only if it is not a deal promo, its type equals "rfm" ignoring
            // case, and its coupon message is non-blank. promoExist is then set even when
            // showRfmMsg is false, which leaves both promo views hidden.
            if (!ratePlanHolder.promo!!.deal_promo) {
                if (ratePlanHolder.promo!!.user_promo_type != null && !ratePlanHolder.promo!!.user_promo_type.isNullOrBlank()
                    && ratePlanHolder.promo!!.user_promo_type.equals("rfm", ignoreCase = true)
                    && ratePlanHolder.promo!!.coupon_message != null && !ratePlanHolder.promo!!.coupon_message.isNullOrBlank()) {
                    promoExist = true
                    if(ratePlan.showRfmMsg) {
                        binding.promoApplied.visibility = View.VISIBLE
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.promoApplied.text = Html.fromHtml(ratePlanHolder.promo!!.coupon_message)
                        } else {
                            binding.promoApplied.text = Html.fromHtml(ratePlanHolder.promo!!.coupon_message)
                        }
                    }
                }
            }
        }

        if (!promoExist) {
            // Without an RFM promo, a positive discount with a coupon code shows newUsePromo in
            // newUserPromo. If newUsePromo is blank, the code goes to promoApplied instead:
            // discount 10, code "SAVE" and a blank newUsePromo show "SAVE". Both updates run in
            // coroutines, after this bind returns.
            if (ratePlan.newUsePromo != null && !ratePlan.newUsePromo.isNullOrBlank() && ratePlan.promo_discount_percentage > 0 && ratePlan.coupon_code != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.newUserPromo.visibility = View.VISIBLE
                    binding.newUserPromo.text = ratePlan.newUsePromo
                }
            } else if (ratePlan.promo_discount_percentage > 0 && ratePlan.coupon_code != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.promoApplied.visibility = View.VISIBLE
                    binding.promoApplied.text = ratePlan.coupon_code
                }
            }
        }

        // loyaltyPropertyModel may be null. A null model or a blank discount hides redPoint;
        // otherwise the discount text is parsed as HTML.
        val redPointDiscount = ratePlan.loyaltyPropertyModel?.redPointDiscount
        val hasLoyaltyPoints = redPointDiscount != null && !redPointDiscount.isNullOrBlank()

        if (hasLoyaltyPoints) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.redPoint.text = Html.fromHtml(ratePlan.loyaltyPropertyModel!!.redPointDiscount)
            } else {
                binding.redPoint.text = Html.fromHtml(ratePlan.loyaltyPropertyModel!!.redPointDiscount)
            }
            binding.redPoint.visibility = View.VISIBLE
        } else {
            binding.redPoint.visibility = View.GONE
        }

        // A new listener is set on every bind, so a recycled button reports the row it now shows.
        // It gets the row index, a fixed 1, this adapter and the holder.
        binding.bookButton.setOnClickListener(RecyclerClickListener(position, 1, this, ratePlanHolder))
    }
}
