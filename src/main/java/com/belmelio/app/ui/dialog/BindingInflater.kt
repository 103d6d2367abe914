package com.belmelio.app.ui.dialog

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
import unnamed.StringUtils

/**
 * Plain function object with the same shape as a generated binding inflate call.
 */
object BindingInflater : (
        LayoutInflater, ViewGroup?, Boolean
) -> DialogSearchQueryBottomSheetBinding {
    override fun invoke(
        inflater: LayoutInflater, container: ViewGroup?, attach: Boolean
    ): DialogSearchQueryBottomSheetBinding {
        // Always inflated unattached. Attaching is done by hand below so the binding root is the
        // inflated view itself.
        val rootView: View = inflater.inflate(R.layout.dialog_search_query_bottom_sheet, container, false)
        if (attach) {
            // With attach true, a null container throws here.
            container!!.addView(rootView)
        }

        // Reports the first required child view that is missing from the layout
        fun missing(id: Int): Nothing {
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val btnSearch = StringUtils.findChildViewById(R.id.btn_search, rootView) as Button?
            ?: missing(R.id.btn_search)
        // Views looked up without a kept result are only checked for presence. They are not stored
        // in the binding.
        StringUtils.findChildViewById(R.id.cv_grey_view, rootView) as CardView?
            ?: missing(R.id.cv_grey_view)
        val ivClose = StringUtils.findChildViewById(R.id.iv_close, rootView) as AppCompatImageView?
            ?: missing(R.id.iv_close)
        StringUtils.findChildViewById(R.id.ivDate, rootView) as AppCompatImageView?
            ?: missing(R.id.ivDate)
        StringUtils.findChildViewById(R.id.ivLocation, rootView) as AppCompatImageView?
            ?: missing(R.id.ivLocation)
        StringUtils.findChildViewById(R.id.ivRoom, rootView) as AppCompatImageView?
            ?: missing(R.id.ivRoom)
        val rbLeisure = StringUtils.findChildViewById(R.id.rb_leisure, rootView) as RadioButton?
            ?: missing(R.id.rb_leisure)
        val rbWork = StringUtils.findChildViewById(R.id.rb_work, rootView) as RadioButton?
            ?: missing(R.id.rb_work)
        StringUtils.findChildViewById(R.id.rgTravelling, rootView) as RadioGroup?
            ?: missing(R.id.rgTravelling)
        val tvChangeSearch = StringUtils.findChildViewById(R.id.tvChangeSearch, rootView) as TextView?
            ?: missing(R.id.tvChangeSearch)
        val tvDate = StringUtils.findChildViewById(R.id.tvDate, rootView) as TextView?
            ?: missing(R.id.tvDate)
        val tvRoom = StringUtils.findChildViewById(R.id.tvRoom, rootView) as TextView?
            ?: missing(R.id.tvRoom)
        val tvSelectArea = StringUtils.findChildViewById(R.id.tvSelectArea, rootView) as TextView?
            ?: missing(R.id.tvSelectArea)
        val tvTravelling = StringUtils.findChildViewById(R.id.tvTravelling, rootView) as TextView?
            ?: missing(R.id.tvTravelling)
        // Plain View ids need no cast, but they are still required.
        val viewArea: View = StringUtils.findChildViewById(R.id.viewArea, rootView)
            ?: missing(R.id.viewArea)
        val viewDate: View = StringUtils.findChildViewById(R.id.viewDate, rootView)
            ?: missing(R.id.viewDate)
        val viewRoom: View = StringUtils.findChildViewById(R.id.viewRoom, rootView)
            ?: missing(R.id.viewRoom)

        // The layout root must be a ConstraintLayout, otherwise the cast throws.
        return DialogSearchQueryBottomSheetBinding(
            rootView as ConstraintLayout,
            btnSearch,
            ivClose,
            rbLeisure,
            rbWork,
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
