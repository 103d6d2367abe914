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

/**
 * Binds each RatePlan to one row. A null list shows no rows.
 */
class RatePlanAdapter(
    val ratePlans: List<RatePlan>?,
    val selectionActions: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var roomCount = 0
    var promoDetail: PromoDetail? = null

    override fun getItemCount(): Int {
        return ratePlans?.size ?: 0
    }

    /**
     * Rows are never attached here: the false flag leaves adding the view to RecyclerView, and any
     * row missing a required view fails at once rather than at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = ViewInflater.inflate(parent, R.layout.layout_rate_plan_view, parent, false)
        // Each view of the layout is required; the first missing one is reported by its resource name
        var missingId = R.id.btn_book
        val bookButton = ViewLookup.findChildView(R.id.btn_book, layoutInflater) as Button?
        if (bookButton != null) {
            missingId = R.id.group_breakfast
            val breakfastGroup = ViewLookup.findChildView(R.id.group_breakfast, layoutInflater) as Group?
            if (breakfastGroup != null) {
                missingId = R.id.guideline
                if ((ViewLookup.findChildView(R.id.guideline, layoutInflater) as Guideline?) != null) {
                    missingId = R.id.iv_room_breakfast
                    val roomImage = ViewLookup.findChildView(R.id.iv_room_breakfast, layoutInflater) as AppCompatImageView?
                    if (roomImage != null) {
                        missingId = R.id.price_cont
                        if ((ViewLookup.findChildView(R.id.price_cont, layoutInflater) as LinearLayout?) != null) {
                            missingId = R.id.tv_breakfast_quantity
                            val breakfastQuantity = ViewLookup.findChildView(R.id.tv_breakfast_quantity, layoutInflater) as TextView?
                            if (breakfastQuantity != null) {
                                missingId = R.id.tv_breakfast_timings
                                val breakfastTimings = ViewLookup.findChildView(R.id.tv_breakfast_timings, layoutInflater) as TextView?
                                if (breakfastTimings != null) {
                                    missingId = R.id.tv_breakfast_title
                                    val breakfastTitle = ViewLookup.findChildView(R.id.tv_breakfast_title, layoutInflater) as TextView?
                                    if (breakfastTitle != null) {
                                        missingId = R.id.tvNewUsrPromo
                                        val newUserPromo = ViewLookup.findChildView(R.id.tvNewUsrPromo, layoutInflater) as TextView?
                                        if (newUserPromo != null) {
                                            missingId = R.id.tv_promo_applied
                                            val promoApplied = ViewLookup.findChildView(R.id.tv_promo_applied, layoutInflater) as TextView?
                                            if (promoApplied != null) {
                                                missingId = R.id.tvRedClubApplied
                                                val redClubApplied = ViewLookup.findChildView(R.id.tvRedClubApplied, layoutInflater) as TextView?
                                                if (redClubApplied != null) {
                                                    missingId = R.id.tvRedPoint
                                                    val redPoint = ViewLookup.findChildView(R.id.tvRedPoint, layoutInflater) as TextView?
                                                    if (redPoint != null) {
                                                        missingId = R.id.tvRedcashApplied
                                                        val redcashApplied = ViewLookup.findChildView(R.id.tvRedcashApplied, layoutInflater) as TextView?
                                                        if (redcashApplied != null) {
                                                            missingId = R.id.txt_plan_breakfast_type
                                                            val breakfastType = ViewLookup.findChildView(R.id.txt_plan_breakfast_type, layoutInflater) as TextView?
                                                            if (breakfastType != null) {
                                                                missingId = R.id.txt_plan_name
                                                                val planName = ViewLookup.findChildView(R.id.txt_plan_name, layoutInflater) as TextView?
                                                                if (planName != null) {
                                                                    missingId = R.id.txt_plan_payment_type
                                                                    val paymentType = ViewLookup.findChildView(R.id.txt_plan_payment_type, layoutInflater) as TextView?
                                                                    if (paymentType != null) {
                                                                        missingId = R.id.txt_plan_price
                                                                        val price = ViewLookup.findChildView(R.id.txt_plan_price, layoutInflater) as TextView?
                                                                        if (price != null) {
                                                                            missingId = R.id.txt_plan_refundable_type
                                                                            val refundableType = ViewLookup.findChildView(R.id.txt_plan_refundable_type, layoutInflater) as TextView?
                                                                            if (refundableType != null) {
                                                                                missingId = R.id.txt_plan_striked_price
                                                                                val strikedPrice = ViewLookup.findChildView(R.id.txt_plan_striked_price, layoutInflater) as StrikeThroughTextView?
                                                                                if (strikedPrice != null) {
                                                                                    missingId = R.id.viewDashLine
                                                                                    if ((ViewLookup.findChildView(R.id.viewDashLine, layoutInflater) as View?) != null) {
                                                                                        // The layout root must be a ConstraintLayout, or
                                                                                        // this cast throws ClassCastException. The
                                                                                        // guideline, price_cont and viewDashLine views are
                                                                                        // only checked for presence and are not kept in the
                                                                                        // binding.
                                                                                        val binding: PromoBinding = PromoBinding(
                                                                                            layoutInflater as ConstraintLayout,
                                                                                            bookButton, breakfastGroup, roomImage, breakfastQuantity, breakfastTimings,
                                                                                            breakfastTitle, newUserPromo, promoApplied, redClubApplied, redPoint,
                                                                                            redcashApplied, breakfastType, planName, paymentType, price,
                                                                                            refundableType, strikedPrice
                                                                                        )
                                                                                        return RatePlanViewHolder(binding)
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
        // missingId still holds the id whose lookup returned null, so the message names that view.
        // For example, a null txt_plan_price reports txt_plan_price.
        val resourceName = layoutInflater.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only ever returns RatePlanViewHolder, so this cast holds for holders
        // from this adapter.
        val ratePlanHolder: RatePlanViewHolder = holder as RatePlanViewHolder
        // Every holder gets roomCount, not its adapter position. This value gates the breakfast
        // label coroutine and prefixes the breakfast title.
        ratePlanHolder.position = roomCount
        ratePlanHolder.promo = this.promoDetail
        // getItemCount returns 0 for a null list, so binding is reached only when ratePlans is
        // non-null.
        val ratePlan = ratePlans!![position]
        val binding = ratePlanHolder.binding

        binding.planName.text = ratePlan.desc
        val totalTarrif = ratePlan.totalTarrif
        val slashedTotalTarrif = ratePlan.slashedTotalTarrif

        try {

            // If currency formatting throws NumberFormatException, the raw tariff is shown after
            // the decoded symbol instead.
            binding.price.text = String.format("%s%s", AppUtils.urlDecode(ratePlan.currencySymbol), AppUtils.formatCurrencyForUser(binding.price.context, totalTarrif))
        } catch (e: NumberFormatException) {
            binding.price.text = String.format("%s%s", AppUtils.urlDecode(ratePlan.currencySymbol), totalTarrif)
        }

        // The struck-through price is written only when the slashed tariff is higher. For example,
        // total 100 and slashed 150 strike "150", while equal values write nothing.
        if(totalTarrif < slashedTotalTarrif){
            try {
                val slashedTotalTarrif = ratePlan.slashedTotalTarrif
                val slashedPrice = String.format("%s%s", AppUtils.urlDecode(ratePlan.currencySymbol), AppUtils.formatCurrencyForUser(binding.strikedPrice.context, slashedTotalTarrif))
                binding.strikedPrice.setStrikeText(slashedPrice)
            } catch (e: NumberFormatException) {
                binding.strikedPrice.setStrikeText(String.format("%s%s", AppUtils.urlDecode(ratePlan.currencySymbol), slashedTotalTarrif))
            }
        }

        if(ratePlan.pah) {
            // On this branch the book button label is set inside a launched coroutine, so it may
            // land after this method returns. Both branches end with the same "pm_book_now" label.
            CoroutineScope(d04.yUlEn2vg80).launch {
                ratePlanHolder.helper.setTextLabel(binding.bookButton, "pm_book_now")
            }
            ratePlanHolder.helper.setTextLabel(binding.paymentType, "pm_pay_at_hotel")
            binding.paymentType.background = DrawableUtils2.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_properties)
        }else{
            binding.paymentType.background = DrawableUtils2.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_prop_grey)
            ratePlanHolder.helper.setTextLabel(binding.paymentType, "pm_pay_now")
            ratePlanHolder.helper.setTextLabel(binding.bookButton, "pm_book_now")
        }

        // Non-refundable takes precedence over the full-refundable flag. Every other plan gets the
        // refundable background.
        if(ratePlan.nonRefundable){
            binding.refundableType.background = DrawableUtils2.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_prop_grey)
            ratePlanHolder.helper.setTextLabel(binding.refundableType, "non_refundable")
        } else {
            if(ratePlan.fullRefundable){
                ratePlanHolder.helper.setTextLabel(binding.refundableType, "full_refundable")
            }else{
                ratePlanHolder.helper.setTextLabel(binding.refundableType, "refundable")
            }
            binding.refundableType.background = DrawableUtils2.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_properties)
        }

        // All three labels are forced into the selected state so their selector backgrounds draw
        // that state.
        binding.paymentType.isSelected = true
        binding.refundableType.isSelected = true
        binding.breakfastType.isSelected = true

        if(ratePlan.breakfastCount > 0) {
            if(ratePlanHolder.position > 0){
                // The label is set in a coroutine only when the holder position is above zero.
                // Otherwise it is set directly, with the same text either way.
                CoroutineScope(d04.yUlEn2vg80).launch {
                    ratePlanHolder.helper.setTextLabel(binding.breakfastType, "rp_breakfast_included")
                }
            }else {
                ratePlanHolder.helper.setTextLabel(binding.breakfastType, "rp_breakfast_included")
            }
        }else {
            ratePlanHolder.helper.setTextLabel(binding.breakfastType, "room_only")
            binding.breakfastType.background = DrawableUtils2.getDrawable(ratePlanHolder.itemView.context, R.drawable.selector_room_prop_grey)
        }

        if (ratePlan.mClubMembershipsMessage != null && !StringUtils3.isBlank(ratePlan.mClubMembershipsMessage)) {
            binding.redClubApplied.visibility = View.VISIBLE
            // On N and above HtmlUtils parses the markup; older releases use the legacy
            // Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.redClubApplied.text = HtmlUtils.fromHtml(ratePlan.mClubMembershipsMessage)
            } else {
                binding.redClubApplied.text = Html.fromHtml(ratePlan.mClubMembershipsMessage)
            }
        }

        if (ratePlan.mRedcashAppliedMessage != null && !StringUtils3.isBlank(ratePlan.mRedcashAppliedMessage)) {
            binding.redcashApplied.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.redcashApplied.text = HtmlUtils.fromHtml(ratePlan.mRedcashAppliedMessage)
            } else {
                binding.redcashApplied.text = Html.fromHtml(ratePlan.mRedcashAppliedMessage)
            }
        }

        val breakfastImage = ratePlan.catalogueDataModel.image
        val hasBreakfastImage = breakfastImage != null && !StringUtils3.isBlank(breakfastImage)

        if(hasBreakfastImage) {
            val breakfastVendor = ratePlan.catalogueDataModel.vendor
            val hasBreakfastVendor = breakfastVendor != null && !StringUtils3.isBlank(breakfastVendor)
            val cutOffTime = ratePlan.catalogueDataModel.cutOffTime
            val hasCutOffTime = cutOffTime != null && !StringUtils3.isBlank(cutOffTime)
            val breakfastName = ratePlan.catalogueDataModel.name
            val hasBreakfastName = breakfastName != null && !StringUtils3.isBlank(breakfastName)

            // The breakfast group is shown only when image, vendor, cut-off time and name are all
            // non-blank. Otherwise it is hidden and the breakfast type label takes its place, so
            // exactly one of the two is visible.
            if(hasBreakfastVendor) {                                                                                //Checking for values to avoid null
                if (hasCutOffTime) {
                    if (hasBreakfastName) {
                        val catalogueDataModel = ratePlan.catalogueDataModel
                        GlideImageLoader.loadHotelThumbImage(binding.roomImage.context, catalogueDataModel.image, binding.roomImage, false)
                        CoroutineScope(d04.yUlEn2vg80).launch {
                            binding.breakfastQuantity.text = catalogueDataModel.vendor
                        }
                        binding.breakfastTimings.text = catalogueDataModel.cutOffTime
                        // The title is the holder position, a space, then the name. For example,
                        // roomCount 2 and name "Toast" give "2 Toast".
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
        if (ratePlanHolder.promo != null) {
            if (!ratePlanHolder.promo!!.deal_promo) {
                if (ratePlanHolder.promo!!.user_promo_type != null && !StringUtils3.isBlank(ratePlanHolder.promo!!.user_promo_type)
                    && StringUtils3.equalsIgnoreCase(ratePlanHolder.promo!!.user_promo_type, "rfm", true)
                    && ratePlanHolder.promo!!.coupon_message != null && !StringUtils3.isBlank(ratePlanHolder.promo!!.coupon_message)) {
                    // This is set even when showRfmMsg is false, so a matching RFM promo always
                    // suppresses the new-user and coupon labels below, whether or not its message
                    // is shown.
                    promoExist = true
                    if(ratePlan.showRfmMsg) {
                        binding.promoApplied.visibility = View.VISIBLE
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.promoApplied.text = HtmlUtils.fromHtml(ratePlanHolder.promo!!.coupon_message)
                        } else {
                            binding.promoApplied.text = Html.fromHtml(ratePlanHolder.promo!!.coupon_message)
                        }
                    }
                }
            }
        }

        if (!promoExist) {
            // New-user text wins over the coupon code. Both need a positive discount percentage
            // and a non-null coupon code.
            if (ratePlan.newUsePromo != null && !StringUtils3.isBlank(ratePlan.newUsePromo) && ratePlan.promo_discount_percentage > 0 && ratePlan.coupon_code != null) {
                CoroutineScope(d04.yUlEn2vg80).launch {
                    binding.newUserPromo.visibility = View.VISIBLE
                    binding.newUserPromo.text = ratePlan.newUsePromo
                }
            } else if (ratePlan.promo_discount_percentage > 0 && ratePlan.coupon_code != null) {
                CoroutineScope(d04.yUlEn2vg80).launch {
                    binding.promoApplied.visibility = View.VISIBLE
                    binding.promoApplied.text = ratePlan.coupon_code
                }
            }
        }

        val redPointDiscount = ratePlan.loyaltyPropertyModel?.redPointDiscount
        // A missing loyalty model or a blank discount hides the red point label.
        val hasLoyaltyPoints = redPointDiscount != null && !StringUtils3.isBlank(redPointDiscount)

        if (hasLoyaltyPoints) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.redPoint.text = HtmlUtils.fromHtml(ratePlan.loyaltyPropertyModel!!.redPointDiscount)
            } else {
                binding.redPoint.text = Html.fromHtml(ratePlan.loyaltyPropertyModel!!.redPointDiscount)
            }
            binding.redPoint.visibility = View.VISIBLE
        } else {
            binding.redPoint.visibility = View.GONE
        }

        // The listener captures the position at bind time. Rebinding the holder replaces it with
        // the new position.
        binding.bookButton.setOnClickListener(RecyclerClickListener(position, 1, this, ratePlanHolder))
    }
}
