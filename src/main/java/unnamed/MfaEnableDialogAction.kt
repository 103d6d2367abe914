/*
 * Opens the multi-factor authentication dialog for a tapped profile field and tells it whether MFA
 * is enabled. Any exception is logged, but only when crash reporting is turned on.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.model.FieldItem
import com.belmelio.app.ui.dialog.MultiFactorAuthenticationDialog
import com.belmelio.app.ui.profile.ProfileActivity

class MfaEnableDialogAction(private val activity: ProfileActivity) : Function1<FieldItem, Unit> {

    override fun invoke(fieldItem: FieldItem) {
        try {
            if (!activity.isFinishing) {
                // Stores the tapped field on the activity before the dialog is created.
                activity.selectedFieldItem = fieldItem
                val mfaDialog = MultiFactorAuthenticationDialog(activity)
                val args = Bundle()
                // For example, "TRUE" gives true, while "false" or "yes" give false.
                val value = fieldItem.value
                // Only a literal "true"/"false" (any case) is parsed; anything else counts as disabled
                args.putBoolean(
                    "Is MFA Enabled", value.equals("true", true)
                            || value.equals("false", true)
                            && java.lang.Boolean.parseBoolean(value)
                )
                mfaDialog.arguments = args
                mfaDialog.show(activity.supportFragmentManager, "MultiFactorAuthenticationDialog")
            }
        } catch (e: Exception) {
            // When preferences are null or crash reporting is off, the exception is dropped
            // without being logged.
            val prefs = activity.preferences
            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), "exception", e)
            }
        }

    }
}
