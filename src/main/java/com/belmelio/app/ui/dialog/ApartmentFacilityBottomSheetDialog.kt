/*
 * Shows a list of apartment facilities in a bottom sheet that opens fully expanded at full window
 * height. The list arrives as a serializable argument read in onCreate. onCreateView checks the
 * required children and wraps them in a binding, and onViewCreated then sets the title, wires the
 * close icon and attaches an adapter. onCreateDialog sizes the sheet only once the dialog is
 * shown, because it looks up the sheet container from the shown dialog. The binding is lateinit,
 * so it can be used only after onCreateView has returned normally.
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
import com.belmelio.app.model.apartment.ApartmentFacility
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import unnamed.ApartmentFacilityAdapter
import unnamed.ApartmentFacilityBottomSheetBinding
import unnamed.DbHelper

import androidx.viewbinding.ViewBindings
class ApartmentFacilityBottomSheetDialog : BaseBottomSheetDialog() {
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    private lateinit var apartmentFacilityBinding: ApartmentFacilityBottomSheetBinding
    /**
     * Stays null when there are no arguments or the key is absent; the RecyclerView then gets no
     * adapter.
     */
    private var apartmentFacilities: ArrayList<ApartmentFacility>? = null

    /**
     * Null when the fragment had no context in onCreate; every use goes through a null check, so
     * the title label is skipped in that case.
     */
    private var dbHelper: DbHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dbHelper = context?.let {
            DbHelper.getInstance(requireContext())
        }

        val bundle = arguments
        if (bundle != null) {
            // The cast accepts null but throws ClassCastException if a value of another type is
            // stored under this key.
            apartmentFacilities = bundle.getSerializable(
                "extra_apartment_facilities"
            ) as ArrayList<ApartmentFacility>?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only after the dialog is shown, so its size and state are set
        // in the show listener rather than here.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).findViewById<FrameLayout?>(com.belmelio.app.R.id.design_bottom_sheet)
                .also {
                    val behavior: BottomSheetBehavior<FrameLayout?> =
                        BottomSheetBehavior.from<FrameLayout?>(it!!)
                    val layoutParams: ViewGroup.LayoutParams? =
                        it.getLayoutParams()
                    // Writing MATCH_PARENT into the container's own params and setting them back
                    // makes the sheet fill the window height.
                    layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.setLayoutParams(layoutParams)
                    // With peek height 0 and the EXPANDED state, the sheet opens fully rather than
                    // stopping at a partial height.
                    behavior.peekHeight = 0
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
        }

        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root takes no layout params from a container.
        val view: View = inflater.inflate(R.layout.dialog_apartment_facility_bottom_sheet, null, false)
        val layout = view as ConstraintLayout

        // Id of the required child view that is looked up next; reported if it is missing
        var missingId = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as AppCompatImageView?
        if (ivClose != null) {
            missingId = R.id.rv_apartment_facilities
            val rvApartmentFacilities = ViewBindings.findChildViewById(view, R.id.rv_apartment_facilities) as RecyclerView?
            if (rvApartmentFacilities != null) {
                missingId = R.id.scroll_view
                if ((ViewBindings.findChildViewById(view, R.id.scroll_view) as NestedScrollView?) != null) {
                    missingId = R.id.tv_apartment_facility
                    val tvApartmentFacility = ViewBindings.findChildViewById(view, R.id.tv_apartment_facility) as TextView?
                    if (tvApartmentFacility != null) {
                        missingId = R.id.view_rounded_corner
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_rounded_corner) != null) {
                            // The root layout is passed twice, so two binding properties refer to
                            // the same ConstraintLayout; scroll_view and view_rounded_corner are
                            // only checked for presence and are not kept.
                            apartmentFacilityBinding = ApartmentFacilityBottomSheetBinding(
                                tvApartmentFacility,
                                ivClose,
                                layout,
                                layout,
                                rvApartmentFacilities
                            )
                            return layout
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dbHelper?.apply {
            setTextLabel(apartmentFacilityBinding.titleView, "lbl_apartment_facilities")
        }

        apartmentFacilityBinding.iconView.setOnClickListener {
            dismiss()
        }

        // An empty listener makes the layout clickable, so taps that land on it are consumed and
        // do nothing.
        apartmentFacilityBinding.contentLayout.setOnClickListener {}

        apartmentFacilities?.also { facilities ->
            if (facilities.isNotEmpty()) {
                // The facilities are copied into a new list typed for nullable items, so the
                // adapter does not share the fragment's list.
                val apartmentFacilityAdapter = ApartmentFacilityAdapter(
                    ArrayList<ApartmentFacility?>(facilities),
                    null,
                    null,
                    false
                )
                apartmentFacilityBinding.recyclerView.also {
                    // Tells the RecyclerView that adapter changes do not alter its own size, which
                    // spares a full layout pass on updates.
                    it.setHasFixedSize(true)
                    it.adapter = apartmentFacilityAdapter
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Clearing the cache when the view is destroyed ties the cache's lifetime to the view rather
     * than to the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
