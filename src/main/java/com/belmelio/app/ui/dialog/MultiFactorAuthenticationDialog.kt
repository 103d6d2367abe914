/*
 * Asks the user to confirm turning multi-factor authentication on or off. onCreate reads the "Is
 * MFA Enabled" flag from the arguments. onCreateView then picks the button, confirmation and
 * description labels from that flag. The toggle button hands the same flag to the ProfileActivity
 * passed to the constructor and dismisses the dialog. The cancel button only dismisses it.
 */
package com.belmelio.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import com.belmelio.app.ui.fragment.dialog.BaseDialogFragment
import com.belmelio.app.ui.profile.ProfileActivity
import unnamed.ContextualHolder
import unnamed.ConfirmationViewModel
import unnamed.MfaToggleDialogBinding

class MultiFactorAuthenticationDialog(enableMultiFactorListener: ProfileActivity) : BaseDialogFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The ProfileActivity is kept under its ConfirmationViewModel type, so only onResult is called
     * on it.
     */
    val listener: ConfirmationViewModel = enableMultiFactorListener

    private lateinit var binding: MfaToggleDialogBinding

    private val cache: MutableMap<Any, Any> = mutableMapOf()

    var toggleListener: ContextualHolder? = null
    var isMfaEnabled : Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null the flag becomes null; then no label branch runs and the toggle
        // button just dismisses. A missing key gives false.
        isMfaEnabled = arguments?.getBoolean("Is MFA Enabled")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_mfa_enable_disable_dialog, container, false)

        // true shows the turn-on wording plus the description; false shows the turn-off wording
        // and hides the description with GONE so it takes no space.
        isMfaEnabled?.let { isEnabled ->
            if (isEnabled){
                binding.descriptionView.visibility = View.VISIBLE
                localizer.setTextLabel(binding.toggleButton, "turn_on_label")
                localizer.setTextLabel(binding.confirmationText, "mfa_enable_confirmation")
                localizer.setTextLabel(binding.descriptionView, "mfa_description")
            }else{
                binding.descriptionView.visibility = View.GONE
                localizer.setTextLabel(binding.toggleButton, "turn_off_label")
                localizer.setTextLabel(binding.confirmationText, "mfa_disable_confirmation")
            }
        }

        localizer.setTextLabel(binding.cancelButton, "ad_cancel")

        toggleListener = ContextualHolder(requireContext())

        binding.toggleButton.setOnClickListener {
            // onResult gets the flag exactly as read, so true means the user confirmed the turn-on
            // wording; it runs before dismiss.
            isMfaEnabled?.let { isEnabled ->
                listener.onResult(isEnabled)
            }
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    /**
     * Labels are set once in onCreateView, so a refresh leaves them as they were.
     */
    override fun refreshLabels(wasRefreshed: Boolean) {
    }
}
