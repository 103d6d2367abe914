package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.UserDemographicModel
import com.belmelio.app.ui.profile.ProfileActivity

/**
 * Maps profile load states onto the shared view model, posting every field update through
 * postOnIO.
 */
class ProfileStateHandler(private val activity: ProfileActivity) :
    (Resource<Any>) -> Unit {
    override fun invoke(state: Resource<Any>) {
        when (state) {
            is Resource.Error -> {
                ProfileActivity.hideProgress(activity)
                activity.showMessage(false, true, state.error.error ?: "")
            }
            Resource.Loading -> {
                activity.setLoadingVisible(true)
            }
            is Resource.Success2 -> {
                activity.setLoadingVisible(false)
                val sharedVM = activity.getSharedVm()
                val responseModel = state.data as DataModelResponse?
                val json = responseModel?.data
                // A null or empty payload shows the empty state and ends loading without
                // attempting decryption.
                if (json.isNullOrEmpty()) {
                    sharedVM.postOnIO { showEmptyState() }
                    sharedVM.postOnIO { loading.value = false }
                    return
                }
                // Decryption or parsing failures become null, so they end in the same empty state
                // as a missing payload.
                val model = try {
                    unnamed.decryptAndDecode(json, sharedVM.pref.getTmpData()).let { Gson().fromJson(it, UserDemographicModel::class.java) }
                } catch (ex: Exception) {
                    // Failures are reported only when logging is enabled.
                    if (sharedVM.pref.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logDecryptionError(AppUtil.classTag(sharedVM), ex)
                    }
                    null
                }
                if (model == null) {
                    sharedVM.postOnIO { showEmptyState() }
                    sharedVM.postOnIO { loading.value = false }
                    return
                }
                with(sharedVM) {
                    // Missing values default to an empty name and zero for percent and discount.
                    val userName = model.userName ?: ""
                    postOnIO { name.value = userName }
                    val percentValue = model.profileTotalPercentage ?: 0.0
                    postOnIO { percent.value = percentValue }
                    val discountValue = model.userAdditionalDiscount ?: 0.0
                    postOnIO { discount.value = discountValue }
                    val fieldList = model.fieldList
                    postOnIO { originalList = fieldList }
                    val fields = model.fieldList
                    val hasFields = fields.isNotEmpty()
                    postOnIO { isSaveEnabled.value = hasFields }
                    val adapter = FieldListAdapter(this, fields)
                    postOnIO { fieldsAdapter.value = adapter }
                    // Loading is cleared last, after every other update has been posted.
                    postOnIO { loading.value = false }
                }
            }
        }
    }
}
