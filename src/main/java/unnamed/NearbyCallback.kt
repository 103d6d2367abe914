/*
 * Callable that, when invoked, queues the shared view model's stamp action on its UI scope and
 * then sets the header views of an HdActivity from a HotelDetailModel. A verified label key shows
 * the subtitle with translated text and ribbon styling. Without a label key, a premium type shows
 * the share image instead, and any other case hides both. The hero image follows
 * isTechnicalPartner on its own.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.belmelio.app.R
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class NearbyCallback(private val model: HotelDetailModel, private val activity: HdActivity) : () -> Unit {
    override fun invoke() {
        try {
            val viewModel = activity.hdSharedViewModel
            viewModel.doOnUI {
                // Launched rather than run in place, so it may finish after the view updates
                // below.
                viewModel.doBpgStampAction(viewModel, model)
            }
            if (!TextUtils.isEmpty(model.belmeLioVerifiedLabelKey)) {
                activity.viewBinding.shareImage.visibility = View.GONE
                activity.viewBinding.subtitleText.visibility = View.VISIBLE
                val value: String = activity.dbHelper.getTranslation(model.belmeLioVerifiedLabelKey)
                activity.viewBinding.subtitleText.setText(value)
                // Only the key "hygiene_pass" gets the blue ribbon and hygiene icon; any other
                // non-empty key gets the pink ribbon and red check.
                val image: Drawable?
                if ("hygiene_pass" == model.belmeLioVerifiedLabelKey) {
                    activity.viewBinding.subtitleText.background = ContextCompat.getDrawable(activity.viewBinding.subtitleText.context, R.drawable.ic_blue_ribbon)
                    activity.viewBinding.subtitleText.setTextColor(ContextCompat.getColor(activity.viewBinding.subtitleText.context, R.color.color_blue6))
                    image = ContextCompat.getDrawable(activity.viewBinding.subtitleText.context, R.drawable.ic_hygiene_check)
                } else {
                    activity.viewBinding.subtitleText.background = ContextCompat.getDrawable(activity.viewBinding.subtitleText.context, R.drawable.ic_pink_ribbon)
                    activity.viewBinding.subtitleText.setTextColor(ContextCompat.getColor(activity.viewBinding.subtitleText.context, R.color.textColorPrimary1))
                    image = ContextCompat.getDrawable(activity.viewBinding.subtitleText.context, R.drawable.ic_red_check)
                }
                // Puts the chosen icon at the start of the text; a null drawable leaves that side
                // empty.
                activity.viewBinding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null)
            } else if (!TextUtils.isEmpty(model.belmelioType) && "belmelio_premium" == model.belmelioType) {
                // Reached only without a label key, so a premium hotel with a label shows the
                // subtitle, not the share image.
                activity.viewBinding.shareImage.visibility = View.VISIBLE
                activity.viewBinding.subtitleText.visibility = View.GONE
            } else {
                activity.viewBinding.shareImage.visibility = View.GONE
                activity.viewBinding.subtitleText.visibility = View.GONE
            }
            if (model.isTechnicalPartner) {
                activity.viewBinding.heroImage.visibility = View.VISIBLE
            } else {
                activity.viewBinding.heroImage.visibility = View.GONE
            }
        } catch (e: Exception) {

            // Exceptions are swallowed either way and are logged only when the preferences enable
            // Crashlytics.
            if (activity.pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
            }

        }
    }
}
