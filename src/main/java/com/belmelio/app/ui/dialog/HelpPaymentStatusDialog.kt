/*
 * Shows a bottom sheet about a booking payment that is still pending, and lets the guest ask the
 * server to check it again, call support or open a guest chat. onCreate reads the booking and
 * question id from the arguments. onCreateView binds the labels and fills the texts with the
 * amount and the user's first name. A click on the confirm-booking button puts the sheet into a
 * waiting state and sends the booking salt in a status request. DispatchingCallback case 5 handles
 * the result and calls updateDialogLayout to end the waiting state. The call button relies on
 * HelpActivity calling onPermissionGranted back, which onResume sets up.
 */
package com.belmelio.app.ui.dialog

import ai.haptik.android.wrapper.sdk.HaptikSDK
import ai.haptik.android.wrapper.sdk.model.Response

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction

import com.belmelio.app.R
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.activity.help.HelpCommonFeedbackFragment

import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.AppUtilities
import unnamed.ContentLayoutBinding
import unnamed.DbHelper
import unnamed.DispatchingCallback
import unnamed.HelpCheckInCheckOutViewModel
import unnamed.HelpPaymentStatusCall
import unnamed.PermissionCallback
import unnamed.PermissionUtils
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

class HelpPaymentStatusDialog : BaseBottomSheetDialog(), View.OnClickListener, PermissionCallback, Function1<Response, Unit> {

    lateinit var binding: ContentLayoutBinding

    /**
     * Stays DEFAULT_VALUE (0) when the arguments carry no "questionid", which keeps the feedback
     * fragment hidden.
     */
    private var questionId: Int = DEFAULT_VALUE

    lateinit var mPref: AppPreferences

    var booking: UpcomingBooking? = null


    private lateinit var viewModel: HelpCheckInCheckOutViewModel

    private var showFeedback: Boolean = false

    /** The last status check found the payment received (DispatchingCallback case 5 sets it). */
    var isPaymentSuccessful: Boolean = false

    /**
     * The status check is over (DispatchingCallback case 5, after the confirmed or awaited texts
     * are set): closing works again, the waiting divider goes, and "still need help" shows only
     * while the payment is not received.
     */
    fun updateDialogLayout() {
        binding.closeButton?.isEnabled = true
        binding.closeButton?.isClickable = true
        binding.dividerView?.visibility = View.GONE
        binding.flStillNeedHelp?.visibility = if (isPaymentSuccessful) View.GONE else View.VISIBLE
    }


    /**
     * Color.parseColor throws IllegalArgumentException for a string it can't parse, such as a
     * colour without the leading "#".
     */
    fun applyStatusColors(backgroundColor: String, titleColor: String) {
        binding.arrowImage?.setBackgroundColor(Color.parseColor(backgroundColor))
        binding.subtitleText?.setTextColor(Color.parseColor(titleColor))
    }

