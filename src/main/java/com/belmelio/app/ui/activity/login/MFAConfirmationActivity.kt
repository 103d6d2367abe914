/*
 * Shows a fixed confirmation screen whose toolbar title, texts and button all come from stored
 * labels, with no back arrow (the same setupToolbar arguments LoginActivity uses on the payment
 * page). Pressing the button simply finishes the activity.
 */
package com.belmelio.app.ui.activity.login

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity

import unnamed.MfaConfirmationBinding
import unnamed.UiUtils

class MFAConfirmationActivity : BaseActivity() {
    lateinit var binding: MfaConfirmationBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and is assigned here after super.onCreate, so it must not be read
        // before this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mfa_confirmation)
        setupToolbar(false, true)
        UiUtils.setBoldTextFont(titleView)
        dbHelper!!.setTextLabel(titleView, "lbl_confirmation")

        dbHelper!!.setTextLabel(binding.confirmButton, "pm_done")
        dbHelper!!.setTextLabel(binding.messageText, "mfa_enabled_confirmation_title")
        dbHelper!!.setTextLabel(binding.titleText, "mfa_enabled_confirmation_description")
        binding.confirmButton.setOnClickListener { finish() }

    }
}
