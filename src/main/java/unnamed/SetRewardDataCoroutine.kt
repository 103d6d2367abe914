/*
 * Fills the cross-bundling reward dialog from rewardData on the main dispatcher. The category
 * string selects the icon and whether the subject-to-availability flag is shown, while title,
 * subtitle and a labelled expiry date are filled the same way for every known category. An unknown
 * category dismisses the dialog and may show an error message instead.
 */
package unnamed

import android.view.View
import com.belmelio.app.R
import com.belmelio.app.ui.reward.CrossBundlingRewardDialogFragment

import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
suspend fun CrossBundlingRewardDialogFragment.setRewardData() {
    // All view updates run on Dispatchers.Main, so callers can invoke this from a background
    // coroutine and resume once the updates finish.
    withContext(Dispatchers.Main) {
        // rewardData must be set here, or this throws NullPointerException before any view
        // changes. Categories are matched as exact strings.
        when (rewardData!!.rewardCategory) {
            "add_on" -> {
                val reward = rewardData!!
                // Only add_on and redclub show this flag with the availability label. The other
                // two categories hide it, so a flag left visible by an earlier call does not carry
                // over.
                binding?.callFeedbackFlag?.visibility = View.VISIBLE
                binding?.rewardIcon?.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, R.drawable.ic_reward_addon)
                    })
                binding?.titleText?.setText(reward.title)
                binding?.subtitleText?.setText(reward.subTitle)
                binding?.callFeedbackFlag?.setText(localizer.getLabel("subject_to_availability"))
                // The displayed expiry is the localized expiry_txt label, a space, then the
                // reformatted date.
                var date =
                    DateUtils.formatDate(reward.expireDate, "yyyy-MM-dd", "dd MMM yyyy")
                binding?.expiryText?.text =
                    "${localizer.getLabel("expiry_txt")} ${date}"
            }

            "promo" -> {
                val reward = rewardData!!
                // Every binding?. call is skipped when binding is null, so a dialog without a view
                // just ignores the update.
                binding?.callFeedbackFlag?.visibility = View.GONE
                binding?.rewardIcon?.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, R.drawable.ic_promo_reward)
                    })
                binding?.titleText?.setText(reward.title)
                binding?.subtitleText?.setText(reward.subTitle)
                var date =
                    DateUtils.formatDate(reward.expireDate, "yyyy-MM-dd", "dd MMM yyyy")
                binding?.expiryText?.text =
                    "${localizer.getLabel("expiry_txt")} ${date}"
            }

            "redcash" -> {
                val reward = rewardData!!
                binding?.callFeedbackFlag?.visibility = View.GONE
                binding?.rewardIcon?.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, R.drawable.ic_voucher)
                    })
                binding?.titleText?.setText(reward.title)
                binding?.subtitleText?.setText(reward.subTitle)
                var date =
                    DateUtils.formatDate(reward.expireDate, "yyyy-MM-dd", "dd MMM yyyy")
                binding?.expiryText?.text =
                    "${localizer.getLabel("expiry_txt")} ${date}"
            }

            "redclub" -> {
                val reward = rewardData!!
                binding?.callFeedbackFlag?.visibility = View.GONE
                binding?.rewardIcon?.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, R.drawable.ic_redclub_badge)
                    })
                binding?.titleText?.setText(reward.title)
                binding?.subtitleText?.setText(reward.subTitle)
                binding?.callFeedbackFlag?.setText(localizer.getLabel("subject_to_availability"))
                var date =
                    DateUtils.formatDate(reward.expireDate, "yyyy-MM-dd", "dd MMM yyyy")
                binding?.expiryText?.text =
                    "${localizer.getLabel("expiry_txt")} ${date}"
            }

            else -> {
                // The dialog is dismissed first. The error dialog appears only when both localizer
                // and context are non-null; otherwise it closes silently.
                dismiss()
                if (localizer != null && context != null) {
                    showMessageDialog(
                        context,
                        localizer.getLabel("oops_something_went_wrong"),
                        localizer.getLabel("try_again_later")
                    )
                }
            }
        }
    }
}
