/*
 * Reads two translated labels on the IO dispatcher. After withContext returns, it sets the email
 * hint and the conjunction text, padded with spaces, on the calling dispatcher.
 */
package unnamed

import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewOnBoardActivity.initDbValues() {
    var emailHint: String? = null
    var andString: String? = null
    withContext(Dispatchers.IO) {
        emailHint = mDbHelper.getTranslation("lbl_enter_email")
        andString = mDbHelper.getTranslation("su_and")
    }
    mBinding.etEnterEmail.hint = emailHint
    mBinding.tvAnd.text = " $andString "
}
