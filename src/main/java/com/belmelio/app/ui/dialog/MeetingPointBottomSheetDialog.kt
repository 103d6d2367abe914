/*
 * Shows an apartment's steps for reaching the meeting point as a list in a bottom sheet that opens
 * fully expanded. onCreate loads the localizer and the ApartmentModel passed in the arguments.
 * onCreateDialog forces the expanded state once the dialog is shown. onCreateView inflates the
 * layout and builds MeetingPointBinding by hand, failing fast when a required child is absent.
 * onViewCreated then sets the heading label, attaches an ApartmentStepsAdapter that receives
 * stepClickCallback, and makes the close icon and the root layout dismiss the sheet.
 */
package com.belmelio.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.model.apartment.ApartmentModel
import com.belmelio.app.ui.activity.BaseBottomSheetDialog

import unnamed.ApartmentStepsAdapter
import androidx.viewbinding.ViewBindings
import unnamed.DbHelper
import unnamed.MeetingPointBinding

class MeetingPointBottomSheetDialog : BaseBottomSheetDialog() {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    private lateinit var meetingPointBinding: MeetingPointBinding
    private var localizer: DbHelper? = null
    /**
     * Read once in onViewCreated and handed to the adapter, so it must be assigned before the view
     * is created. A later assignment does not reach an adapter that already exists.
     */
    var stepClickCallback:((String, Int) -> Unit)? = null
    private var apartment: ApartmentModel? = null
    private val viewCache = LinkedHashMap<String, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localizer = if (context != null){
            DbHelper.getInstance(context)
        }
        else{
            null
        }

        arguments?.let {
            // A missing key yields null, which leaves the list without an adapter.
            apartment = it.getSerializable("extra_apartment_steps") as ApartmentModel?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behavior is looked up only after show, when the dialog has placed its content in the
        // design_bottom_sheet container. Setting it to expanded keeps the sheet from opening at
        // its peek height.
        dialog.setOnShowListener { shownDialog ->
            val bottomSheet = (shownDialog as BottomSheetDialog).findViewById<View>(com.belmelio.app.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet)?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent. The root is cast to ConstraintLayout, so a layout with a
        // different root type throws ClassCastException.
        val view = inflater.inflate(R.layout.dialog_meeting_point_bottom_sheet, null,false)
        val rootLayout = view as ConstraintLayout
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.fl_meet
        // Children are checked in a fixed order, and missingId is advanced before each lookup, so
        // the exception names the first absent child. For example, if fl_meet exists but iv_close
        // does not, the message names iv_close. view_rounded_corner is only checked, not kept in
        // the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.fl_meet) as NestedScrollView? != null) {
            missingId = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<View>(view, R.id.iv_close) as AppCompatImageView?
            if (ivClose != null) {
                missingId = R.id.rv_meeting_point
                val rvMeetingPoint = ViewBindings.findChildViewById<View>(view, R.id.rv_meeting_point) as RecyclerView?
                if (rvMeetingPoint != null) {
                    missingId = R.id.tv_meeting_point
                    val tvMeetingPoint = ViewBindings.findChildViewById<View>(view, R.id.tv_meeting_point) as TextView?
                    if (tvMeetingPoint != null) {
                        missingId = R.id.view_rounded_corner
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_rounded_corner) != null) {
                            meetingPointBinding = MeetingPointBinding(tvMeetingPoint, ivClose, rootLayout, rootLayout, rvMeetingPoint)
                            return rootLayout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        localizer?.setTextLabel(meetingPointBinding.tvMeetingPoint,"lbl_how_to_reach_point")

        // With no steps the RecyclerView gets no adapter and shows nothing.
        apartment?.apartmentSteps?.let {
            val adapter = ApartmentStepsAdapter(
                8,
                it,
                null,
                stepClickCallback
            )

            meetingPointBinding.rvMeetingPoint.apply {
                setHasFixedSize(true)
                this.adapter = adapter
            }

        }

        meetingPointBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // Taps on the root itself, outside children that consume clicks, also close the sheet.
        meetingPointBinding.rootLayout.setOnClickListener {
            dismiss()
        }
    }

    override fun clearCache() {
        viewCache.clear()

    }

    override fun getTheme() = R.style.CustomBottomSheetDialogTheme
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
