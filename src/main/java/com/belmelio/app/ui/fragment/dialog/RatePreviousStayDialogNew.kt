/*
 * Bottom sheet that asks the user to rate a previous stay on a scale from 0 to 10. booking has to
 * be set before the view is created; otherwise onCreateView dismisses the sheet at once.
 * onCreateView binds the required views and shows the hotel name, stay dates and image. It then
 * builds eleven score cells and sends an "opened" analytics event. onCreate applies the frameless
 * bottom-sheet style and obtains the DbHelper used for labels. show puts the transaction on the
 * back stack and catches state errors, and onDestroyView clears binding so it is only valid while
 * a view exists.
 */
package com.belmelio.app.ui.fragment.dialog

import unnamed.DateUtils
import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmelio.app.R
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.util.RoundRectCornerImageView

import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.SharedClickListener
import unnamed.DbHelper
import unnamed.DividerBinding
import unnamed.DispatchingClickListener2
import unnamed.GlideImageLoader
import unnamed.LabelUpdatable
import unnamed.RatePreviousStayBinding
import unnamed.RateTextViewBinding as RatingCellBinding

import androidx.viewbinding.ViewBindings
import android.graphics.Color
class RatePreviousStayDialogNew : BottomSheetDialogFragment(), LabelUpdatable {
    /**
     * Non-null only from the end of the binding step in onCreateView until onDestroyView; the
     * binding!! uses all assume that window.
     */
    var binding: RatePreviousStayBinding? = null
    var booking: CheckInModel.Booking? = null
    /**
     * Stays null if there was no context in onCreate, and then refreshLabels sets no text.
     */
    var localizer: DbHelper? = null
    var ratingsLayout: LinearLayout? = null
    var dateRangeView: TextView? = null

