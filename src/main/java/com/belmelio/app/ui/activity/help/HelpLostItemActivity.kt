/*
 * Collects a free-text description of a lost item for one booking and submits it through
 * ImageLoadingViewModel. onCreate inflates the data-bound layout and fills the greeting from a
 * label with the user's first name. It also reads the booking id from the intent extras and wires
 * a text watcher that enables the action button only while the trimmed input is non-empty. onClick
 * checks the trimmed text again. It either submits the text with bookingId, passing the observed
 * result to CallbackDispatcher2, or shows the "other_required" label in an alert.
 */
package com.belmelio.app.ui.activity.help

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil.setContentView
import com.belmelio.app.R
import com.belmelio.app.model.help.BookingStatusQuesItem
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.ActivityLostItemLytBinding
import unnamed.CallbackDispatcher2
import unnamed.ClickActionHandler
import unnamed.ImageLoadingViewModel
import unnamed.ToolbarBinding
import unnamed.UiUtils
import androidx.lifecycle.ViewModelProvider

class HelpLostItemActivity : BaseActivity(), View.OnClickListener {
    /**
     * Stays 0 when the intent has no extras, and Bundle.getInt also yields 0 when
     * "EXTRA_BOOKING_ID" is absent, so a submission can carry booking id 0.
     */
    @JvmField
    var bookingId: Int = DEFAULT_VALUE
    private  lateinit var viewModel: ImageLoadingViewModel
    private lateinit var binding:ActivityLostItemLytBinding
    private lateinit var toolbarBinding : ToolbarBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setContentView(this,R.layout.activity_lost_item_lyt)
        setupToolbar(false, true)
        binding.lifecycleOwner = this
        toolbarBinding = binding.inclToolbar
        viewModel = ViewModelProvider(this).get(ImageLoadingViewModel::class.java)
        binding.actionBtn.setOnClickListener(this)
        val user = mPref.loginUser

        user?.let {
            it.firstName?.let { firstName ->
                val orgStr = dbHelper!!.getLabel("help_lost_item_msg")
                // The "###" placeholder in the label is replaced case-sensitively by the first
                // name; with no logged-in user or no first name, helpMessage keeps its layout
                // text.
                binding.helpMessage.text = orgStr.toString().replace("###", firstName, ignoreCase = false)
            }
        }
        binding.inputTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty, so typing "   " leaves the button
                // disabled with the grey background.
                s.toString().trim().length.takeIf { it > 0 }?.let {
                    //case when anything is inputted
                    binding.actionBtn.isEnabled = true
                    binding.actionBtn.setBackgroundResource(R.drawable.rounded_rectangle_red)
                } ?: kotlin.run {
                    //case when nothing is inputted on the edittext box
                    binding.actionBtn.isEnabled = false
                    binding.actionBtn.setBackgroundResource(R.drawable.rounded_rectangle_cecece)
                }
            }
        })
        intent?.extras?.let {
            bookingId = it.getInt("EXTRA_BOOKING_ID");
            val question = it.getParcelable<BookingStatusQuesItem>("carlo_question")!!;
            binding.setStrings(dbHelper!!)
        }

        toolbarBinding.backButton.setOnClickListener(ClickActionHandler(this, 19))
        showTitle(dbHelper!!.getLabel("acc_help"))
        // Keeps the soft keyboard hidden when the screen opens even though the layout contains an
        // input field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_yes -> {
            }
            R.id.txt_no -> {
            }
            R.id.txt_action_btn -> {
                val text = binding.inputTxt.text?.toString()?.trim()
                // The text is trimmed again here so the submitted value has no surrounding spaces,
                // and an empty field that reaches this click gets the alert instead of a request.
                if (!text.isNullOrEmpty()) {
                    viewModel.submitBookingIssue(bookingId, text).observe(this, CallbackDispatcher2(this,2))
                } else {
                    UiUtils.showAlertDialog(this, "", dbHelper!!.getLabel("other_required"), true, null, false)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
