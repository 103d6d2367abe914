/*
 * Reads two translation flags on the IO dispatcher, then hides the Google or Facebook login views
 * whose flag is "true", in any case. If both views end up GONE, it also hides tvContAcc and the
 * dotted divider and relabels tvContEmail.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewOnBoardActivity.loadControls() {
    var googleFlag: String
    var facebookFlag: String

    withContext(Dispatchers.IO) {
        googleFlag = mDbHelper.getTranslation("android_hide_google_login")
        facebookFlag = mDbHelper.getTranslation("android_hide_fb_login_new")
    }

    // Update UI
    if (googleFlag.equals("true", ignoreCase = true)) {
        mBinding.ivGoogle.setVisible(false)
    }

    if (facebookFlag.equals("true", ignoreCase = true)) {
        mBinding.ivFacebook.setVisible(false)
    }

    // This checks the views' actual visibility rather than the flags, so views made GONE elsewhere
    // also count.
    if (mBinding.ivGoogle.visibility == View.GONE && mBinding.ivFacebook.visibility == View.GONE) {
        mBinding.tvContAcc.setVisible(false)
        mBinding.viewDottedFirst.setVisible(false)
        mDbHelper.setTextLabel(mBinding.tvContEmail, "lbl_continue_email")
    }
}