    /**
     * Puts a HelpCommonFeedbackFragment into ll_frame_lyt and passes it the same question id. It
     * does nothing unless onCreate found a question id above 0.
     */
    private fun showFeedbackFragment() {
        if (showFeedback) {
            val fragment = HelpCommonFeedbackFragment()
            val argument = Bundle()
            argument.putInt("questionid", this.questionId)
            fragment.arguments = argument
            val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.ll_frame_lyt, fragment)
            fragmentTransaction.commit()
        }
    }

    // Callback for the guest chat; the response needs no handling here.
    override fun invoke(p1: Response) {
    }

    /**
     * Only the three ids below do anything; clicks from any other view that uses this listener
     * fall through the when.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_confirm_booking -> {
                // The button stays disabled after this, so each shown dialog sends at most one
                // status request from it.
                view?.isEnabled = false
                view?.setBackgroundResource(R.drawable.round_rect_grey)
                binding.model?.setTextLabel(binding.subtitleText, "help_please_wait")
                binding.model?.setTextLabel(binding.titleText, "help_checking_payment_booking_status")
                val errorMsg = binding.model?.getLabel("help_payment_sry_msg")
                // "###" in the label becomes the first name. If there is no logged-in user or no
                // first name, priceText keeps its current text.
                mPref.loginUser?.firstName?.let {
                    binding.priceText.text = errorMsg?.replace("###", it)
                }
                val refreshMsg = binding.model?.getLabel("help_click_refresh_btn")
                // Takes the close button's current label, so the footer names the button exactly
                // as it is shown.
                binding.closeButton?.text?.let {
                    binding.footerText.text = refreshMsg?.replace("###", it.toString())
                }
                binding.dividerView?.visibility = View.VISIBLE
                binding.flStillNeedHelp?.visibility = View.GONE
                // Closing stays blocked until updateDialogLayout enables it again after the result
                // arrives.
                binding.closeButton?.isEnabled = false
                binding.closeButton?.isClickable = false
                binding.iconImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_payment_loader, null))
                binding.subtitleText?.setTextColor(Color.parseColor("#000000"))
                // Without a salt no request is sent, and the sheet stays in the waiting state set
                // above.
                booking?.salt?.let {
                    val hashMap = HashMap<String, String>()
                    hashMap["booking_salt"] = it
                    hashMap["app_type"] = "android"
                    hashMap["app_version"] = "2.1.1"
                    // Observing with this fragment as lifecycle owner delivers the result only
                    // while the dialog is started. DispatchingCallback routes it to case 5.
                    AppUtilities.launchWithResult(HelpPaymentStatusCall(hashMap)).observe(this, DispatchingCallback(this, 5))
                }

            }
            R.id.btn_call -> {
                activity?.let {
                    // If the permission isn't already granted, nothing is dialled here.
                    // onPermissionGranted dials the same support number when HelpActivity calls back
                    // through the listener set in onResume.
                    if (PermissionUtils.checkPermission(it, Manifest.permission.CALL_PHONE, true)) {
                        activity?.let { it1 -> AppUtils.callNumber(it1, AppPreferences.getInstance(it1).getContactNumber()) }
                    }
                }

            }
            R.id.btn_chat -> {
                // Passes this dialog as the Function1<Response, Unit> callback, which invoke
                // receives.
                HaptikSDK.loadGuestConversation(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments there is no booking to show, so the dialog closes at once.
        if (arguments != null) {
            arguments?.let {
                booking = it.getParcelable("help_booking_dta")
                questionId = it.getInt("questionid", DEFAULT_VALUE)
                // The arguments are kept, so a recreated dialog reads the booking and questionId
                // again.
            }
        } else {
            dismiss()
        }
        // For example, a question id of 12 enables the feedback fragment, while a missing one (0)
        // does not.
        showFeedback = questionId > DEFAULT_VALUE

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if the inflated layout isn't a data-binding layout.
        binding = DataBindingUtil.bind<ContentLayoutBinding>(inflater.inflate(R.layout.help_payment_status_dialog_lyt, container, false))!!
        binding.lifecycleOwner = this
        binding.bindData(DbHelper.getInstance(context))
        // The bound labels are on the views before the fills below read them (the refresh button's).
        binding.executePendingBindings()
        // The ViewModel is scoped to this fragment, so it survives configuration changes of the
        // dialog.
        var factory = ViewModelProvider(this)
        viewModel = factory.get(HelpCheckInCheckOutViewModel::class.java)
        mPref = AppPreferences.getInstance(context)
        binding.secondaryButton?.setOnClickListener(this)
        binding.tertiaryButton?.setOnClickListener(this)
        // Dismissing with state loss lets the sheet close even after the host's state was saved.
        binding.logoImage.setOnClickListener({
            (dialog as BottomSheetDialog?)?.dismissWithAnimation = true
            dismissAllowingStateLoss()
        })
        // Whatever is set here, the line further down hides the row until a status check ends.
        binding.flStillNeedHelp.visibility = (if (mPref.isHelpCenterEnabled()) View.VISIBLE else View.GONE)
        binding.closeButton?.setOnClickListener(this@HelpPaymentStatusDialog)
        if (mPref.isHelpCenterEnabled()) {
            binding.flStillNeedHelp.setOnClickListener {
                (dialog as BottomSheetDialog?)?.dismissWithAnimation = false
                dismiss()
            }
        } else {
            binding.flStillNeedHelp.visibility = View.GONE
        }
        // The "###" in the label becomes the decoded currency symbol, a space and the formatted
        // amount. For example, with "$" and 250 it starts with "$ " followed by the amount as
        // formatCurrencyForUser returns it. Nothing is written when there is no booking or no
        // amount.
        val amount = binding.model?.getLabel("help_payment_of_still_pending")
        booking?.let {
            booking?.booking_amount?.toDouble()?.let { it1 -> binding.titleText?.text = amount.toString().replace("###", "${AppUtils.urlDecode(booking?.currency_symbol)} ${AppUtils.formatCurrencyForUser(binding.titleText?.context, it1)}") }
        }
        val subtitle = binding.model?.getLabel("help_payment_sry_msg")
        mPref.loginUser?.firstName?.let {
            binding.priceText.text = subtitle?.replace("###", it)
        }
        val footer = binding.model?.getLabel("help_click_refresh_btn")
        binding.closeButton?.text?.let {
            binding.footerText.text = footer?.replace("###", it.toString())
        }
        // These are the same waiting-state settings that onClick applies, so the sheet opens
        // looking as if a check were running.
        binding.dividerView?.visibility = View.VISIBLE
        binding.flStillNeedHelp?.visibility = View.GONE
        binding.closeButton?.visibility = View.VISIBLE
        binding.model?.setTextLabel(binding.primaryButton, "still_need_help")
        showFeedbackFragment()
        // The chat button is only made visible here. When the preference is false, its visibility
        // is left as the layout defines it.
        if (context != null && AppPreferences.getInstance(context).prefs.getBoolean("pref_chat_enabled", false)) {
            binding.tertiaryButton.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The listener is set on each resume, so the most recently resumed dialog gets the permission
     * result. Outside HelpActivity, onPermissionGranted is never triggered.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            if (activity is HelpActivity) {
                (activity as HelpActivity).permissionCallbackListener = this
            }
        }
    }

    /**
     * Dials the same contact number as the click path in onClick, once the CALL_PHONE permission
     * has been granted.
     */
    override fun onPermissionGranted() {
        activity?.let { AppUtils.callNumber(it, AppPreferences.getInstance(it).getContactNumber()) }
    }
}
