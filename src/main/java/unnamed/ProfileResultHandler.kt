/*
 * Reacts to each state of a profile update request and can be passed around as a plain function
 * because it implements Function1. Loading creates a ProfileUpdateSuccessDialog, stores it on the
 * activity and shows it. Success saves the returned user and switches that same stored dialog to
 * its finished look. Error dismisses the dialog and shows the error text. Because the dialog is
 * shared through activity.successDialog, Success can only update it when an earlier Loading
 * created one.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.ui.dialog.ProfileUpdateSuccessDialog
import com.belmelio.app.ui.profile.ProfileActivity

class ProfileResultHandler(
    private val activity: ProfileActivity
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Error -> {
                activity.successDialog?.dismiss()
                // A null error message is shown as an empty string.
                activity.showMessage(false, false, resource.error.error ?: "")
            }

            Resource.Loading -> {
                try {
                    val discountValue = activity.profileVm.discount.value
                    // The discount becomes whole-number text through toInt, and a null value gives
                    // an empty string, which the Success branch later reads as zero.
                    val discount = discountValue?.toInt()?.toString() ?: ""
                    // These static fields are set before the dialog instance is created, so they
                    // are already in place when it is built.
                    ProfileUpdateSuccessDialog.listener = activity
                    ProfileUpdateSuccessDialog.discountPercent = discount
                    val dialog = ProfileUpdateSuccessDialog()
                    activity.successDialog = dialog
                    // A freshly created fragment is not yet visible, so this check lets show run
                    // here.
                    if (!dialog.isVisible) {
                        activity.successDialog?.show(activity.supportFragmentManager, "")
                    }
                } catch (ex: Exception) {
                    // Failures are logged only for a logged-in user; otherwise they are dropped
                    // without a trace.
                    activity.preferences.takeIf { it.isLoggedIn }?.let {
                        ErrorLogger2.logError(AppUtil.classTag(activity), "exception", ex)
                    }
                }
            }

            is Resource.Success<*> -> {
                // Reset before the payload is handled, so the flag is cleared even when decryption
                // or parsing fails.
                activity.profileVm.profileChanged = false
                val vm = activity.profileVm
                val dataModelResponse = resource.data as DataModelResponse?
                val pref = vm.pref
                if (dataModelResponse != null && !TextUtils.isEmpty(dataModelResponse.data)) {
                    try {
                        // The payload is encrypted with the temporary key kept in preferences
                        val decrypted = AppUtil.decryptAndDecode(dataModelResponse.data, pref.getTmpData())
                        // Decryption or parsing failures fall to the catch below and leave the
                        // stored login user unchanged.
                        val loginUserModel = Gson().fromJson(decrypted, LoginUserModel::class.java)
                        // A response without a user object is ignored instead of overwriting the
                        // stored login.
                        if (loginUserModel?.user != null) {
                            pref.saveLoginUser(loginUserModel)
                        }
                    } catch (e: Exception) {
                        if (pref.isLoggedIn) {
                            ErrorLogger2.logException(e, AppUtil.classTag(vm))
                        }
                    }
                }

                val dialog = activity.successDialog
                // The dialog is null when no earlier Loading created one, and then only the stored
                // user is updated.
                if (dialog != null) {
                    dialog.dialogBinding.dialogIv.setVisible(true)
                    dialog.dialogBinding.loadingIv.setVisible(false)
                    dialog.dialogBinding.crossIcon.setVisible(true)
                    dialog.dialogBinding.dialogTitle.setVisible(true)
                    // The summary shows only for a positive whole-number discount with summary
                    // info present; for example, "15" shows it, while "" or "0" becomes 0 and
                    // hides it.
                    dialog.dialogBinding.dialogSummary.setVisible(
                        (ProfileUpdateSuccessDialog.discountPercent?.toIntOrNull() ?: 0) > 0 && dialog.summaryInfo != null
                    )
                    dialog.dialogBinding.explorePropBtn.setVisible(true)
                }
            }
            else -> {}
        }
    }
}
