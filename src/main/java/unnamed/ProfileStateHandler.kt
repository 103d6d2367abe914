/*
 * Reacts to each state of a profile request. On error it clears loading and shows the message, and
 * on loading it turns loading on. On success it decrypts the payload with a key held in
 * preferences, parses it with Gson into a UserDemographicModel, and posts the parts through doOnIO
 * calls on the profile view model. A missing, empty or unreadable payload instead shows the empty
 * state and clears loading.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.UserDemographicModel
import com.belmelio.app.ui.profile.ProfileActivity

class ProfileStateHandler(private val activity: ProfileActivity) :
    (Resource<Any>) -> Unit {
    override fun invoke(state: Resource<Any>) {
        when (state) {
            is Resource.Error -> {
                activity.setLoading(false)
                // A null error text is shown as an empty string.
                activity.showMessage(false, true, state.error.error ?: "")
            }
            Resource.Loading -> {
                activity.setLoading(true)
            }
            is Resource.Success -> {
                activity.setLoading(false)
                val sharedVM = activity.profileVm
                // The nullable cast lets a Success without data reach the empty-state branch
                // below, but data of another type throws here.
                val responseModel = state.data as DataModelResponse?
                val json = responseModel?.data
                if (json.isNullOrEmpty()) {
                    sharedVM.doOnIO { sharedVM.showEmptyState() }
                    sharedVM.doOnIO { sharedVM.loading.postValue(false) }
                    return
                }
                // Any exception while decrypting or parsing yields null; it is logged only when
                // Crashlytics is enabled.
                val model = try {
                    AppUtil.decryptAndDecode(json, sharedVM.pref.getTmpData()).let { Gson().fromJson(it, UserDemographicModel::class.java) }
                } catch (ex: Exception) {
                    if (sharedVM.pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logDecryptionError(AppUtil.classTag(sharedVM), ex)
                    }
                    null
                }
                // A null model from either path ends the same way as an empty payload.
                if (model == null) {
                    sharedVM.doOnIO { sharedVM.showEmptyState() }
                    sharedVM.doOnIO { sharedVM.loading.postValue(false) }
                    return
                }
                with(sharedVM) {
                    // A missing name becomes empty text, and missing percentage and discount
                    // become 0.0, before they are posted.
                    val userName = model.userName ?: ""
                    doOnIO(ProfileStringSetter(this, userName))
                    val percentValue = model.profileTotalPercentage ?: 0.0
                    doOnIO(ProfileValueSetter(this, percentValue))
                    val discountValue = model.userAdditionalDiscount ?: 0.0
                    doOnIO { discount.postValue(discountValue) }
                    val fieldList = model.fieldList
                    // originalList receives the same field list that the adapter below is built
                    // from.
                    doOnIO { originalList = fieldList }
                    val fields = model.fieldList
                    val hasFields = fields.isNotEmpty()
                    // The toggle gets true only when the list has at least one field.
                    doOnIO(ProfileToggleAction(this, hasFields))
                    val adapter = FieldListAdapter(this, fields)
                    doOnIO { fieldsAdapter.postValue(adapter) }
                    // Loading is cleared last, after every other update has been queued.
                    doOnIO { loading.postValue(false) }
                }
            }
            else -> {}
        }
    }
}
