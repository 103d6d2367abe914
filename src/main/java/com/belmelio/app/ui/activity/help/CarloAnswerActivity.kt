/*
 * Shows one help question passed in the launching Intent and records the user's answer to it. If
 * the question carries an image, the image layout is shown and the text input and submit button
 * are hidden. If it is an FAQ-type question, the FAQ layout, input and submit button are shown
 * instead. Yes and No send a status string through ImageLoadingViewModel.updateQuestionStatus and
 * close the screen when the returned LiveData first emits. Submit sends the trimmed text with the
 * booking id through submitBookingIssue and shows the returned message in an alert whose action
 * closes the screen.
 */
package com.belmelio.app.ui.activity.help

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.belmelio.app.R
import com.belmelio.app.model.help.Question
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.ActivityCarloAnswerImgInputBinding
import androidx.databinding.DataBindingUtil
import unnamed.ImageLoadingViewModel
import unnamed.ToolbarBinding
import unnamed.UiUtils
import androidx.lifecycle.ViewModelProvider

class CarloAnswerActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityCarloAnswerImgInputBinding
    lateinit var viewModel: ImageLoadingViewModel
    lateinit var mToolbarBinding: ToolbarBinding
    /**
     * Assigned only from the "carlo_question" extra in onCreate, and read by onClick for Yes and
     * No, so those taps need the extra to have been present.
     */
    lateinit var question: Question
    /**
     * Bundle.getInt returns 0 for a missing key, so the id stays 0 when the launcher omits
     * "EXTRA_BOOKING_ID".
     */
    var bookingId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carlo_answer_img_input)
        mToolbarBinding = binding.inclToolbar
        setupToolbar(false, true)
        binding.lifecycleOwner = this
        // Scoped to this activity, so the same ViewModel instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(ImageLoadingViewModel::class.java)

        binding.txtYes.setOnClickListener(this)
        binding.txtNo.setOnClickListener(this)
        binding.txtActionBtn.setOnClickListener(this)
        binding.inputTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The submit button is only enabled while the trimmed input is not empty
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().length > 0) {
                    binding.txtActionBtn.isEnabled = true
                    binding.txtActionBtn.setBackgroundResource(R.drawable.rounded_rectangle_red)
                } else {
                    binding.txtActionBtn.isEnabled = false
                    binding.txtActionBtn.setBackgroundResource(R.drawable.rounded_rectangle_cecece)
                }
            }
        })
        // With no extras, question stays uninitialized and every layout keeps the visibility set
        // in the XML.
        intent?.extras?.let {
            bookingId = it.getInt("EXTRA_BOOKING_ID")
            // The !! throws NullPointerException when the extras exist but hold no Question under
            // this key.
            question = it.getParcelable<Question>("carlo_question")!!
            binding.question = question
            binding.dbHelper = dbHelper
            // The image check comes first, so a question with both an image and faq_type shows
            // only the image layout; with neither, visibilities are left untouched.
            if(question.image!=null){
                binding.imageLayout.visibility = View.VISIBLE
                binding.faqLayout.visibility = View.GONE
                binding.inputTxt.visibility = View.GONE
                binding.txtActionBtn.visibility = View.GONE
            }else if(question.faq_type){
                binding.imageLayout.visibility = View.GONE
                binding.faqLayout.visibility = View.VISIBLE
                binding.inputTxt.visibility = View.VISIBLE
                binding.txtActionBtn.visibility = View.VISIBLE
            }

        }
        mToolbarBinding.backButton.setOnClickListener {
            finish()
        }
        showTitle(dbHelper.getLabel("acc_help"))
        // Keeps the keyboard closed when the screen opens, even when the text input is visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.txt_yes -> {
                val id = question.id

                // Finishes on the first emission whatever the result holds; the observer is bound
                // to this activity's lifecycle.
                viewModel.updateQuestionStatus(id, "yes").observe(this, {
                    finish()
                })
            }

            R.id.txt_no -> {
                val id = question.id

                viewModel.updateQuestionStatus(id, "no").observe(this, {
                    finish()
                })
            }

            R.id.txt_action_btn -> {
                val value = binding.inputTxt.text.toString().trim()

                // Checks for blank text again, although the watcher above already disables the
                // button for it.
                if (value.isNotEmpty()) {
                    // The alert shows the server's message, and its positive action closes the
                    // screen.
                    viewModel.submitBookingIssue(bookingId, value).observe(this, {
                        UiUtils.showAlertDialog(this, "",
                                it.message, true, { finish() }, false)

                    })
                } else {
                    UiUtils.showAlertDialog(this, "", dbHelper.getLabel("other_required"), true, null, false)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
