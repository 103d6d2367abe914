/*
 * Base for bottom sheet dialogs that holds a progress dialog created on first use and an ordered
 * map of pending data. onCreate must run before the progress methods, because their error logging
 * reads the preferences set there. The map is emptied through clearCache each time the view is
 * destroyed.
 */
package com.belmelio.app.ui.activity

import android.app.ProgressDialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.LinkedHashMap

import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.ErrorLogger2

abstract class BaseBottomSheetDialog: BottomSheetDialogFragment() {
    /**
     * Keeps insertion order. Subclasses can override clearCache to release more state, since
     * onDestroyView calls it.
     */
    val pendingData: LinkedHashMap<Any, Any> = LinkedHashMap()
    var progressDialog: ProgressDialog? = null
    lateinit var preferences: AppPreferences
    //////////************** public Methods************////////////////
    open fun clearCache() {
        pendingData.clear()
    }

    fun showProgressDialog(cancellable: Boolean) {
        if (progressDialog == null) {
            // Built from the fragment's context on first use, and each show resets the message to
            // an empty string.
            progressDialog = ProgressDialog(context)
        }
        if (!progressDialog!!.isShowing) {
            try {
                progressDialog?.setMessage("")
                progressDialog?.setCancelable(cancellable)
                progressDialog?.show()
            } catch (ex: Exception) {
                if (preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = AppPreferences.getInstance(context)
    }

    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            try {
                progressDialog?.dismiss()
            } catch (ex: Exception) {
                if (preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
