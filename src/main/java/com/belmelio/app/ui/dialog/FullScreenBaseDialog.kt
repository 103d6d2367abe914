/*
 * Forms an abstract base for full-screen dialog fragments backed by a view binding. Subclasses
 * supply bindingInflater and initViews. onCreate picks a frameless fullscreen style, and
 * onCreateDialog blocks cancelling by back or outside touch. The final onCreateView and
 * onViewCreated inflate through bindingInflater and then call initViews. onStart hides loading and
 * stretches the window to match its parent.
 */
package com.belmelio.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belmelio.app.R
import javax.inject.Inject
import unnamed.DbHelper
import unnamed.LabelUpdatable
import androidx.viewbinding.ViewBinding

abstract class FullScreenBaseDialog<VB : ViewBinding>:DialogFragment(),LabelUpdatable {

    /**
     * The result may be null, but onCreateView then fails in requireNotNull with
     * IllegalArgumentException.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB?

    @Inject
    lateinit var dbHelper: DbHelper

    init {
        // No dialog exists yet at construction, so onStart applies the window animation again once
        // the window is there.
        this.dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogAnimation
    }

    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB get() = _binding as VB

    private val viewCache = mutableMapOf<String, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME,R.style.fullscreen_dialog_theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the returned root to the fragment machinery.
        _binding = bindingInflater.invoke(inflater, container,false)
        return  requireNotNull(_binding).root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before the window checks, so a subclass loading view is hidden each
        // time the dialog becomes visible.
        setLoadingVisible(false)
        if (dialog!=null && activity!=null && isAdded && !isDetached && !isRemoving){
            // super.onStart shows the dialog, so the window size is set after it.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogAnimation
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun initViews()

    /** Shows or hides the dialog's own loading view; onStart hides it. */
    open fun setLoadingVisible(visible: Boolean) {}

    /**
     * Left as a no-op default for subclasses to override.
     */
    override fun refreshLabels(forceRefresh: Boolean) {}


    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
