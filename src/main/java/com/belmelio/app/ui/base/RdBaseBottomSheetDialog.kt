/*
 * Provides an abstract bottom sheet fragment that builds its view through a binding factory
 * supplied by the subclass, and keeps that binding only between view creation and view
 * destruction. onCreateView invokes the factory to inflate without attaching. onViewCreated then
 * calls initViews, so subclasses can read binding there. onDestroyView nulls binding and runs
 * clearCache, which empties pendingRequests unless a subclass overrides it.
 */
package com.belmelio.app.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.BookingSessionModel
import javax.inject.Inject
import unnamed.ActivityResultHelper
import unnamed.AppPreferences
import unnamed.DbHelper
import androidx.viewbinding.ViewBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlin.Function3

abstract class RdBaseBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    var binding: VB? = null

    @Inject
    lateinit var dbHelper: DbHelper

    @Inject
    lateinit var pref: AppPreferences

    @Inject
    lateinit var bookingSession: BookingSessionModel

    @Inject
    lateinit var longStaySession: LongStaySession

    val pendingRequests = mutableMapOf<Any, Any?>()
    val resultLauncher: ActivityResultHelper<Intent, ActivityResult> =
        ActivityResultHelper(this, StartActivityForResult())

    abstract fun initViews()

    /**
     * Returns an inflate function that takes an inflater, a parent and an attach flag.
     * onCreateView passes false, so the fragment, not the inflater, attaches the root.
     */
    abstract fun createBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, VB>

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding().invoke(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is null from here on, so any callback that runs after the view is destroyed must
        // handle null.
        binding = null
        clearCache()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    open fun clearCache() {
        pendingRequests.clear()
    }
}
