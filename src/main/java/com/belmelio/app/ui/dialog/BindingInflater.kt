/*
 * Turns the search bottom sheet layout into its binding. It inflates the layout unattached, adds
 * the root to the container only when asked, then looks up each child view by ID in a fixed order,
 * stopping at the first one absent. Finally it passes the root and every found child to the
 * binding constructor.
 */
package com.belmelio.app.ui.dialog

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R
import com.belmelio.app.databinding.DialogSearchQueryBottomSheetBinding

/**
 * Implementing the three-argument function type lets this object be passed anywhere a
 * (LayoutInflater, ViewGroup?, Boolean) -> binding factory is expected.
 */
object BindingInflater : (
        LayoutInflater, ViewGroup?, Boolean
) -> DialogSearchQueryBottomSheetBinding {
    override fun invoke(
        inflater: LayoutInflater, container: ViewGroup?, attach: Boolean
    ): DialogSearchQueryBottomSheetBinding {
        // Inflation always passes false so the root is built with the container's layout params
        // but not attached yet; attaching is done by hand just below.
        val rootView: View = inflater.inflate(R.layout.dialog_search_query_bottom_sheet, container, false)
        if (attach) {
            // A true attach flag with a null container throws here, before any child lookup.
            container!!.addView(rootView)
        }

        // Reports the first required child view that is missing from the layout
        fun missing(id: Int): Nothing {
            // getResourceName gives the full "package:type/entry" form, so the message names the
            // exact ID missing.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The nullable cast turns a missing view into null for the elvis branch, but a view of
        // another type throws ClassCastException instead.
        val btnSearch = ViewBindings.findChildViewById<View>(rootView, R.id.btn_search) as Button?
            ?: missing(R.id.btn_search)
        // Every view is required and stored in the binding.
        val cvGreyView = ViewBindings.findChildViewById<View>(rootView, R.id.cv_grey_view) as CardView?
            ?: missing(R.id.cv_grey_view)
        val ivClose = ViewBindings.findChildViewById<View>(rootView, R.id.iv_close) as AppCompatImageView?
            ?: missing(R.id.iv_close)
        val ivDate = ViewBindings.findChildViewById<View>(rootView, R.id.ivDate) as AppCompatImageView?
            ?: missing(R.id.ivDate)
        val ivLocation = ViewBindings.findChildViewById<View>(rootView, R.id.ivLocation) as AppCompatImageView?
            ?: missing(R.id.ivLocation)
        val ivRoom = ViewBindings.findChildViewById<View>(rootView, R.id.ivRoom) as AppCompatImageView?
            ?: missing(R.id.ivRoom)
        val rbLeisure = ViewBindings.findChildViewById<View>(rootView, R.id.rb_leisure) as RadioButton?
            ?: missing(R.id.rb_leisure)
        val rbWork = ViewBindings.findChildViewById<View>(rootView, R.id.rb_work) as RadioButton?
            ?: missing(R.id.rb_work)
        val rgTravelling = ViewBindings.findChildViewById<View>(rootView, R.id.rgTravelling) as RadioGroup?
            ?: missing(R.id.rgTravelling)
        val tvChangeSearch = ViewBindings.findChildViewById<View>(rootView, R.id.tvChangeSearch) as TextView?
            ?: missing(R.id.tvChangeSearch)
        val tvDate = ViewBindings.findChildViewById<View>(rootView, R.id.tvDate) as TextView?
            ?: missing(R.id.tvDate)
        val tvRoom = ViewBindings.findChildViewById<View>(rootView, R.id.tvRoom) as TextView?
            ?: missing(R.id.tvRoom)
        val tvSelectArea = ViewBindings.findChildViewById<View>(rootView, R.id.tvSelectArea) as TextView?
            ?: missing(R.id.tvSelectArea)
        val tvTravelling = ViewBindings.findChildViewById<View>(rootView, R.id.tvTravelling) as TextView?
            ?: missing(R.id.tvTravelling)
        // These three are kept as plain View, so no cast can fail for them.
        val viewArea: View = ViewBindings.findChildViewById<View>(rootView, R.id.viewArea)
            ?: missing(R.id.viewArea)
        val viewDate: View = ViewBindings.findChildViewById<View>(rootView, R.id.viewDate)
            ?: missing(R.id.viewDate)
        val viewRoom: View = ViewBindings.findChildViewById<View>(rootView, R.id.viewRoom)
            ?: missing(R.id.viewRoom)

        // The root must be a ConstraintLayout or this cast throws after all children were found.
        return DialogSearchQueryBottomSheetBinding(
            rootView as ConstraintLayout,
            btnSearch,
            cvGreyView,
            ivClose,
            ivDate,
            ivLocation,
            ivRoom,
            rbLeisure,
            rbWork,
            rgTravelling,
            tvChangeSearch,
            tvDate,
            tvRoom,
            tvSelectArea,
            tvTravelling,
            viewArea,
            viewDate,
            viewRoom,
        )
    }
}
