package com.belmelio.app.ui.profile

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.bl.framework.vm.ProfileSharedVm
import com.belmelio.app.bl.framework.vm.UserVm
import com.belmelio.app.model.FieldItem
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.dialog.ProfileUpdateSuccessDialog
import com.belmelio.app.ui.fragment.dialog.AccountChangeNumberDialogFragment
import unnamed.ActionRunnable
import unnamed.ActivityProfileBinding
import unnamed.AppUtil
import unnamed.ClickDispatcher8
import unnamed.ConfirmationViewModel
import unnamed.ErrorLogger2
import unnamed.MfaEnableDialogAction
import unnamed.OpenChangePasswordAction
import unnamed.ProfileDateSetListener
import unnamed.ProfileDiscountCallback
import unnamed.ProfileEnabledUpdater
import unnamed.ProfileExitNudgeDialog
import unnamed.ProfileFieldHandler
import unnamed.ProfileFieldLambda
import unnamed.ProfileFieldProgressUpdater
import unnamed.ProfileItemsObserver
import unnamed.ProfileNameUpdater
import unnamed.ProfileNameSetter
import unnamed.ProfileProgressLambda
import unnamed.ProfileResultHandler
import unnamed.ProfileStateHandler
import unnamed.ProfileToggleAction2
import unnamed.UiUtils
import unnamed.setVisible
import java.util.Locale

/**
 * Account information: the profile fields the backend lists (name, birth date, gender, phone,
 * password, location, two-step login...), their completion percent and the extra discount a
 * complete profile earns. Edits are kept in the field list and sent with the save button.
 */
