/*
 * Shows a bottom-sheet dialog that hosts a FacilitiesFragment listing all facilities. onCreate
 * sets the floating style and fetches DbHelper, and onCreateDialog attaches a show listener to the
 * BottomSheetDialog. onCreateView inflates the layout, checks four required children and builds
 * the binding. onViewCreated then reads that binding, so the lateinit field must already be set by
 * onCreateView. It loads preferences, labels the title, adds the child fragment and wires the
 * close button.
 */
package com.belmelio.app.ui.dialog

import unnamed.ErrorLogger2
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.FacilitiesFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BottomSheetShowListener4
import unnamed.DbHelper
import unnamed.FacilitiesBottomSheetBinding

import androidx.viewbinding.ViewBindings
@AndroidEntryPoint
class FacilitiesBottomSheetDialog : Hilt_FacilitiesBottomSheetDialog() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: FacilitiesBottomSheetBinding
    private val viewCache = mutableMapOf<String, View>()


    /**
     * Null when no context exists at onCreate; every use goes through a safe call.
     */
    var dbHelper: DbHelper? = null

    /**
     * Only set in onViewCreated, so the crash-logging check there sees null if the context was
     * missing.
     */
    var authManager: AppPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL,R.style.BottomSheetFloatingDialogStyle)
        dbHelper = context?.let { DbHelper.getInstance(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener4())
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null parent means the root takes no layout params from a container, and it is not
        // attached here.
        val view = inflater.inflate(R.layout.layout_facilities_bottom_sheet, null, false)
        // Every required child must be present; otherwise the missing id is reported.
        var missingId = R.id.allFacilitiesFragmentContainer
        // missingId moves ahead before each lookup, so the throw below names the first absent
        // child. For example, if the container and title are found but closeBtn is not, the
        // message names closeBtn. The container and drawer handle are only checked and are not
        // kept in the binding; the container is reached later by its id in the fragment
        // transaction.
        if (ViewBindings.findChildViewById(view, R.id.allFacilitiesFragmentContainer) as FragmentContainerView? != null) {
            missingId = R.id.bottomSheetTitle
            val bottomSheetTitle = ViewBindings.findChildViewById(view, R.id.bottomSheetTitle) as TextView?
            if (bottomSheetTitle != null) {
                missingId = R.id.closeBtn
                val closeBtn = ViewBindings.findChildViewById(view, R.id.closeBtn) as AppCompatImageView?
                if (closeBtn != null) {
                    missingId = R.id.drawerHandle
                    if (ViewBindings.findChildViewById(view, R.id.drawerHandle) as CardView? != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        binding = FacilitiesBottomSheetBinding(
                            view as ConstraintLayout,
                            bottomSheetTitle,
                            closeBtn
                        )
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Returning here happens before the title label is set and before the close button is
        // wired.
        if (activity==null || !isAdded || isDetached || isRemoving || activity==null) return

        context?.let { authManager = AppPreferences.getInstance(it) }

        // When dbHelper is null, the title keeps whatever text the layout gives it.
        dbHelper?.setTextLabel(binding.bottomSheetTitle, "hotel_facilities")

        try {
            // If building or committing the transaction throws, the error is logged only when
            // preferences report crash reporting enabled; otherwise it is dropped without logging.
            if ((activity!=null &&  isAdded && !isDetached && !isRemoving)){
                val allFacilitiesFragment = FacilitiesFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("arg_show_all_facilities", true)
                    }
                }
                // commit schedules the add rather than running it at once, so the child fragment
                // appears after this method returns.
                childFragmentManager.beginTransaction( )
                    .add(R.id.allFacilitiesFragmentContainer,allFacilitiesFragment)
                    .commit()
            }

        }catch (e: Exception){
            if (authManager?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this),e.message,e)
            }
        }


        binding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * The cache is emptied after super.onDestroyView, once the view hierarchy is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
