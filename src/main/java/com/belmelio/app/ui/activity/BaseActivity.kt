/*
 * Shared base for the app's screens. onCreate wires up the database helper and preferences
 * singletons, reads a network-check flag that configures the network utilities and a background
 * sync task, and requests the wait-message label asynchronously. showProgress creates the progress
 * dialog on first use and reuses it, while showWaitDialog, onError and onSuccess turn it on and
 * off. onResume reloads labels when a locale flag is set, and onPause writes the booking session,
 * long-stay session and API hits list to preferences as JSON. setupToolbar finds the toolbar views
 * once, getTitleText and showTitle read them later, and activity results are passed on to
 * registered listeners.
 */
package com.belmelio.app.ui.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.ApiHitsList
import com.belmelio.app.model.ApiHitsModel
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.widget.HtmlTextView

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

import unnamed.ActivityNetworkListener
import unnamed.ActivityResultHelper
import unnamed.ActivityResultListener
import unnamed.ApiErrorReporter
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BookingSessionHolder
import unnamed.ConfirmationViewModel
import unnamed.DbHelper
import unnamed.DealSyncTasks
import unnamed.DialogEventListener
import unnamed.ErrorListener
import unnamed.ErrorLogger2
import unnamed.LabelLoader
import unnamed.LabelUpdatable
import unnamed.Logger3
import unnamed.NetworkCheck
import unnamed.NetworkUtils
import unnamed.PermissionUtils
import unnamed.StringUtils2
import unnamed.TranslationCallback
import unnamed.UiUtils

/**
 * The text-watcher callbacks are empty, so a subclass can register itself as a watcher and
 * override only what it needs. beforeTextChanged is final, so only onTextChanged and
 * afterTextChanged can be overridden.
 */
