/*
 * Base for fragments that use a view binding. onCreateView builds the binding with the subclass's
 * inflateBinding factory, onViewCreated then calls setupViews, and onDestroyView drops the binding
 * and empties viewCache. This means binding is non-null only between those callbacks. The class
 * also offers coroutine launch helpers and a lazy lookup of a view model scoped to the activity.
 */
package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.BookingSessionModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.AppUtil

abstract class RdBaseFragment<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null
    val binding: VB? get() = _binding
    val viewCache = mutableMapOf<Int, View>()

    @Inject
    lateinit var pref: AppPreferences
    @Inject
    lateinit var bookingSessionModel: BookingSessionModel
    @JvmField var sharedViewModel: PnSharedViewModel? = null

    /**
     * The factory is called as (inflater, container, false), so the root is not attached to the
     * container.
     */
    abstract fun inflateBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, VB>

    open fun clearViewCache() {
        viewCache.clear()
    }

    abstract fun setupViews()

    fun doOnUI(func: () -> Unit) {
        AppUtil.createScope(Dispatchers.Main).launch { func() }
    }

    fun doOnIO(func: () -> Unit) {
        AppUtil.createScope(Dispatchers.IO).launch { func() }
    }

    /**
     * Fetches the model once, only while attached and not being removed; activity scope shares it
     * across that activity's fragments.
     */
    fun initSharedViewModel() {
        if (sharedViewModel == null && isAdded && !isDetached && !isRemoving && activity != null) {
            sharedViewModel = ViewModelProvider(activity!!).get(PnSharedViewModel::class.java)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding().invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here so the destroyed view hierarchy is not kept reachable.
        _binding = null
        clearViewCache()
    }
}
