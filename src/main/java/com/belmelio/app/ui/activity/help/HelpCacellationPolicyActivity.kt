/*
 * Shows the cancellation policy for one booking passed in through the intent, then hosts a yes/no
 * feedback fragment for the help question. onCreate does everything in a fixed order. It binds the
 * layout and fills a greeting from the logged-in user's first name. It then reads the booking and
 * question id from the extras and switches the visible sections on the booking status: cancelled
 * bookings hide the greeting and reveal the card with the charged percentage and charge amount,
 * while other statuses hide the layout section and keep the greeting. The question id read here is
 * forwarded to HelpCommonFeedbackFragment under the same "questionid" key.
 */
package com.belmelio.app.ui.activity.help

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belmelio.app.R
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.AppUtils
import unnamed.ClickDispatcher6
import unnamed.HtmlCompat2
import unnamed.ProductCardBinding
import unnamed.ToolbarBinding
import android.text.Html

class HelpCacellationPolicyActivity : BaseActivity() {

    lateinit var binding: ProductCardBinding
    lateinit var toolbarBinding: ToolbarBinding
    /**
     * Stays 0 unless the extras carry "questionid"; it is still passed to the feedback fragment
     * when no extras arrived.
     */
    var questionId = 0
    /**
     * Assigned only when the intent has extras; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingData: UpcomingBooking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_cancellation_policy_lyt
        )
        setupToolbar(false, true)
        binding.lifecycleOwner = this
        toolbarBinding = binding.headerInclude
        // The greeting is set only when both a logged-in user and a first name exist; otherwise
        // titleText keeps whatever the layout gives it.
        val user = preferences.loginUser
        user?.let {
            val firstName = it.firstName
            firstName?.let {
                val string = dbHelper.getLabel("help_cancellation_policy_msg")
                // Replaces every literal ### in the label, case-sensitively, e.g. a label "Hi ###,
                // see the policy" with first name Sam becomes "Hi Sam, see the policy".
                val message = string.replace("###", it, ignoreCase = false)
                binding.titleText.text = (message)
            }
        }

        intent?.let {
            it.extras?.let {
                // The caller must put an UpcomingBooking under "help_booking_dta"; a missing or
                // differently typed value makes this cast throw.
                bookingData = it.getParcelable<Parcelable>("help_booking_dta") as UpcomingBooking
                questionId =
                    it.getInt("questionid", HelpCacellationPolicyActivity.DEFAULT_INDEX)

                binding.viewModel = dbHelper

                bookingData?.let {
                    it.cancellation_detail?.let {
                        it.cancellation_policy?.let {
                            // The policy text is stored as HTML and is shown as styled text,
                            // parsed in legacy mode.
                            binding.priceText.setText(HtmlCompat2.fromHtml(it, Html.FROM_HTML_MODE_LEGACY))
                        }
                    }

                    // The status match ignores case, so "CANCELLED" and "cancelled" both take this
                    // branch.
                    if (it.status.equals("Cancelled", ignoreCase = true)) {
                        binding.badgeText?.visibility = View.GONE
                        binding.titleText?.visibility = View.GONE
                        it.cancellation_detail?.let {
                            it.cancellation_percentage?.let {
                                binding.card?.visibility = View.VISIBLE
                                binding.discountText?.visibility = View.VISIBLE

                                // A null refund_status falls to else and gets the same "will be
                                // charged" wording as false; only true uses the past-tense label.
                                // With a percentage of 25 the text reads first name, label, then
                                // "25%", separated by spaces.
                                when (bookingData.refund_status) {
                                    false -> {
                                        binding.discountText?.text =
                                            (preferences.loginUser?.firstName + " " + dbHelper.getLabel("help_you_will_be_charged") + " " + it + "%")
                                    }
                                    true -> {
                                        binding.discountText?.text =
                                            (preferences.loginUser?.firstName + " " + dbHelper.getLabel("help_u_were_charged") + " " + it + "%")
                                    }
                                    else -> {
                                        binding.discountText?.text =
                                            (preferences.loginUser?.firstName + " " + dbHelper.getLabel("help_you_will_be_charged") + " " + it + "%")
                                    }
                                }
                            }
                        }
                        it.cancellation_detail?.let {
                            it.cancellation_charge?.let {
                                // A zero or negative charge adds no charge line, although the card
                                // may already be visible from the percentage block above.
                                if (it.toDouble() > 0.0) {
                                    binding.card?.visibility = View.VISIBLE
                                    binding.descriptionText?.visibility = View.VISIBLE
                                    // The currency symbol is URL-decoded before use, then followed
                                    // by the user-formatted amount, giving label, symbol and
                                    // amount separated by spaces.
                                    binding.descriptionText?.text =
                                        (dbHelper.getLabel("help_cancellation_charges") + " " + AppUtils.urlDecode(
                                            bookingData.currency_symbol
                                        ) + " " + AppUtils.formatCurrencyForUser(
                                            this@HelpCacellationPolicyActivity,
                                            it.toDouble()
                                        ))
                                }
                            }
                        }
                    } else {
                        // Bookings that are not cancelled never show the card or charge texts;
                        // only the greeting and badge remain.
                        binding.layout?.visibility = View.GONE
                        binding.badgeText?.visibility = View.VISIBLE
                        binding.titleText?.visibility = View.VISIBLE
                    }
                }
            }
        }
        toolbarBinding.backButton.setOnClickListener(ClickDispatcher6(this, 12))
        showTitle(dbHelper.getLabel("help_booking_cancelled"))
        // Feedback form for the selected question, placed in the frame below the policy
        val arguments = Bundle()
        arguments.putInt("questionid", questionId)
        val fragment: Fragment = HelpCommonFeedbackFragment()
        fragment.arguments = arguments
        val transaction = supportFragmentManager.beginTransaction()
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, so adding again would put a second copy in ll_frame_lyt.
        if (savedInstanceState == null) transaction.add(R.id.ll_frame_lyt, fragment)
        transaction.commit()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

}