abstract class BaseActivity : AppCompatActivity(), TextWatcher, LabelUpdatable, DialogEventListener,
    ErrorListener, ConfirmationViewModel {

    /**
     * Assigned in onCreate; reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: DbHelper

    /** The same helper as dbHelper, under the name most screens read it by. */
    val mDbHelper: DbHelper get() = dbHelper

    /**
     * Created by the first showProgress call and reused after that. Until then it is null, so
     * dismissProgressDialog and onDestroy do nothing.
     */
    var progressDialog: ProgressDialog? = null
    @JvmField
    var resumed = false
    /**
     * Filled in by setupToolbar. Each stays null if the layout has no app_toolbar or lacks that
     * child, which is why the methods that read them check for null.
     */
    var toolbar: Toolbar? = null
    var logoView: ImageView? = null
    var titleView: TextView? = null
    var backButton: ImageButton? = null
    lateinit var preferences: AppPreferences

    /** The same preferences, under the name many screens read them by. */
    val mPref: AppPreferences get() = preferences

    /**
     * Built in a property initializer, so it exists before onCreate runs. It pairs this activity
     * with the platform's StartActivityForResult contract.
     */
    val activityResultLauncher: ActivityResultHelper<Intent, ActivityResult> =
        ActivityResultHelper(this, ActivityResultContracts.StartActivityForResult())
    /**
     * Starts empty and is replaced when the onCreate label lookup calls onTranslated.
     * showWaitDialog falls back to the please_wait string resource when StringUtils2.matchesKey
     * rejects this value for ad_please_wait.
     */
    var waitMessage: String = ""
    /**
     * Listeners are added and removed through the two final methods below and called in order of
     * registration. A listener added twice is called twice, and each remove drops only its first
     * occurrence.
     */
    val activityResultListeners = ArrayList<ActivityResultListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dbHelper = DbHelper.getInstance(this)
        preferences = AppPreferences.getInstance(this)
        // Defaults to false when never stored. It chooses the network check mode and, when true,
        // gives the error reporter and the sync callback their dependencies.
        val networkCheckEnabled =
            preferences!!.prefs.getBoolean("pref_network_check_enabled", false)

        // Started each time this onCreate runs, with the flag as its only argument.
        DealSyncTasks.DealSyncTask().execute(networkCheckEnabled)
        NetworkUtils.implementation = NetworkCheck(networkCheckEnabled)
        if (networkCheckEnabled) {
            ApiErrorReporter.preferences = preferences!!
            ApiErrorReporter.dbHelper = dbHelper!!
            // Holds the activity through a WeakReference, so a static callback does not keep a
            // destroyed activity reachable.
            DealSyncTasks.callback = ActivityNetworkListener(WeakReference<Activity>(this))
        }
        try {
            // The label may arrive after onCreate returns, and waitMessage stays empty until then.
            // An exception thrown synchronously by the lookup is only logged, and only when crash
            // reporting is enabled.
            LabelLoader.fetchLabel(this, "ad_please_wait", object : TranslationCallback {
                override fun onTranslated(label: String) {
                    waitMessage = label
                }

                override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
            })
        } catch (e: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this),
                    "lazyLoadLocaleValues- " + e.message,
                    e)
            }
        }
    }

    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onResume() {
        super.onResume()
        try {
            // Set before the locale check, so it is true even if reading the preference throws.
            resumed = true
            // MoreFragment sets pref_locale_updated when the user picks another language.
            if (preferences.prefs.getBoolean("pref_locale_updated", false)) {
                // The refresh is posted to the looper and runs after onResume returns, not inside
                // it.
                lazyLoadLocaleValues()
            }
        } catch (ex: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this),
                    "Base Activity onResume- " + ex.message,
                    ex)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        try {
            // Reports the new intent's extras to the analytics SDK's default instance as a
            // notification-click event. A null intent or a missing instance throws at !! and is
            // caught and logged. super.onNewIntent sits outside the try, so it still runs.
            CleverTapAPI.getDefaultInstance(this)!!.pushNotificationClickedEvent(intent!!.extras)
        } catch (ex: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
        super.onNewIntent(intent)
    }

    /**
     * Chooses texts by permission state: without location permission the prompt asks for the
     * permission, and with it the prompt asks to turn location on. The labels come from dbHelper,
     * so onCreate must have run first.
     */
    fun updateLocationPrompt(messageView: TextView, actionBtn: Button) {
        if (!PermissionUtils.hasLocationPermission(this)) {
            messageView.text = dbHelper!!.getLabel("enable_location_permission_title")
            actionBtn.text = dbHelper!!.getLabel("enable_label")
        } else {
            messageView.text = dbHelper!!.getLabel("turn_on_location_to_find_prop_offers")
            actionBtn.text = dbHelper!!.getLabel("turn_on_label")
        }
    }

    fun showHtmlDialog(mContext: Context?, title: String?, html: String?) {

        // Returns early for a null context or a finishing activity, so no dialog window is opened
        // for a screen that is going away.
        if (mContext == null) return
        if (mContext is Activity) {
            if (mContext.isFinishing) return
        }

        val builder = AlertDialog.Builder(mContext)
        val view: View = View.inflate(mContext, R.layout.layout_dialog_content, null)

        val tvMsg = view.findViewById<HtmlTextView>(R.id.txt_message)!!
        // A null or empty html leaves the layout's own text in place. LinkMovementMethod makes the
        // links in the rendered HTML clickable.
        if (!TextUtils.isEmpty(html)) tvMsg.setTextHtml(html)
        tvMsg.movementMethod = LinkMovementMethod.getInstance()
        UiUtils.setRegularTextFont(tvMsg)
        builder.setView(view)
        // Not cancelable, so the OK button is the only way to close it, and that button finishes
        // the activity.
        builder.setCancelable(false)
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        // The button label is looked up through a helper for the given context, not through this
        // activity's dbHelper.
        builder.setPositiveButton(DbHelper.getInstance(mContext).getLabel("ad_ok"),
            FinishOnClickListener(
                mContext)).show()
    }

    /**
     * Never returns null: a missing title view or empty text gives an empty string.
     */
    fun getTitleText(): String {
        if (titleView == null) return ""
        val txt = titleView?.text
        return if (TextUtils.isEmpty(txt)) "" else txt.toString()
    }

    /**
     * Call after setContentView, because app_toolbar is looked up in the current layout. Without a
     * toolbar, the view fields stay null and no action bar is set.
     */
    fun setupToolbar(showLogo: Boolean, showBackButton: Boolean) {
        toolbar = findViewById(R.id.app_toolbar)
        if (toolbar != null) {
            logoView = toolbar!!.findViewById(R.id.img_logo)
            backButton = toolbar!!.findViewById(R.id.btn_tool_bar_back)
            titleView = toolbar!!.findViewById(R.id.txt_title)
            val dummyView = toolbar!!.findViewById<View>(R.id.dummy_view)

            // The dummy view follows the back button's visibility, so showBackButton=false hides
            // both.
            if (dummyView != null) {
                if (showBackButton) {
                    dummyView.visibility = View.VISIBLE
                } else {
                    dummyView.visibility = View.GONE
                }
            }

            if (logoView != null) {
                if (showLogo) {
                    logoView!!.visibility = View.VISIBLE
                } else {
                    logoView!!.visibility = View.GONE
                }
            }

            if (backButton != null) {
                if (showBackButton) {
                    backButton!!.visibility = View.VISIBLE
                    backButton!!.setOnClickListener { onBackPressed() }
                } else {
                    // The click listener is cleared when the button is hidden, so a hidden button
                    // no longer triggers the back action.
                    backButton!!.setOnClickListener(null)
                    backButton!!.visibility = View.GONE
                }
            }

            // The toolbar becomes the support action bar only after its children are configured.
            setSupportActionBar(toolbar)
        }
    }

    /**
     * Handler() binds to the calling thread's looper. The subclass's refreshLabels(true) therefore
     * runs after the current callback, such as onResume, has finished.
     */
    fun lazyLoadLocaleValues() {
        try {
            val fetch: Runnable = Runnable { refreshLabels(true) }
            Handler().post(fetch)
        } catch (e: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this),
                    "lazyLoadLocaleValues- " + e.message,
                    e)
            }
        }
    }

    /**
     * Any view attached to the window works, because only its window token is used. A null view or
     * a missing service is ignored.
     */
    open fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun dismissProgressDialog() {
        // Does nothing unless a dialog exists and is showing. It skips dismissing while the
        // activity is finishing or destroyed, and any exception from dismiss is logged, not
        // rethrown.
        if (progressDialog != null && progressDialog!!.isShowing) {
            try {
                if (!isFinishing && !isDestroyed) {
                    progressDialog?.dismiss()
                }
            } catch (ex: Exception) {
                if (preferences?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
                }
            }
        }
    }

    fun showProgress(message: String?, cancellable: Boolean) {
        // One dialog is reused. A second call while it is showing returns early, so the first
        // message and cancel setting stay.
        val dialog: ProgressDialog = progressDialog ?: ProgressDialog(this).apply {
            progressDialog = this
        }

        if (dialog.isShowing) return
        try {
            // Nothing is shown for a finishing or destroyed activity, but the dialog created above
            // stays stored for the next call.
            if (!isFinishing && !isDestroyed) {
                dialog.setMessage(message)
                dialog.setCancelable(cancellable)
                dialog.show()
            }
        } catch (ex: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    // Handle results from activity
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 112 with RESULT_OK calls onActivityResultOk before the listeners run. Any
        // other result only reaches the listeners.
        if (requestCode == 112 && resultCode == RESULT_OK)
            onActivityResultOk()
        // The ArrayList is iterated directly. A listener must not add or remove listeners from
        // inside this callback, or the loop throws ConcurrentModificationException.
        for (listener in activityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Override this to react to an OK result for request code 112.
     */
    open fun onActivityResultOk() {}

    final override fun addActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.add(listener)
    }

    final override fun removeActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    override fun onResult(dialogOpen: Boolean) {}

    /** Screens that show labels redraw them here. */
    override fun refreshLabels(forceRefresh: Boolean) {}
    /**
     * No-op defaults that this class never calls. Subclasses override and call them as needed.
     */
    open fun onPreLoad() {}
    open fun onPostLoad() {}
    open fun onRefresh() {}
    /**
     * Final, so subclasses cannot change it. It clears Glide's memory cache and asks for garbage
     * collection, logging free memory before and after so the two values can be compared.
     */
    final override fun onLowMemory() {
        super.onLowMemory()
        try {
            Logger3.log("BaseActivity", "onLowMemory called!")
            Logger3.log("BaseActivity", "Before releasing memory was: " + Runtime.getRuntime().freeMemory())
            val glide: Glide = Glide.get(this)
            glide.clearMemory()
            Runtime.getRuntime().gc()
            Logger3.log("BaseActivity", "After releasing memory is: " + Runtime.getRuntime().freeMemory())
        } catch (ex: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * Saves three in-memory models to preferences as JSON on each pause. Each model has its own
     * try, so a failure in one does not stop the others. A model that serializes to an empty
     * string or to {} is not written, and the previously stored value stays.
     */
    override fun onPause() {
        super.onPause()
        try {
            val tempHolder: BookingSessionModel? =
                BookingSessionHolder.getInstance()!!.getBookingSessionModel()
            val model: BookingSessionModel? = tempHolder
            if (model != null) {
                val gson = Gson()
                val sessionModelStr: String = gson.toJson(model)
                Logger3.log("BookingSessionManagerBookingSessionModel", sessionModelStr)
                if (!TextUtils.isEmpty(sessionModelStr) && !sessionModelStr.equals("{}",
                        ignoreCase = true)
                ) {
                    // apply() writes asynchronously, so onPause does not wait for the disk.
                    val prefs = preferences!!
                    try {
                        prefs.prefs.edit()
                            .putString("booking_session_model", sessionModelStr).apply()
                    } catch (e: Exception) {
                        if (prefs.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(prefs), e.message, e)
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }

        try {
            val tempHolder1 = LongStaySession.get()
            val model = tempHolder1
            if (model != null) {
                val gson = Gson()
                val sessionModelStr: String = gson.toJson(LongStaySession.get())
                Logger3.log("LongStaySessionModel", sessionModelStr)
                if (!TextUtils.isEmpty(sessionModelStr) && !sessionModelStr.equals("{}",
                        ignoreCase = true)
                ) {
                    val prefs = preferences!!
                    try {
                        prefs.prefs.edit()
                            .putString("booking_session_model_long_stay", sessionModelStr).apply()
                    } catch (e: Exception) {
                        if (prefs.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(prefs), e.message, e)
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }

        try {
            // The API hits list is stored under pref_api_hits with the same empty-or-{} rule.
            val tempHolder2: ApiHitsList? =
                ApiHitsModel.getInstance().getApiHitsList()
            val models: ApiHitsList? = tempHolder2
            if (models != null) {
                val gson = Gson()
                val apiHitsListStr: String = gson.toJson(models)

                Logger3.log("ApiHitsList", apiHitsListStr)
                if (!TextUtils.isEmpty(apiHitsListStr) && !apiHitsListStr.equals("{}",
                        ignoreCase = true)
                ) {
                    val prefs = preferences!!
                    try {
                        prefs.prefs.edit()
                            .putString("pref_api_hits", apiHitsListStr).apply()
                    } catch (e: Exception) {
                        if (prefs.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(prefs), "exception", e)
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left on the window of a
        // destroyed activity.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onNetworkChanged(open: Boolean) {}

    /**
     * Finishes the activity it was given when the button is clicked. The context must be an
     * Activity, or the cast throws.
     */
    private class FinishOnClickListener(private val context: Context) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            (context as Activity).finish()
        }
    }

    /**
     * Both network outcomes close the progress dialog. A subclass that overrides onError or
     * onSuccess keeps this behaviour only if it calls super.
     */
    override fun onError(error: ErrorModel?) {
        dismissProgressDialog()
    }

    override fun onSuccess(response: ApiResponse) {
        dismissProgressDialog()
    }

    /**
     * Shows the shared progress dialog with the translated wait text, or with the please_wait
     * string resource when waitMessage fails the key check.
     */
    fun showWaitDialog(cancellable: Boolean) {
        if (dbHelper == null) {
            dbHelper = DbHelper.getInstance(this)
        }
        if (!StringUtils2.matchesKey(waitMessage, "ad_please_wait"))
            waitMessage = getString(R.string.please_wait)

        showProgress(waitMessage, cancellable)
    }

    /** An error message in the app's alert dialog, with no action. */
    fun showErrorDialog(context: Context?, title: String?, message: String?) {
        UiUtils.showAlertDialog(context, title, message, false, null, false)
    }

    fun showGenericError() {

        // The alert has no title and appears only once the label lookup calls onTranslated.
        LabelLoader.fetchLabel(this, "oops_something_went_wrong", object : TranslationCallback {
            override fun onTranslated(translation: String) {
                UiUtils.showAlertDialog(this@BaseActivity, "", translation, false, null, false)
            }

            override fun onTranslationsLoaded(translations: HashMap<String, String>?) {
                //Do Nothing
            }
        })
    }

    open fun showSoftKeyboard(view: View?) {
        if (view == null) return
        // The keyboard is requested only if the view takes focus, because the input method serves
        // the focused view.
        if (view.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Swaps the logo for the title text. It relies on setupToolbar having found the views; if it
     * has not, nothing changes.
     */
    fun showTitle(title: String?) {
        if (logoView != null) logoView!!.visibility = View.GONE
        if (titleView != null) {
            titleView!!.visibility = View.VISIBLE
            titleView!!.text = title
        }
    }

    companion object {
        /**
         * const in a companion object, so Java callers read it as a static field.
         */
        const val emptyFlags = 0
    }
}