    /** The score cell picked last and its text (DispatchingClickListener2 case 12 moves the highlight). */
    var selectedContainer: LinearLayout? = null
    var selectedText: TextView? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun refreshLabels(forceRefresh: Boolean) {
        // Needs binding to be set, which is why onCreateView calls this only after the binding
        // step has succeeded.
        localizer?.setTextLabel(binding!!.tvRatePrevious, "rt_your_previous_stay")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog may not exist yet at this point, hence the null checks; onStart sets the same
        // transparent background once the dialog is available.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // setStyle must be called before the dialog is created, which is why it sits in onCreate;
        // getTheme returns the same style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
        if (context != null) {
            localizer = DbHelper.getInstance(context!!)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.addToBackStack(null)
            // show keeps the back-stack id, so dismiss pops the entry.
            show(transaction, tag)
        } catch (e: IllegalStateException) {
            // Without a context, or with crash reporting turned off, the exception is swallowed
            // and the sheet is simply not shown.
            if (context != null && AppPreferences.getInstance(context!!).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = layoutInflater.inflate(R.layout.layout_rate_previous_stay_new, container, false)
        // Bind the required child views; the first one that is missing is reported by its resource name
        var missingId = R.id.cl_rate_main
        // missingId is updated before each lookup, so a failure names the exact view; for example,
        // if tv_hotel_name is missing, the exception reports that name. cl_rate_main is only
        // checked for presence, while the binding gets rootView itself cast to ConstraintLayout.
        binding = run bind@{
            if ((ViewBindings.findChildViewById(rootView, R.id.cl_rate_main) as ConstraintLayout?) == null) return@bind null
            missingId = R.id.iv_dismiss
            val ivDismiss = (ViewBindings.findChildViewById(rootView, R.id.iv_dismiss) as ImageView?) ?: return@bind null
            missingId = R.id.iv_hotel
            val ivHotel = (ViewBindings.findChildViewById(rootView, R.id.iv_hotel) as RoundRectCornerImageView?)
                ?: return@bind null
            missingId = R.id.ll_ratings
            val llRatings = (ViewBindings.findChildViewById(rootView, R.id.ll_ratings) as LinearLayout?) ?: return@bind null
            missingId = R.id.tv_check_in_date
            val tvCheckInDate = (ViewBindings.findChildViewById(rootView, R.id.tv_check_in_date) as TextView?)
                ?: return@bind null
            missingId = R.id.tv_hotel_name
            val tvHotelName = (ViewBindings.findChildViewById(rootView, R.id.tv_hotel_name) as TextView?)
                ?: return@bind null
            missingId = R.id.tv_rate_previous
            val tvRatePrevious = (ViewBindings.findChildViewById(rootView, R.id.tv_rate_previous) as TextView?)
                ?: return@bind null
            RatePreviousStayBinding(
                rootView as ConstraintLayout, ivDismiss, ivHotel, llRatings, tvCheckInDate,
                tvHotelName, tvRatePrevious
            )
        } ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))

        binding!!.ivDismiss.setOnClickListener(SharedClickListener(this, 5))

        // Passes false; here it only sets the heading text through localizer.
        refreshLabels(false)

        if (booking != null) {
            binding!!.tvHotelName.text = booking!!.mHotelName
            // Both dates are parsed as yyyy-MM-dd. Check-in is shown without a year and check-out
            // with one, producing "dd MMM - dd MMM yyyy".
            val checkInDate = DateUtils.formatDate(booking!!.mCheckInDate, "yyyy-MM-dd", "dd MMM")
            val checkOutDate = DateUtils.formatDate(booking!!.mCheckOutDate, "yyyy-MM-dd", "dd MMM yyyy")
            // If either date fails to format to a non-empty string, the raw check-in string is
            // shown instead of a range.
            if (TextUtils.isEmpty(checkInDate) || TextUtils.isEmpty(checkOutDate)) {
                binding!!.tvCheckInDate.text = booking!!.mCheckInDate
            } else {
                binding!!.tvCheckInDate.text = "%s - %s".format(checkInDate, checkOutDate)
            }

            GlideImageLoader.loadCroppedImage(context, booking!!.mImage, binding!!.ivHotel, false)

            // The range 0..10 is inclusive, so there are eleven cells, one for each score.
            for (i in 0..10) {
                try {
                    val topDivider: DividerBinding = DividerBinding.inflate(layoutInflater, binding!!.llRatings)
                    val bottomDivider: DividerBinding = DividerBinding.inflate(layoutInflater, binding!!.llRatings)
                    val ratingCell = RatingCellBinding.inflate(layoutInflater, binding!!.llRatings)

                    // The view ids run from 1 to 11 while the tag holds the score, so the cell for
                    // score 0 has id 1 and tag 0.
                    ratingCell.container.id = i + 1
                    ratingCell.container.tag = i
                    ratingCell.tvRate.text = i.toString()

                    // Each cell gets its own listener carrying that cell's binding, so a click
                    // knows which container and text to highlight.
                    ratingCell.container.setOnClickListener(DispatchingClickListener2(12, this, ratingCell))

                    // Both dividers are inflated on every pass, but the first cell gets no top
                    // divider and the last gets no bottom divider. Neighbouring cells are
                    // therefore separated by the previous cell's bottom divider plus the next
                    // cell's top divider.
                    if(i != 0) {
                        binding!!.llRatings.addView(topDivider.root)
                    }

                    binding!!.llRatings.addView(ratingCell.root)

                    if(i != 10) {
                        binding!!.llRatings.addView(bottomDivider.root)
                    }
                } catch (e: java.lang.Exception) {
                    if (context != null && AppPreferences.getInstance(context!!).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }

                    // A failure stops building the rest of the scale; the cells already added stay
                    // in place.
                    break
                }
            }

            // The open event is sent only when a booking was present and the content was filled
            // in.
            val properties = HashMap<String, String>()
            properties["state"] = "opened"
            properties["rating_flow"] = "new"
            AnalyticsUtils3.trackCleverTapEvent("ratestay_popup_open", properties)
        } else {
            // The sheet is dismissed because there is nothing to show, yet the inflated root is
            // still returned below.
            dismiss()
        }

        return binding!!.getRoot()
    }
}
