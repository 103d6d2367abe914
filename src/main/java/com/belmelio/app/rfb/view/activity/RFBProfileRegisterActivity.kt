/*
 * Screen where a business user enters a client ID. onCreate inflates the data-bound layout, hands
 * it mDbHelper, gets a RegisterViewModel, and wires the submit button, the toolbar back button, a
 * text watcher and an input filter on the client-ID field. showClientIdError and the watcher act
 * on the same field: the first turns the error on with a message, and any later edit turns it off.
 * The companion's static callSuperOnBackPressed lets outside handlers run the plain back through
 * superOnBackPressed.
 */
package com.belmelio.app.rfb.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.belmelio.app.R
import com.belmelio.app.rfb.view.CustomTextInputLayout
import com.belmelio.app.ui.activity.BaseActivity

import unnamed.ClientIdInputBinding as BusinessRegisterBinding
import unnamed.ClickActionHandler
import unnamed.RegisterViewModel
import unnamed.setEditTextRegexFilter

class RFBProfileRegisterActivity : BaseActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RegisterViewModel

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<BusinessRegisterBinding>(this, R.layout.activity_red_doorz_for_business_register)
        // Gives the layout's binding expressions the mDbHelper inherited from BaseActivity.
        binding.dbHelper = mDbHelper
        // Scoped to this activity, so the same RegisterViewModel instance survives configuration
        // changes such as rotation.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)

        // Submit checks the client ID and sends the business-profile request (ClickActionHandler 12).
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(ClickActionHandler(this, 12))

        // The back button sits inside the included toolbar, so it is looked up within that view
        // rather than at the top level.
        findViewById<View>(R.id.include)
            .findViewById<ImageButton>(R.id.btn_tool_bar_back).setOnClickListener {
                 super.onBackPressed()
            }

        findViewById<CustomTextInputLayout>(R.id.tilClientId)
            .editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s.toString().trim()

                    // Any edit clears an error set by showClientIdError, so the message lasts only
                    // until the user types again.
                    findViewById<CustomTextInputLayout>(R.id.tilClientId).isErrorEnabled = false
                    try {
                        // A failure fetching or setting the drawable is ignored; the error has
                        // already been cleared above either way.
                        findViewById<EditText>(R.id.edClientId)
                            .setBackground(
                                ContextCompat.getDrawable(this@RFBProfileRegisterActivity, R.drawable.shape_rectangle_with_rounded_corner_light_green)
                            )
                    } catch (e: Exception) {}
                }

                // TextWatcher requires all three callbacks, so these two stay empty.
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

        setEditTextRegexFilter(findViewById<EditText>(R.id.edClientId), mDbHelper, "special_character_regex")
    }

    /**
     * Delegates to findViewById on every call; nothing is cached, and null comes back when the id
     * is absent.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** The toolbar's back (ClickDispatcher9 11): the plain back of BaseActivity. */
    fun superOnBackPressed() = super.onBackPressed()

    companion object {
        // @JvmStatic exposes this as a static method on the class for Java callers; it only
        // forwards to superOnBackPressed.
        @JvmStatic
        fun callSuperOnBackPressed(activity: RFBProfileRegisterActivity) = activity.superOnBackPressed()
    }


    /**
     * The error stays visible until the next edit of the field, when the text watcher disables it
     * again.
     */
    fun showClientIdError(message: String?) {
        findViewById<CustomTextInputLayout>(R.id.tilClientId).isErrorEnabled = true
        findViewById<CustomTextInputLayout>(R.id.tilClientId).error = message
        findViewById<EditText>(R.id.edClientId).setBackground(
                ContextCompat.getDrawable(this@RFBProfileRegisterActivity, R.drawable.shape_rectangle_with_rounded_corner_light_green)
            )
    }
}
