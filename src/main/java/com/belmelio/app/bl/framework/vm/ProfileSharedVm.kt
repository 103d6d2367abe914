/*
 * Holds the state of a profile edit screen: the fetched profile values, the editable field list,
 * the save-button and loading flags, and row events, all as LiveData the screen observes. Labels
 * are resolved once at construction. Edits set profileChanged and enable saving. saveProfile hands
 * this view model to a SaveProfileTask run through doOnIO. The companion sends the saved fields as
 * a CleverTap event.
 */
package com.belmelio.app.bl.framework.vm

import androidx.lifecycle.MutableLiveData
import unnamed.AnalyticsUtils3
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.FieldItem
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.DateUtils
import unnamed.DbHelper
import unnamed.FieldListAdapter
import unnamed.SaveProfileTask

class ProfileSharedVm  @Inject constructor(
    val pref: AppPreferences,
    mBooking: BookingSessionModel,
    private val dbHelper : DbHelper?
) : BaseViewModel() {

    /**
     * When dbHelper is null, init is skipped and each of these keeps its raw key as its text.
     */
    var errorFeedbackMessage = "error_feedback_message"
    var profileCompletionMessage = "profile_completion_msg"
    var specialCharacterError = "lbl_special_character_not_allowed"
    var profileCompletionHint = "profile_completion_msg"
    var additionalUserDiscount = "additonal_user_discount"
    var percentProfileCompleted = "percent_profile_completed"

    init {
        // The fields above hold label keys; the screen shows the labels they name.
        dbHelper?.let {
            errorFeedbackMessage = it.getLabel(errorFeedbackMessage)
            profileCompletionMessage = it.getLabel(profileCompletionMessage)
            specialCharacterError = it.getLabel(specialCharacterError)
            profileCompletionHint = it.getLabel(profileCompletionHint)
            additionalUserDiscount = it.getLabel(additionalUserDiscount)
            percentProfileCompleted = it.getLabel(percentProfileCompleted)
        }
    }

    /**
     * onFieldUpdated only ever sets this to true.
     */
    var profileChanged: Boolean = false

    val debounceMillis = 1000L

    /** The profile as fetched: name, completion percent, extra discount, the editable fields. */
    val name = MutableLiveData<String?>()
    val percent = MutableLiveData<Double?>()
    val discount = MutableLiveData<Double?>()
    /**
     * This is a plain field, not LiveData, so replacing it notifies no observer.
     */
    var originalList: ArrayList<FieldItem>? = null
    val isSaveEnabled = MutableLiveData<Boolean>()
    val fieldsAdapter = MutableLiveData<FieldListAdapter?>()
    val loading = MutableLiveData<Boolean>()

    /** Row events the screen acts on. */
    val hideKeyboardLive = MutableLiveData<Boolean>()
    val selectedFieldLive = MutableLiveData<FieldItem?>()
    val locationKeyLive = MutableLiveData<String?>()
    val locationProgressLive = MutableLiveData<Boolean?>()
    val passwordKeyLive = MutableLiveData<String?>()
    val mfaFieldLive = MutableLiveData<FieldItem>()
    val phoneFieldLive = MutableLiveData<FieldItem?>()
    val errorMessageLive = MutableLiveData<String?>()

    /**
     * The task gets this view model, and through it reads and posts to the public fields above.
     */
    fun saveProfile() {
        doOnIO(SaveProfileTask(this))

    }

    /** The fields as last edited: marks the profile changed and enables the save button. */
    fun onFieldUpdated() {
        profileChanged = true
        isSaveEnabled.postValue(true)
    }

    /** No profile could be shown: the field list goes and saving is off. */
    fun showEmptyState() {
        fieldsAdapter.postValue(null)
        isSaveEnabled.postValue(false)
    }

    companion object {
        /**
         * Maps each field's backendKey to its value, and if two fields share a key, the later one
         * wins. The date of birth is first passed through DateUtils.formatDate with the patterns
         * dd-MM-yyyy and dd/MM/yyyy. The resulting map is sent as the profilepage_profile_saved
         * CleverTap event.
         */
        fun trackProfileSaved(fieldList: ArrayList<FieldItem>) {
            val data = HashMap<String, Any?>()
            for (i in fieldList.indices) {
                when (fieldList[i].backendKey) {
                    "date_of_birth" -> {
                        val dob = DateUtils.formatDate(fieldList[i].value, "dd-MM-yyyy", "dd/MM/yyyy")
                        data[fieldList[i].backendKey] = dob
                    }

                    else -> {
                        data[fieldList[i].backendKey] = fieldList[i].value
                    }
                }
            }
            AnalyticsUtils3.trackCleverTapEvent("profilepage_profile_saved", data)
        }
    }
}
