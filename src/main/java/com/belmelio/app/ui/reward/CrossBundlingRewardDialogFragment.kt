/*
 * Shows a full-screen reward popup built from data binding. onCreateView inflates the binding, and
 * onResume sizes the window to the app's stored screen size. onViewCreated wires the close and
 * action buttons, reads the reward from arguments, sets localized labels, starts setRewardData in
 * a coroutine and logs a view event. viewCache is cleared when the view is destroyed.
 */
package com.belmelio.app.ui.reward

import unnamed.AnalyticsUtils3
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.ui.fragment.dialog.BaseDialogFragment
import unnamed.AppUtil
import unnamed.CrossBundlingDialogBinding as CrossBundlingRewardBinding
import kotlinx.coroutines.Dispatchers
import unnamed.setRewardData

import kotlinx.coroutines.launch
class CrossBundlingRewardDialogFragment : BaseDialogFragment() {

    /**
     * Null until onCreateView runs, which is why every use goes through safe calls.
     */
    var binding: CrossBundlingRewardBinding? = null
    var rewardData: ReferralRewardData? = null
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Sent in the analytics map, with a null replaced by an empty string.
     */
    var source: String? = ""

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the dialog adds the root view itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_cross_bundling_dialog_view, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so cached entries do not outlive the view hierarchy they came from.
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, once the dialog window exists, and stretches it to BelmeLioApp's
        // screen width and height.
        val params: WindowManager.LayoutParams = dialog?.window?.attributes!!
        params.width = BelmeLioApp.screenWidth
        params.height = BelmeLioApp.screenHeight
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }

        // Closes the popup and opens the loyalty reward list.
        binding?.actionButton?.setOnClickListener {
            dismiss()

            val intent = Intent(requireContext(), LoyaltyRewardListActivity::class.java)
            startActivity(intent)
        }

        arguments?.apply {
            // Stays null if the argument is missing. The analytics token then falls back to an
            // empty string.
            rewardData = getSerializable("MY_REWARD_DATA") as ReferralRewardData?
            val rewardType =
                getString("booking_loyalty_reward_type")
        }

        localizer.setTextLabel(binding?.actionButton, "my_rewards")
        localizer.setTextLabel(binding?.congratsTitle, "rc_congrats")
        localizer.setTextLabel(
            binding?.subtitle,
            "rd_reward_subtitle"
        )

        // Runs the reward data coroutine in its own scope
        AppUtil.createScope(Dispatchers.Main).launch { setRewardData() }

        // The map holds non-null Any values, so each nullable field is replaced with an empty
        // string.
        val source = hashMapOf<String, Any>(
            "source" to (this.source ?: ""),
            "reward_id" to (rewardData?.token ?: ""),
            "bundle_purchase" to true,
        )
        // The event fires each time the view is created, not once per dialog instance.
        AnalyticsUtils3.trackCleverTapEvent(
            "LoyaltyRewardPopup_viewed",
            source
        )
    }
}
