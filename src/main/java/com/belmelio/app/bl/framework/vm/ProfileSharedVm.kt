package com.belmelio.app.bl.framework.vm

import unnamed.AnalyticsUtils3
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.FieldItem
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.DateUtils
import unnamed.DbHelper
import unnamed.ProfileFieldHandler
import unnamed.SaveProfileTask
import unnamed.be4

class ProfileSharedVm  @Inject constructor(
    private val pref: AppPreferences,
    mBooking: BookingSessionModel,
    private val analyticsTracker : DbHelper?
) : BaseViewModel() {

    var errorFeedbackMessage = "error_feedback_message"
    var profileCompletionMessage = "profile_completion_msg"
    var specialCharacterError = "lbl_special_character_not_allowed"
    var profileCompletionHint = "profile_completion_msg"
    var additionalUserDiscount = "additonal_user_discount"
    var percentProfileCompleted = "percent_profile_completed"

    var profileChanged: Boolean = false

    private val debounceMillis = 1000L

    val errorMessageLive = be4<String?>()
    val latitudeLive = be4<Double>()
    val longitudeLive = be4<Double>()
    val isSavedLive = be4<Boolean>()
    val profileDataLive = be4<ProfileFieldHandler?>()
    val fieldItemLive = be4<FieldItem>()
    val validationMessageLive = be4<String?>()
    val toastMessageLive = be4<String?>()
    val selectedFieldLive = be4<FieldItem?>()

    val fieldListLive = be4<ArrayList<FieldItem>?>()
    val isLoadingLive = be4<Boolean>()
    val titleLive = be4<String?>()
    val subtitleLive = be4<String?>()
    val isSuccessLive = be4<Boolean?>()
    val messageLive = be4<String?>()
    val flagLive = be4<Boolean>()
    val secondaryFlagLive = be4<Boolean>()

    /**
     * Saving runs off the main thread through SaveProfileTask, which receives this view model.
     */
    fun saveProfile() {
        doOnIO(SaveProfileTask(this))

    }

    companion object {
        /**
         * Builds one event property per field, keyed by backendKey, so a repeated key keeps the
         * last value. An empty list still sends the event with no properties.
         */
        fun trackProfileSaved(fieldList: ArrayList<FieldItem>) {
            val data = HashMap<String, Any>()
            for (i in fieldList.indices) {
                when (fieldList[i].backendKey) {
                    "date_of_birth" -> {
                        // Dates are reformatted for the event, e.g. "05-03-1990" becomes
                        // "05/03/1990".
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