open class ProfileActivity : Hilt_ProfileActivity(), ConfirmationViewModel,
    ProfileUpdateSuccessDialog.Listener, ProfileExitNudgeDialog.Listener {

    lateinit var viewBinding: ActivityProfileBinding
    lateinit var profileVm: ProfileSharedVm
    lateinit var userVm: UserVm

    var profileName: String? = ""

    /** The date field being edited and the date the picker starts on (month zero-based). */
    var selectedField: FieldItem? = null
    var year = 0
    var month = 0
    var day = 0

    /** The two-step-login field the confirmation dialog is about. */
    var selectedFieldItem: FieldItem? = null

    /** The location field whose place is being looked up. */
    var selectedBackendKey: String? = null
    var fieldKey: String? = null

    var successDialog: ProfileUpdateSuccessDialog? = null
    var resultIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        profileVm = ViewModelProvider(this).get(ProfileSharedVm::class.java)
        userVm = ViewModelProvider(this).get(UserVm::class.java)

        dbHelper?.setTextLabel(viewBinding.tvTitle, "account_information")
        dbHelper?.setTextLabel(viewBinding.saveButton, "save_information")
        viewBinding.ivBack.setOnClickListener(ClickDispatcher8(this, 17))
        viewBinding.saveButton.setOnClickListener { saveProfile() }

        userVm.profileLiveData.observe(this) { ProfileStateHandler(this).invoke(it) }
        userVm.dataResponseLiveData.observe(this) { ProfileResultHandler(this).invoke(it) }
        profileVm.name.observe(this) { ProfileNameUpdater(this).invoke(it ?: "") }
        profileVm.percent.observe(this) { ProfileProgressLambda(this).invoke(it) }
        profileVm.discount.observe(this) { ProfileDiscountCallback(this).invoke(it) }
        profileVm.isSaveEnabled.observe(this) { ProfileEnabledUpdater(this).invoke(it) }
        profileVm.fieldsAdapter.observe(this) { ProfileItemsObserver(this).invoke(it) }
        profileVm.loading.observe(this) { setLoading(it) }
        profileVm.hideKeyboardLive.observe(this) { ActionRunnable(this, 15).run() }
        profileVm.selectedFieldLive.observe(this) { if (it != null) ProfileFieldLambda(this).invoke(it) }
        profileVm.locationKeyLive.observe(this) { if (it != null) findLocation(it) }
        profileVm.locationProgressLive.observe(this) { ProfileFieldProgressUpdater(this).invoke(it) }
        profileVm.passwordKeyLive.observe(this) { if (it != null) OpenChangePasswordAction(this).invoke(it) }
        profileVm.mfaFieldLive.observe(this) { MfaEnableDialogAction(this).invoke(it) }
        profileVm.phoneFieldLive.observe(this) { if (it != null) openChangeNumber() }
        profileVm.errorMessageLive.observe(this) { showMessage(false, true, it ?: "") }

        refreshProfile()
    }

    /** Fetches the profile again; the result fills the view model. */
    fun refreshProfile() {
        userVm.setStateEvent(UserVm.StateEvent.Profile)
    }

    fun updateProfileViews() {
        ProfileNameSetter(this).invoke(profileName)
    }

    fun setLoading(loading: Boolean) {
        viewBinding.loader.setVisible(loading)
    }

    /** A message from a profile call; an empty one shows nothing. */
    fun showMessage(isSuccess: Boolean, isError: Boolean, message: String) {
        if (message.isNotEmpty()) {
            UiUtils.showToast(this, message, false)
        }
    }

    /** Puts value into the field with backendKey, as an edit the save button sends. */
    fun saveField(backendKey: String?, value: String) {
        profileVm.fieldsAdapter.value?.updateFieldValue(backendKey, value, profileVm)
    }

    /**
     * Mandatory fields left empty are marked and nothing is sent; otherwise every field goes to
     * the backend in one update.
     */
    fun saveProfile() {
        val adapter = profileVm.fieldsAdapter.value ?: return
        var valid = true
        adapter.fieldList.forEachIndexed { index, item ->
            val missing = item.isMandatory == true && item.value.isNullOrEmpty()
            if (missing != item.showErrorView) {
                item.showErrorView = missing
                adapter.notifyItemChanged(index)
            }
            if (missing) valid = false
        }
        if (!valid) return
        ProfileSharedVm.trackProfileSaved(adapter.fieldList)
        val params = HashMap<String, Any>()
        userVm.buildUserDataMap(adapter.fieldList).forEach { (key, value) ->
            if (value != null) params[key] = value
        }
        userVm.setStateEvent(UserVm.StateEvent.Data, params)
    }

    /** The two-step-login dialog's answer: the field takes the chosen state and is saved. */
    override fun onResult(z: Boolean) {
        ProfileToggleAction2(this).invoke(z)
    }

    fun onToggleChanged(enabled: Boolean) {
        val field = selectedFieldItem ?: return
        saveField(field.backendKey, enabled.toString())
        saveProfile()
    }

    override fun onCreateDialog(id: Int): Dialog? {
        if (id == DATE_DIALOG_ID) {
            return DatePickerDialog(this, ProfileDateSetListener(this), year, month, day)
        }
        return super.onCreateDialog(id)
    }

    override fun onPrepareDialog(id: Int, dialog: Dialog) {
        super.onPrepareDialog(id, dialog)
        // The picker is reused between openings, so it is moved to the date just chosen.
        if (id == DATE_DIALOG_ID) (dialog as DatePickerDialog).updateDate(year, month, day)
    }

    /** The phone field is changed through the change-number dialog (a new number needs an OTP). */
    private fun openChangeNumber() {
        val fragment: Fragment = AccountChangeNumberDialogFragment()
        val bundle = Bundle()
        bundle.putString("source", "profile")
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(fragment, "AccountChangeNumberDialogFragment")
            .commit()
    }

    /**
     * The location field takes the city of the device's last known position; without the location
     * permission it is asked for first.
     */
    private fun findLocation(backendKey: String) {
        selectedBackendKey = backendKey
        fieldKey = backendKey
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), LOCATION_REQUEST
            )
            return
        }
        profileVm.locationProgressLive.value = true
        Thread {
            var city: String? = null
            try {
                val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                var location: Location? = null
                for (provider in manager.getProviders(true)) {
                    location = manager.getLastKnownLocation(provider) ?: continue
                    break
                }
                if (location != null) {
                    val address = Geocoder(this, Locale.getDefault())
                        .getFromLocation(location.latitude, location.longitude, 1)
                        ?.firstOrNull()
                    city = address?.locality ?: address?.subAdminArea
                }
            } catch (e: Exception) {
                if (preferences?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
            runOnUiThread {
                profileVm.locationProgressLive.value = false
                if (!city.isNullOrEmpty()) ProfileFieldHandler(this).invoke(city)
            }
        }.start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val key = selectedBackendKey
        if (requestCode == LOCATION_REQUEST && key != null &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            findLocation(key)
        }
    }

    /** Unsaved edits get the exit nudge first. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (profileVm.profileChanged && !isFinishing) {
            ProfileExitNudgeDialog(this, this, profileVm.discount.value)
            return
        }
        super.onBackPressed()
    }

    /** Exit nudge: save the edits. */
    override fun onConfirm() {
        saveProfile()
    }

    /** Exit nudge: leave without saving. */
    override fun onDismiss() {
        profileVm.profileChanged = false
        finish()
    }

    /** Success dialog: explore properties from the home screen. */
    override fun onPositiveClick() {
        proceedToHome()
    }

    override fun onNegativeClick() {
    }

    fun proceedToHome() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun refreshLabels(wasRefreshed: Boolean) {
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
        const val DATE_DIALOG_ID = 111
        private const val LOCATION_REQUEST = 112
    }
}
