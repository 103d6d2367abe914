/*
 * Shows a bottom sheet that offers a room with a breakfast add-on. It fills in the room photo,
 * name, bed type and size, the rate plan's payment and refund tags, the breakfast block and the
 * price, using a RatePlan and a RoomType. onCreate reads the plan, room and listener from the
 * arguments bundle, then onCreateView binds the layout and fills it from those fields. Each button
 * records a purpose string in breakfastNudgeClickedPurpose before calling the listener. onDismiss
 * later sends that purpose, or a default when none was set, in an analytics event; a "received"
 * event is sent each time the view is built.
 */
package com.belmelio.app.ui.dialog

import unnamed.AppUtils
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.belmelio.app.R
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.widget.StrikeThroughTextView
import com.belmelio.app.util.RoundRectCornerImageView
import unnamed.AppPreferences
import unnamed.AppUtils.formatCurrencyForUser
import unnamed.AppUtils.urlDecode
import unnamed.BreakfastPlanListener
import unnamed.DbHelper
import unnamed.DialogRoomBreakfastBinding
import unnamed.GlideImageLoader.loadHotelThumbnail as loadHotelThumbImage

import androidx.viewbinding.ViewBindings
import unnamed.AnalyticsUtils3
import androidx.core.content.ContextCompat
/**
 * A bottom sheet whose content comes entirely from the fields below. Nothing is shown from the
 * plan or room until onCreateView runs with roomType set.
 */
class RoomBreakfastDialog : BaseBottomSheetDialog() {

    /**
     * Holds the bound views only between onCreateView and onDestroyView, and is null outside that
     * span.
     */
    private var binding: DialogRoomBreakfastBinding? = null
    /**
     * When arguments exist, onCreate overwrites ratePlan, roomType and listener from the bundle,
     * including null for a missing key.
     */
    var ratePlan: RatePlan? = null
    var roomType: RoomPriceModel.RoomType? = null
    var listener: BreakfastPlanListener? = null
    private val mDBHelper = DbHelper.getInstance(context)
    /**
     * An empty value means no button has set a purpose yet, and onDismiss replaces it with a
     * default in that case.
     */
    var breakfastNudgeClickedPurpose: String = ""

    init {
        AppPreferences.getInstance(context)
    }

    override fun getTheme() = R.style.CustomBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets the layout's own shape show instead of the dialog's
        // default fill.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        arguments?.run {
            // These casts accept null, but a stored value of another type throws
            // ClassCastException here.
            ratePlan = getSerializable("rate_plan") as RatePlan?
            roomType = getSerializable("room_type") as RoomPriceModel.RoomType?
            listener = getSerializable("listener") as BreakfastPlanListener?
            // The bundle is cleared once read, so the values live only in these fields; a
            // recreated dialog finds it empty and starts with all three null.
            clear()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, so the returned view is the layout root
        // itself.
        val view = inflater.inflate(R.layout.dialog_room_breakfast, container, false)

