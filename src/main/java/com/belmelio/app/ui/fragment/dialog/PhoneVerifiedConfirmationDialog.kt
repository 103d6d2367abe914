/*
 * Shows a data-binding dialog that confirms the phone number was verified. Its two text labels are
 * set through localizer, and the primary button and the turn-on title both just dismiss it.
 */
package com.belmelio.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import unnamed.ConfirmationViewModel
import unnamed.PhoneVerifiedDialogBinding

class PhoneVerifiedConfirmationDialog : BaseDialogFragment() {

    private lateinit var binding: PhoneVerifiedDialogBinding
    var viewModel: ConfirmationViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates with a null parent and without attaching, so the dialog framework attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_phone_verified_confirmation_dialog, null, false)

        localizer.setTextLabel(binding.phoneLabel, "lbl_phone_number_verified")

        localizer.setTextLabel(binding.turnOnTitle, "mfa_turn_on_title")
        binding.primaryButton.setOnClickListener {
            dismiss()
        }
        binding.turnOnTitle.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
