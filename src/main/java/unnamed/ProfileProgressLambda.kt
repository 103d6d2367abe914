/*
 * Shows profile completion: clamps progress to at most 100, fills the bar and percentage text, and
 * hides the discount info once it reaches 100.
 */
package unnamed

import com.belmelio.app.ui.profile.ProfileActivity

class ProfileProgressLambda (
    private val activity: ProfileActivity
) : Function1<Double?, Unit> {

    override fun invoke(p1: Double?) {
        val progress = p1
        try {
            // A null progress counts as 0, and toInt truncates, so 99.9 shows as 99.
            var progressInt = progress?.toInt() ?: 0
            if (progressInt > 100) {
                progressInt = 100
            }
            val binding: ActivityProfileBinding = activity.viewBinding
            binding.progressBar.progress = progressInt
            val template: String? = activity.profileVm.percentProfileCompleted
            // Every # in the template becomes the number; a null template leaves the text null.
            val finalText = template?.let { it.replace("#", progressInt.toString(), ignoreCase = false) }
            binding.progressTv.text = finalText
            binding.progressTv.setVisible(true)
            binding.profileDiscountInfo.setVisible(progressInt < 100)
        } catch (e: Exception) {
            activity.preferences?.let {
                if (it.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(activity), "exception", e)
                }
            }
        }
    }
}
