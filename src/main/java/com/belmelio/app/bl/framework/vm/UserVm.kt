/*
 * Builds the encrypted profile payload from a list of form fields and starts user requests.
 * buildUserDataMap looks up each known field with getFieldValue and puts the values into a JSON
 * object, nesting the full field list under user_demographics. It then encrypts the JSON text with
 * the stored temp data and puts the result in the "data" entry. setStateEvent runs the job for an
 * event in viewModelScope.
 */
package com.belmelio.app.bl.framework.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.LinkWalletResponse
import com.belmelio.app.model.FieldItem
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BaseViewModel
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.Resource
import unnamed.UserSourceHolder
import unnamed.UserVmSetStateEventJob
import unnamed.extractFirstName
import unnamed.extractLastName
import unnamed.getFieldValue
import unnamed.toJsonObject

class UserVm @Inject constructor(val userRepository: UserSourceHolder,
    val mPref:AppPreferences,
                                 mBooking: BookingSessionModel,
                                 dbHelper: DbHelper?) : BaseViewModel() {
    val profileLiveData = MutableLiveData<Resource<DataModelResponse>>()

    val dataResponseLiveData = MutableLiveData<Resource<DataModelResponse>>()
    val linkWalletLiveData = MutableLiveData<Resource<LinkWalletResponse>>()

    fun buildUserDataMap(fieldList: ArrayList<FieldItem>): HashMap<String,Any?> {
        val firstNameMode: Int? = 0
        var map = HashMap<String, Any?>()
        try {
            val jsonObject = JSONObject()
            val dob = getFieldValue("date_of_birth", fieldList)

             // Optional keys such as date_of_birth, gender and occupation are put only when their
             // field has a non-empty value, so a blank field leaves the key out instead of sending
             // an empty string.
             if (!TextUtils.isEmpty(dob)) {
                 jsonObject.put("date_of_birth", dob)
                }
            val fullName = getFieldValue("name", fieldList)

                val fname = extractFirstName(fullName)

                 if (firstNameMode == null || firstNameMode != 0) {
                     if (!TextUtils.isEmpty(fname)) {
                         jsonObject.put("first_name", fname)
                     }
                 } else if (!TextUtils.isEmpty(fname)) {
                     jsonObject.put("first_name", fname)
                 }

 // The last name is put unconditionally, unlike the first name, which needs a non-empty value.
 val lName = extractLastName(fullName)
                    jsonObject.put("last_name", lName)
            val gender = getFieldValue("gender", fieldList)

                 if (!TextUtils.isEmpty(gender)) {
                      jsonObject.put("gender", gender)
                 }


            val occupation = getFieldValue("occupation", fieldList)

                 if (!TextUtils.isEmpty(occupation)) {
                     jsonObject.put("occupation", occupation)
                 }

            val mfaEnabled = getFieldValue("mfa_enabled", fieldList)
            // mfa_enabled and is_unsubscribed are always present in the payload: an empty field
            // value becomes the string "false", and any other value is sent as it is.
            if (mfaEnabled.isEmpty()) jsonObject.put("mfa_enabled", "false")
            else jsonObject.put("mfa_enabled", mfaEnabled)
            val unSubscribed = getFieldValue("is_unsubscribed", fieldList)

            if (unSubscribed.isEmpty()) jsonObject.put("is_unsubscribed", "false")
            else jsonObject.put("is_unsubscribed", unSubscribed)


            // The whole field list goes through toJsonObject and is nested under
            // user_demographics, alongside the individual keys put above.
            jsonObject.put("user_demographics", toJsonObject(fieldList))
            // Encrypt the profile payload with the stored temp data
            map["data"] = AppUtil.encryptAndEncode(jsonObject.toString(), mPref.getTmpData())
        } catch (ex: Exception) {
            if (mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(this), ex.message, ex
                )
            }
            // The "data" entry is put only as the last step, so callers get either a map whose
            // only entry is data or an empty map.
            map = HashMap()
        }
        return map
    }

    /** What setStateEvent requests: the profile, a save of dataMap, or the Goama wallet URL. */
    enum class StateEvent { Profile, Data, Wallet }

    /** Requests the event's data; the result lands in the matching LiveData. */
    fun setStateEvent(event: StateEvent, dataMap: HashMap<String, Any>? = null) {
        viewModelScope.launch { UserVmSetStateEventJob(event, this@UserVm, dataMap).invoke(this) }
    }
}