        // Looks up a required view of the layout; a missing one fails with its resource name
        fun findRequiredView(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The barriers and iv_plus are only checked for presence; they are not kept or passed to
        // the binding.
        findRequiredView(R.id.barrier1) as Barrier
        findRequiredView(R.id.barrier2) as Barrier
        val btnRoomBreakfast = findRequiredView(R.id.btn_room_breakfast) as TextView
        val btnSkipCont = findRequiredView(R.id.btn_skip_cont) as TextView
        val groupBreakfast = findRequiredView(R.id.group_breakfast) as Group
        val ivClose = findRequiredView(R.id.iv_close) as AppCompatImageView
        findRequiredView(R.id.iv_plus) as AppCompatImageView
        val ivRoom = findRequiredView(R.id.iv_room) as RoundRectCornerImageView
        val ivRoomBreakfast = findRequiredView(R.id.iv_room_breakfast) as AppCompatImageView
        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val tvBedType = findRequiredView(R.id.tv_bed_type) as TextView
        val tvBreakfastHeading = findRequiredView(R.id.tv_breakfast_heading) as TextView
        val tvBreakfastQuantity = findRequiredView(R.id.tv_breakfast_quantity) as TextView
        val tvBreakfastTimings = findRequiredView(R.id.tv_breakfast_timings) as TextView
        val tvBreakfastTitle = findRequiredView(R.id.tv_breakfast_title) as TextView
        val tvPlanPaymentType = findRequiredView(R.id.tv_plan_payment_type) as TextView
        val tvPlanPrice = findRequiredView(R.id.tv_plan_price) as TextView
        val tvPlanRefundableType = findRequiredView(R.id.tv_plan_refundable_type) as TextView
        val tvPlanStrikedPrice = findRequiredView(R.id.tv_plan_striked_price) as StrikeThroughTextView
        val tvRoomName = findRequiredView(R.id.tv_room_name) as TextView
        val tvRoomSize = findRequiredView(R.id.tv_room_size) as TextView
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order.
        binding = DialogRoomBreakfastBinding(
            root,
            btnRoomBreakfast,
            btnSkipCont,
            groupBreakfast,
            ivClose,
            ivRoom,
            ivRoomBreakfast,
            tvBedType,
            tvBreakfastHeading,
            tvBreakfastQuantity,
            tvBreakfastTimings,
            tvBreakfastTitle,
            tvPlanPaymentType,
            tvPlanPrice,
            tvPlanRefundableType,
            tvPlanStrikedPrice,
            tvRoomName,
            tvRoomSize
        )

        binding?.run {
            // Close dismisses only when a listener is set. The purpose is stored before dismiss()
            // so that onDismiss reports it instead of the default.
            ivClose.setOnClickListener { listener?.let {
                breakfastNudgeClickedPurpose =  AnalyticsUtils3.CLOSE_BTN_CLICK_NUDGE_NO_FORCE_NEW_BOOKING_AB
                dismiss() }
            }

            // Skip records its purpose and calls onSkipClicked; it does not dismiss the sheet
            // itself.
            btnSkipCont.setOnClickListener {
                listener?.let {
                    breakfastNudgeClickedPurpose =  AnalyticsUtils3.CTA_SKIP_CONTINUE_CLICKED_NO_FORCE_NEW_BOOKING_AB
                    it.onSkipClicked() }
            }

            btnRoomBreakfast.setOnClickListener {
                listener?.let {
                    breakfastNudgeClickedPurpose =  AnalyticsUtils3.CTA_SELECT_CLICK_NUDGE_NO_FORCE_NEW_BOOKING_AB
                    it.onSelectClicked()
                }
            }

            // The heading and both button texts are filled from mDBHelper by key rather than from
            // string resources.
            mDBHelper.run {
                setTextLabel(tvBreakfastHeading, "breakfast_nudge_title")
                setTextLabel(btnSkipCont, "skip_and_continue")
                setTextLabel(btnRoomBreakfast, "select_room_with_breakfast")
            }

            // When roomType is null, the whole room and rate-plan block is skipped and those views
            // keep their layout defaults.
            roomType?.let { roomType ->
                if (roomType.mPhotos.isNotEmpty()) {
                    loadHotelThumbImage(
                        ivRoom.context,
                        roomType.mPhotos[0].mThumb,
                        ivRoom,
                        false
                    )
                } else if (roomType.mHotelImage != null) {
                    loadHotelThumbImage(
                        ivRoom.context,
                        roomType.mHotelImage,
                        ivRoom,
                        false
                    )
                }

                tvRoomName.text = roomType.mRoomName

                // When the details object is null, both the bed-type and room-size views are
                // hidden.
                roomType.mTopRoomTypeDetails?.run {
                    if (bedType.isNullOrEmpty()) {
                        tvBedType.visibility = View.GONE
                    } else {
                        tvBedType.text = bedType
                        tvBedType.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(tvBedType.context, R.drawable.ic_bed_type),
                            null,
                            null,
                            null
                        )
                    }
                    if (roomSize.isNullOrEmpty()) {
                        tvRoomSize.visibility = View.GONE
                    } else {
                        tvRoomSize.apply {
                            text = roomSize
                            // The room size reuses the bed-type icon as its left drawable.
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(context, R.drawable.ic_bed_type),
                                null,
                                null,
                                null
                            )
                        }
                    }
                } ?: run {
                    tvBedType.visibility = View.GONE
                    tvRoomSize.visibility = View.GONE
                }

                ratePlan?.let {
                    // pah picks both the label and the background: pay-at-hotel gets
                    // selector_room_properties and pay-now gets the grey selector.
                    val pmType = if (it.pah) {
                        mDBHelper.setTextLabel(tvPlanPaymentType, "pm_pay_at_hotel")
                        ContextCompat.getDrawable(tvPlanPaymentType.context, R.drawable.selector_room_properties)
                    } else {
                        mDBHelper.setTextLabel(tvPlanPaymentType, "pm_pay_now")
                        ContextCompat.getDrawable(tvPlanPaymentType.context, R.drawable.selector_room_prop_grey)
                    }
                    tvPlanPaymentType.background = pmType
                    // Setting isSelected makes the selector backgrounds draw their selected state.
                    tvPlanPaymentType.isSelected = true

                    // nonRefundable is tested before fullRefundable, so it wins when both are
                    // true. Only the first branch gets the grey background.
                    val refundableType = if (it.nonRefundable) {
                        mDBHelper.setTextLabel(tvPlanRefundableType, "non_refundable")
                        ContextCompat.getDrawable(tvPlanRefundableType.context, R.drawable.selector_room_prop_grey)
                    } else if (it.fullRefundable) {
                        mDBHelper.setTextLabel(tvPlanRefundableType, "full_refundable")
                        ContextCompat.getDrawable(tvPlanRefundableType.context, R.drawable.selector_room_properties)
                    } else {
                        mDBHelper.setTextLabel(tvPlanRefundableType, "refundable")
                        ContextCompat.getDrawable(tvPlanRefundableType.context, R.drawable.selector_room_properties)
                    }
                    tvPlanRefundableType.background = refundableType
                    tvPlanRefundableType.isSelected = true

                    //set Breakfast
                    val bkBreakfast = mDBHelper.getTranslation("bk_breakfast")
                    val addonBy = mDBHelper.getTranslation("addon_by")

                    it.catalogueDataModel?.run {
                        // All six strings must be non-empty for the group to show. For example, a
                        // plan with an empty cutOffTime hides the whole breakfast group even when
                        // the image and vendor are present.
                        if (!TextUtils.isEmpty(image) && !TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(
                                cutOffTime
                            ) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(
                                bkBreakfast
                            ) && !TextUtils.isEmpty(addonBy)
                        ) {
                            loadHotelThumbImage(
                                ivRoomBreakfast.context, image, ivRoomBreakfast, false
                            )
                            // The title combines the breakfast label, the "addon by" text and the
                            // vendor through the three-value string resource.
                            tvBreakfastTitle.text =
                                getString(R.string.blank_3val, bkBreakfast, addonBy, vendor)
                            tvBreakfastTimings.text = cutOffTime
                            // The quantity line pairs the room's guest count with the add-on name;
                            // a room for 2 guests passes "2" and the name to R.string.blank.
                            tvBreakfastQuantity.text = getString(
                                R.string.blank,
                                roomType.mGuestCount.toString(),
                                name
                            )
                            groupBreakfast.visibility = View.VISIBLE
                        } else {
                            groupBreakfast.visibility = View.GONE
                        }
                    } ?: run {
                        groupBreakfast.visibility = View.GONE
                    }

                    // If formatCurrencyForUser throws NumberFormatException, the price falls back
                    // to the decoded symbol followed by the raw totalTarrif.
                    try {
                        tvPlanPrice.text = String.format("%s%s", urlDecode(it.currencySymbol), formatCurrencyForUser(
                            tvPlanPrice.context, it.totalTarrif))
                    } catch (e: NumberFormatException) {
                        tvPlanPrice.text = String.format("%s%s", urlDecode(it.currencySymbol), it.totalTarrif)
                    }

                    // The struck-out price is set only when the tariff is below the slashed
                    // tariff. For example, 90 against 120 shows 120 struck out, while equal values
                    // leave the view as it was.
                    if (it.totalTarrif < it.slashedTotalTarrif) {
                        try {
                            tvPlanStrikedPrice.setStrikeText(String.format(
                                "%s%s",
                                urlDecode(it.currencySymbol),
                                formatCurrencyForUser(tvPlanStrikedPrice.context, it.slashedTotalTarrif)
                            ))
                        } catch (e: NumberFormatException) {
                            // The same fallback as the main price applies: the raw
                            // slashedTotalTarrif follows the decoded symbol.
                            tvPlanStrikedPrice.setStrikeText(
                                String.format("%s%s", urlDecode(it.currencySymbol), it.slashedTotalTarrif))
                        }
                    }
                }
            }
            // The "received" event fires on every view creation while attached to an activity,
            // tagged with the nudge variant.
            activity?.let {
                    val params = HashMap<String, String>()
                    val breakfastNudgeVariant = AnalyticsUtils3.getBreakfastNudgeVariant(activity)
                    params["breakfast_nudge_abtest"]= breakfastNudgeVariant
                    AnalyticsUtils3.trackCleverTapEvent("breakfast_nudge_received", params)
            }


        }
        // binding was assigned earlier in this method, so the non-null assertion holds here.
        return binding!!.root
    }
    companion object {
        private const val DEFAULT_CODE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; click lambdas that read binding are gone with
        // the view.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal with no recorded purpose, such as a tap outside the sheet, is reported as
        // "closed_by_click_outside_widget".
        breakfastNudgeClickedPurpose =  breakfastNudgeClickedPurpose.ifEmpty { "closed_by_click_outside_widget" }
        activity?.let {
            // The "clicked" event carries the same variant as the "received" event plus the
            // purpose, and is sent only while an activity is attached.
            val params = HashMap<String, String>()
            val breakfastNudgeVariant = AnalyticsUtils3.getBreakfastNudgeVariant(activity)
            params["breakfast_nudge_abtest"]= breakfastNudgeVariant
            params["Purpose"] = AnalyticsUtils3.valueOrNullString(breakfastNudgeClickedPurpose)
            AnalyticsUtils3.trackCleverTapEvent("breakfast_nudge_clicked", params)
        }
    }

}
