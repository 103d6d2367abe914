/*
 * Shows or hides the profile-completion widget from the stored login user and its score. For a
 * score under 100 it shows a discount or prompt message, and it fills a percentage bar. The widget
 * is refreshed on every resume, so edits made on the profile screen it opens appear when the user
 * comes back.
 */
package com.belmelio.app.ui.fragment

import unnamed.setVisible
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belmelio.app.R
import com.belmelio.app.databinding.FragmentProfileCompleteWidgetBinding
import com.belmelio.app.model.LoginUserModel
import dagger.hilt.android.AndroidEntryPoint
import com.belmelio.app.ui.activity.MainActivity
import unnamed.launchActivity
import unnamed.applyColorSpan

/**************************************************************************************************
 * Profile Complete Widget Fragment: Only show for logged in users.
 */
@AndroidEntryPoint
class ProfileCompleteFragment : BaseBindingFragment<FragmentProfileCompleteWidgetBinding>() {

    /**
     * Returns the same stateless inflater object on every get.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileCompleteWidgetBinding
        get() = ProfileCompleteBindingInflater

    override fun onBindingReady() {
        binding
    }

    /**
     * Refreshing here picks up any change to the stored login user made while this fragment was
     * not in the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateProfileCompleteView()
    }

    /**
     * Public, so a host can also trigger a refresh; each call rebuilds texts, visibility and the
     * click listener from the current preferences.
     */
    fun updateProfileCompleteView() {
        // Skips all work unless the fragment is attached and not being detached or removed, so
        // binding and activity are usable below.
        if (activity != null && isAdded && !isDetached && !isRemoving) {
            if (activity == null || binding == null) {
                return
            }
            var loginUser: LoginUserModel? = preferences.loginUser
            preferences
            if ("C".equals("T", ignoreCase = true) && preferences.isLoggedIn && preferences.hasLoginUser) {
                binding?.profileCompleteRootCl?.let { it.setVisible(true) }
                if (preferences.hasLoginUser && loginUser != null) {
                    binding?.root?.parent
                    loginUser = preferences.loginUser
                    if (preferences.hasLoginUser && loginUser != null) {
                        // profileCompletionScore is a Double, as its comparison with 0.0 and the
                        // 100.0 clamp below show.
                        val creditPoints: Double = loginUser.demographicsDiscount
                        val profileCompleteCount = loginUser.profileCompletionScore
                        // A score of 100 or more hides the widget; the lower branches apply only
                        // below 100.
                        if (profileCompleteCount >= 100) {
                            binding?.let { vb -> vb.profileCompleteRootCl.setVisible(false) }
                        } else if (creditPoints > 0 && profileCompleteCount < 100) {
                            val preFormat = (dbHelper.getLabel("profile_completion_msg"))
                            val addonMessage = (dbHelper.getLabel("additonal_user_discount"))
                            val addOnDisMsg = addonMessage.replace("#", "${creditPoints.toInt()}")
                            val message = preFormat.replace("#", addOnDisMsg)
                            binding?.let { vb ->
                                vb.profileDiscountMsgTv.applyColorSpan(message, addOnDisMsg, R.color.red_light)
                                vb.profileDiscountMsgTv.visibility = View.VISIBLE
                                vb.profileCompleteRootCl.setVisible(true)
                            }
                        } else if (creditPoints <= 0 && profileCompleteCount < 100) {
                            binding?.let { vb ->
                                dbHelper.setTextLabel(vb.profileDiscountMsgTv, "complete_your_profile")
                                vb.profileDiscountMsgTv.visibility = View.VISIBLE
                                vb.profileCompleteRootCl.setVisible(true)
                            }
                        } else {
                            binding?.let { vb -> vb.profileCompleteRootCl.setVisible(false) }
                        }
                    }
                    // Runs after the message block whatever it chose, so the progress views are
                    // filled even when the root was just hidden.
                    loginUser = preferences.loginUser
                    if (preferences.hasLoginUser && loginUser != null) {
                        val profileCompleteCount = loginUser.profileCompletionScore
                        // A negative or NaN score hides the bar and percentage text.
                        if (profileCompleteCount >= 0.0) {
                            // Clamps to 100 and then truncates: 130.0 gives 100, and 72.9 gives
                            // 72.
                            val completeRate = if (profileCompleteCount > 100) 100.0 else profileCompleteCount
                            val msgProfileCompleted = (dbHelper.getLabel("rc_completed"))
                            val progress = completeRate.toInt()
                            // Puts the percentage and the completed label on separate lines, for
                            // example "72% \n" followed by the label.
                            val rate: String = "$progress% \n $msgProfileCompleted"
                            binding?.let { vb ->
                                dbHelper.setTextLabel(vb.completeProfileBtn, "complete_profile")
                                vb.profileCompletionTv.text = rate
                                vb.profileProgressBar.progress = progress
                                vb.profileCompletionTv.visibility = View.VISIBLE
                                vb.profileProgressBar.visibility = View.VISIBLE
                                vb.completeProfileBtn.visibility = View.VISIBLE
                            }
                        } else {
                            binding?.let { vb ->
                                vb.profileProgressBar.visibility = View.GONE
                                vb.profileCompletionTv.visibility = View.GONE
                            }
                        }
                    }
                    // setOnClickListener replaces any listener from an earlier refresh, so
                    // repeated resumes leave only one handler.
                    binding?.let { vb ->
                        vb.profileCompleteRootCl.setOnClickListener {
                            (activity as MainActivity)
                                preferences
                                // Passes MyProfileActivity's class to launchActivity with a block
                                // that sets the for_fragment_tag extra to
                                // profile_completion_fragment.
                                launchActivity(MyProfileActivity::class.java) {
                                    putExtra("for_fragment_tag", "profile_completion_fragment")
                                }
                        }
                    }
                }
            } else {
                // When the logged-in gate fails, only the root is hidden, and its children keep
                // their last state.
                binding?.profileCompleteRootCl?.let { it.setVisible(false) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
