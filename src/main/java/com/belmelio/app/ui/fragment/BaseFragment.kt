/*
 * Shared base for fragments. onCreate caches the host activity, a DbHelper and AppPreferences,
 * which the later callbacks rely on, so it must run before them. Loading state and API results
 * become calls on the host BaseActivity's wait and progress dialogs, and any failure there is
 * logged only when crash reporting is enabled. onActivityCreated reads a preference flag to
 * configure network checking and sync, and subclasses hook in through the open no-op methods.
 */
package com.belmelio.app.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belmelio.app.R
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.MainActivity
import java.lang.ref.WeakReference
import unnamed.ActivityNetworkListener
import unnamed.ActivityResultHelper
import unnamed.ApiErrorReporter
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.DbHelper
import unnamed.DealSyncTasks
import unnamed.DialogEventListener
import unnamed.ErrorLogger2
import unnamed.LabelUpdatable
import unnamed.NetworkCheck
import unnamed.NetworkUtils

abstract class BaseFragment : Fragment(), LabelUpdatable, DialogEventListener {
    init {
        val contract = ActivityResultContracts.StartActivityForResult()
        ActivityResultHelper(this, contract)
    }

    lateinit var preferences: AppPreferences
    var hostActivity: FragmentActivity? = null
    lateinit var dbHelper: DbHelper
    open fun onRequestSucceeded() {}

    /** The tab's screen-view event (the tab fragments override it; MainActivity's tabs). */
    open fun trackScreen(isOpenFromNotification: Boolean) {}
    /**
     * Dismisses the host's progress dialog. A null activity skips the call, and a host that is not
     * a BaseActivity throws ClassCastException, which is caught and logged rather than propagated.
     */
    fun handleError() {
        try {
            (activity as BaseActivity?)?.dismissProgressDialog()
        } catch (e: Exception) {
            val appPreferences = preferences
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    val mainActivity: MainActivity?
        get() = if (activity is MainActivity) {
            activity as MainActivity?
        } else {
            null
        }

    /**
     * Both API outcomes only close the progress dialog here; subclasses override these methods to
     * act on the error or the response.
     */
    override fun onError(model: ErrorModel) {
        handleError()
    }

    override fun onSuccess(response: ApiResponse) {
        handleError()
    }

    fun setLoading(loading: Boolean) {
        // The subclass hook runs before the dialog changes, and it still runs if the dialog call
        // then fails.
        onLoadingStateChanged(loading)
        try {
            (activity as BaseActivity?)?.showWaitDialog(loading)
        } catch (e: Exception) {
            val appPreferences = preferences
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    open fun onLoadingStateChanged(loading: Boolean) {}

    /** Fragments that show labels redraw them here. */
    override fun refreshLabels(forceRefresh: Boolean) {}
    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag defaults to false when the key is absent. It goes to both the sync task and
        // NetworkCheck, but the reporter and callback wiring below happens only when the flag is
        // true and an activity is attached.
        val checkNetwork = preferences!!.prefs
                .getBoolean("pref_network_check_enabled", false)
        DealSyncTasks.DealSyncTask().execute(checkNetwork)
        NetworkUtils.implementation = NetworkCheck(checkNetwork)
        if (checkNetwork && activity != null) {
            val context = requireActivity()
            ApiErrorReporter.preferences = preferences
            ApiErrorReporter.dbHelper = dbHelper
            // The WeakReference keeps this static callback from holding the activity alive after
            // the activity is destroyed.
            DealSyncTasks.callback = ActivityNetworkListener(WeakReference(context))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, and only for request codes 112 and 115. Code 115
        // moves MainActivity's bottom navigation to the search tab and does nothing under any
        // other host.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                112 -> onRequestSucceeded()
                115 -> {
                    val mainActivity = mainActivity
                    mainActivity?.bottomNavigation?.selectedItemId = R.id.action_search
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = activity
        dbHelper = DbHelper.getInstance(hostActivity)
        preferences = AppPreferences.getInstance(hostActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the label refresh until the view's queue runs it, after the current
        // resume pass; with no view, nothing is scheduled.
        view?.post { refreshLabels(false) }
    }

    fun hideKeyboard(view: View?) {
        // Returns early when no view is given or the fragment is detached, since the window token
        // and the system service need them.
        if (view == null || context == null) {
            return
        }
        val inputMethodManager = context!!
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
