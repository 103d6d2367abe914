/*
 * Collects bank account details for a booking refund, either as an editable form or, when the
 * passed BankDetail has editDetail false, as a read-only view of saved details. In editable mode
 * onCreate fetches the bank list with an encrypted request. The user then picks a bank from a
 * DialogBankSearch, which comes back through onItemClick, and one shared TextWatcher re-runs
 * updateButtonStates on every edit. When the booking country matches a translated country setting,
 * validateBankAccount must accept the account before saving is enabled; bankVerified holds that
 * result and any edit clears it. saveRefundDetail returns the entered details as a BankDetail
 * activity result, with the account number Base64-encoded.
 */
package com.belmelio.app.ui.activity

import unnamed.setVisible
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.model.BankDetail
import com.belmelio.app.model.BankName
import com.belmelio.app.ui.dialog.DialogBankSearch
import com.belmelio.app.ui.fragment.dialog.BelmelioAlertDialogNew

import org.json.JSONObject

import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.ResourceResponse
import unnamed.getDecryptList
import unnamed.getDecryptStringContent
import unnamed.getHttpStatusCode
import unnamed.isSuccessful
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.BankAccountValidator
import unnamed.BankListFetcher
import unnamed.ClickDispatcher6
import unnamed.HtmlCompat2
import unnamed.HttpResponseStatus
import unnamed.OnItemClickListener
import unnamed.ViewIds2.accHolderNameTitle
import unnamed.ViewIds2.accHolderNameVal
import unnamed.ViewIds2.btnSaveRefundDetails
import unnamed.ViewIds2.cbSaveForFuture
import unnamed.ViewIds2.etBankAccount
import unnamed.ViewIds2.etBranchCode
import unnamed.ViewIds2.etBranchName
import unnamed.ViewIds2.etFullName
import unnamed.ViewIds.llInputDetailsMessage
import unnamed.ViewIds2.tvBankName
import unnamed.ViewIds.tvSaveForFuture
import unnamed.ViewIds.tvTAndC
import unnamed.ViewIds.txtBankAccountTitle
import unnamed.ViewIds.txtBankNameTitle
import unnamed.ViewIds.txtBranchCode
import unnamed.ViewIds.txtBranchName
import unnamed.ViewIds.txtInputDetailsMessage
import unnamed.ViewIds.txtNameTitle
import unnamed.ViewIds2.validateBankNumBtn
import unnamed.getTextValue
import unnamed.setEditTextRegexFilter
import android.text.Html

class BookingRefundDetailActivity : Hilt_BookingRefundDetailActivity(), OnItemClickListener,
    DialogInterface.OnDismissListener {

    /**
     * Set only in onItemClick. Its code is sent as key_id when validating, and updateButtonStates
     * requires it to be non-null with a non-empty code.
     */
    var selectedBank: BankName? = null
    /**
     * Saved details read from the "bank_details" extra. When it is null, the form starts empty and
     * in editable mode.
     */
    var bankDetail: BankDetail? = null
    /**
     * The bank picker is kept between taps so it keeps its state. It is cleared in onDismiss so
     * the next tap builds a fresh one.
     */
    var bankSearchDialog: DialogBankSearch? = null
    /**
     * True when the booking country equals the translated bank_validation_required_country,
     * ignoring case. In that case the name and branch fields are hidden and the server must verify
     * the account before saving.
     */
    var validationRequired = false
    /**
     * Set only when validateBankAccount gets the accepted status. The textWatcher resets it on
     * every change to a watched field, so any edit forces a new validation.
     */
    var bankVerified: Boolean = false
    /**
     * Filled by onDataAvailable. It stays empty if the bank list request fails.
     */
    var bankNames: MutableList<BankName> = ArrayList()
    var validationRequiredCountry: String = ""
    var country: String = ""
    var bookingSalt: String = ""
    /**
     * Cleared only in read-only mode, where back closes the screen without asking.
     */
    var showExitDialog: Boolean = true

    companion object {
        const val defaultCode = 0
    }

    override fun onBackPressed() {
        // Confirming the prompt (add bank info) leaves the screen open, and cancelling closes it
        // with no result.
        if (showExitDialog) {
            // The bundle values are passed to the dialog as keys, exactly as written.
            val belmelioAlertDialogNew = BelmelioAlertDialogNew()
            val bundle = Bundle()
            bundle.putString("title", "lbl_refund_exit_popup")
            bundle.putString("sub-title", "lbl_refund_popup_desc")
            bundle.putString("ok-text", "lbl_add_bank_info")
            bundle.putString("cancel-text", "lbl_refund_cancel_yes")
            belmelioAlertDialogNew.arguments = bundle

            belmelioAlertDialogNew.listener = object :
                BelmelioAlertDialogNew.AlertDialogListener {
                override fun onConfirm() {
                }

                override fun onCancel() {
                    finish()
                }
            }
            belmelioAlertDialogNew.show(supportFragmentManager, "BelmelioAlertDialogNew")

        } else super.onBackPressed()
    }

    /**
     * onCreate does the setup in a fixed order: translated labels, intent extras, watchers,
     * prefill, and then the read-only or editable branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_refund_details)
        setupToolbar(false, true)

        mDbHelper.setTextLabel(findViewById(txtInputDetailsMessage), "refund_details_message")

        mDbHelper.setTextLabel(findViewById(txtNameTitle), "bd_refund_full_name")
        findViewById<EditText>(etFullName).hint = mDbHelper.getTranslation("bd_refund_hint_input_name")

        mDbHelper.setTextLabel(findViewById(txtBankNameTitle), "bd_refund_detail_bank_name")
        findViewById<TextView>(tvBankName).hint =
            mDbHelper.getTranslation("bd_refund_hint_select_bank_name")

        mDbHelper.setTextLabel(findViewById(txtBankAccountTitle), "bd_refund_bank_account")
        findViewById<EditText>(etBankAccount).hint = mDbHelper.getTranslation("bd_refund_hint_bank_account")

        mDbHelper.setTextLabel(findViewById(txtBranchName), "bd_branch_name")
        findViewById<EditText>(etBranchName).hint = mDbHelper.getTranslation("bd_hint_bank_branch")


        mDbHelper.setTextLabel(findViewById(txtBranchCode), "bd_branch_code")
        findViewById<EditText>(etBranchCode).hint = mDbHelper.getTranslation("rd_hint_bank_code")


        mDbHelper.setTextLabel(findViewById(btnSaveRefundDetails), "lbl_initiate_refund")
        mDbHelper.setTextLabel(findViewById(tvSaveForFuture), "bd_refund_save_bank_for_future")

        findViewById<TextView>(tvTAndC).text =
            HtmlCompat2.fromHtml(mDbHelper.getTranslation("lbl_bank_detail_inst"), Html.FROM_HTML_MODE_LEGACY)

        mDbHelper.setTextLabel(findViewById(accHolderNameTitle), "bank_account_name")

        mDbHelper.setTextLabel(findViewById(validateBankNumBtn), "validate")
        validationRequiredCountry = mDbHelper.getTranslation("bank_validation_required_country")

        // The booking salt is sent with the bank list request, so it is the one extra this screen
        // cannot work without.
        if (intent.hasExtra("booking_salt")) {
            bookingSalt = intent.getStringExtra("booking_salt") ?: ""
        }

        if (intent.hasExtra("bank_details")) {
            bankDetail = intent.getSerializableExtra("bank_details") as BankDetail?
        }

        if (intent.hasExtra("extra_country")) {
            country = intent.getStringExtra("extra_country") as String
        }

        // finish() only schedules the close, so the rest of onCreate still runs for this launch.
        if (TextUtils.isEmpty(bookingSalt)) {
            finish()
        }

        // The watchers are attached before the prefill below. Because of that, the setText calls
        // there already run updateButtonStates and set the initial button state.
        findViewById<EditText>(etFullName).addTextChangedListener(textWatcher)
        findViewById<TextView>(tvBankName).addTextChangedListener(textWatcher)
        findViewById<EditText>(etBankAccount).addTextChangedListener(textWatcher)
        findViewById<EditText>(etBranchCode).addTextChangedListener(textWatcher)
        findViewById<EditText>(etBranchName).addTextChangedListener(textWatcher)

        // For example, a country of "xx" matches a setting of "XX". The match is exact apart from
        // case.
        validationRequired =
            validationRequiredCountry.equals(country, ignoreCase = true)

        findViewById<View>(txtNameTitle).setVisible(!validationRequired)
        findViewById<View>(etFullName).setVisible(!validationRequired)
        findViewById<View>(txtBranchName).setVisible(!validationRequired)
        findViewById<View>(etBranchName).setVisible(!validationRequired)
        findViewById<View>(txtBranchCode).setVisible(!validationRequired)
        findViewById<View>(etBranchCode).setVisible(!validationRequired)
        findViewById<View>(validateBankNumBtn).setVisible(validationRequired)
        // At this point the account field is still empty unless it is prefilled later, so the
        // validate button usually starts disabled.
        findViewById<Button>(validateBankNumBtn).isEnabled =
            findViewById<EditText>(etBankAccount).getTextValue().isNotEmpty()

        findViewById<EditText>(etFullName).setText(bankDetail?.detail1)
        findViewById<TextView>(tvBankName).text = bankDetail?.detail2
        findViewById<EditText>(etBranchName).setText(bankDetail?.detail3)
        findViewById<EditText>(etBranchCode).setText(bankDetail?.detail4)

        // The saved account number arrives Base64-encoded
        if (bankDetail?.detail5 != null) {
            val decoded = Base64.decode(bankDetail?.detail5, Base64.DEFAULT)
            // Turns the decoded bytes back into text. For example, "MTIzNA==\n" decodes to "1234";
            // if the String conversion throws, the field gets an empty string.
            val text = runCatching { String(decoded, Charsets.UTF_8) }.getOrDefault("")
            findViewById<EditText>(etBankAccount).setText(text)
        }

        // Only an explicit false gives read-only mode. A null editDetail, or no bankDetail at all,
        // takes the editable branch.
        if (bankDetail?.editDetail == false) {
            findViewById<EditText>(etFullName).isEnabled = false
            findViewById<TextView>(tvBankName).isEnabled = false
            findViewById<EditText>(etBankAccount).isEnabled = false
            findViewById<EditText>(etBranchCode).isEnabled = false
            findViewById<EditText>(etBranchName).isEnabled = false

            findViewById<Button>(btnSaveRefundDetails).isEnabled = false
            findViewById<CheckBox>(cbSaveForFuture).visibility = View.GONE
            findViewById<TextView>(tvSaveForFuture).visibility = View.GONE
            findViewById<TextView>(tvTAndC).visibility = View.GONE
            findViewById<Button>(btnSaveRefundDetails).visibility = View.GONE
            findViewById<LinearLayout>(llInputDetailsMessage).visibility = View.GONE

            // In read-only mode the name row is always shown, even for a validation country.
            // Branch rows appear only when the saved detail3 or detail4 has text.
            findViewById<View>(txtNameTitle).setVisible(true)
            findViewById<View>(etFullName).setVisible(true)
            findViewById<View>(txtBranchName).setVisible(!bankDetail?.detail3.isNullOrEmpty())
            findViewById<View>(etBranchName).setVisible(!bankDetail?.detail3.isNullOrEmpty())
            findViewById<View>(txtBranchCode).setVisible(!bankDetail?.detail4.isNullOrEmpty())
            findViewById<View>(etBranchCode).setVisible(!bankDetail?.detail4.isNullOrEmpty())
            findViewById<View>(validateBankNumBtn).setVisible(false)

            showExitDialog = false
            showTitle(mDbHelper.getTranslation("refund_details"))
            // Removes the dropdown icon from the bank name, because it cannot be tapped in this
            // mode.
            findViewById<TextView>(tvBankName).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // The account field stays locked until a bank is chosen, since onItemClick is what
            // enables it.
            findViewById<EditText>(etBankAccount).isEnabled = false
            showTitle(mDbHelper.getTranslation("bd_refund_details_title"))
            findViewById<TextView>(tvBankName).setOnClickListener {
                // The dialog takes a copy of bankNames when it is built. Banks that load after the
                // first open appear only once the dialog has been dismissed and built again.
                if (bankSearchDialog == null) {
                    bankSearchDialog = DialogBankSearch()
                    bankSearchDialog!!.arguments = Bundle().apply {
                        putSerializable("extra_bank_list_name", ArrayList(bankNames))
                        putSerializable("extra_bank_name", selectedBank)
                    }
                }
                bankSearchDialog!!.show(supportFragmentManager, "DialogBankSearch")
            }

            // Initiate refund: the account goes to the server (booking_account), as ClickDispatcher6 kind 9 sends it.
            findViewById<Button>(btnSaveRefundDetails).setOnClickListener(ClickDispatcher6(this, 9))

            findViewById<Button>(validateBankNumBtn).setOnClickListener {
                // Passes false, so an unauthorized reply from this button logs the user out.
                validateBankAccount(false)
            }

            // The progress dialog shown here is closed in onDataAvailable, whatever the response.
            showWaitDialog(false)
            val map = HashMap<String, String>()
            val requestJson = JSONObject()
            requestJson.put("domain_name", mPref.getDomainName())
            requestJson.put("booking_salt", bookingSalt)
            val salt = mPref.getTmpData()
            // Without a stored salt the map stays empty, and the fetch is started with no "data"
            // entry.
            if (salt != null && salt.isNotEmpty()) {
                map["data"] = AppUtil.encryptAndEncode(requestJson.toString(), salt)
            }
            AppUtilities.launchWithResult(BankListFetcher(map))
                .observe(this) { apiResponse ->
                    onDataAvailable(
                        apiResponse
                    )
                }
        }

        // The same translated regex filter is applied to all four text fields, in both modes.
        setEditTextRegexFilter(findViewById(etFullName), mDbHelper, "special_character_regex")
        setEditTextRegexFilter(findViewById(etBankAccount), mDbHelper, "special_character_regex")
        setEditTextRegexFilter(findViewById(etBranchName), mDbHelper, "special_character_regex")
        setEditTextRegexFilter(findViewById(etBranchCode), mDbHelper, "special_character_regex")

        // The visit event records the booking and any prefilled details. bank_details_editable is
        // added only when editDetail is non-null, and the account number is never included.
        val properties: HashMap<String, Any?> = HashMap()
        properties["country"] = country
        properties["booking_salt"] = bookingSalt
        bankDetail?.let {
            properties["account_holder_name"] = it.detail1
            properties["BANK_NAME"] = it.detail2
            properties["branch_name"] = it.detail3
            properties["branch_code"] = it.detail4
            if (it.editDetail != null) properties["bank_details_editable"] = it.editDetail
        }
        AnalyticsUtils3.trackCleverTapEvent("AddBankDetail_visited", properties)

    }

    /**
     * One watcher serves all five fields, so it cannot tell which field changed. Every keystroke
     * clears verification and recomputes the buttons.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            bankVerified = false
            updateButtonStates()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Stores the BankDetail in the activity's own intent under "extra_bank_details" and returns
     * that intent with RESULT_OK.
     */
    private fun saveRefundDetail() {
        intent.putExtra("extra_bank_details", formatBankDetails())
        setResult(RESULT_OK, intent)
        finish()
    }

    /** The entered account, in the booking's bank_details form (detail5 = the account number, Base64). */
    private fun formatBankDetails(): BankDetail {
        // With Base64.DEFAULT, an account of "1234" is encoded as "MTIzNA==\n", which the decode
        // in onCreate turns back into "1234". editDetail and token are carried over unchanged from
        // the incoming bankDetail.
        val account = findViewById<EditText>(etBankAccount).getTextValue()
        return BankDetail(
            findViewById<EditText>(etFullName).getTextValue(),
            findViewById<TextView>(tvBankName).text.toString(),
            findViewById<EditText>(etBranchName).getTextValue(),
            findViewById<EditText>(etBranchCode).getTextValue(),
            Base64.encodeToString(account.toByteArray(Charsets.UTF_8), Base64.DEFAULT),
            bankDetail?.editDetail,
            bankDetail?.token
        )
    }

    /**
     * Recomputes the enabled state of the buttons from the current field contents. It is called by
     * the watcher and after a successful validation.
     */
    fun updateButtonStates() {
        if (validationRequired) {
            // Example in validation mode: with account "1234", a bank chosen with code "K1" and an
            // empty holder name, validate is enabled but save is not. Save also needs the holder
            // name filled from the server reply and bankVerified to be true.
            val bankCode = selectedBank?.code
            findViewById<Button>(validateBankNumBtn).isEnabled =
                findViewById<EditText>(etBankAccount).getTextValue().isNotEmpty()
                        && findViewById<TextView>(tvBankName).getTextValue().isNotEmpty()
                        && selectedBank != null && !bankCode.isNullOrEmpty()

            findViewById<Button>(btnSaveRefundDetails).isEnabled =
                findViewById<EditText>(etBankAccount).getTextValue().isNotEmpty()
                        && findViewById<TextView>(tvBankName).getTextValue().isNotEmpty()
                        && findViewById<TextView>(accHolderNameVal).getTextValue().isNotEmpty()
                        && selectedBank != null && !bankCode.isNullOrEmpty()
                        && bankVerified
        } else {
            // Outside validation mode, save needs all five visible fields to be non-empty, and no
            // server check is involved.
            findViewById<Button>(btnSaveRefundDetails).isEnabled =
                findViewById<EditText>(etBankAccount).getTextValue().isNotEmpty()
                        && findViewById<TextView>(tvBankName).getTextValue().isNotEmpty()
                        && findViewById<EditText>(etFullName).getTextValue().isNotEmpty()
                        && findViewById<EditText>(etBranchName).getTextValue().isNotEmpty()
                        && findViewById<EditText>(etBranchCode).getTextValue().isNotEmpty()
        }
    }

    /**
     * On success the decrypted array replaces bankNames completely, and each name goes through
     * mDbHelper.getLabel. On failure the previous list is kept.
     */
    private fun onDataAvailable(apiResponse: ResourceResponse) {
        dismissProgressDialog()
        if (apiResponse.isSuccessful) {
            bankNames.clear()
            val decryptList = apiResponse.getDecryptList(false)
            if (decryptList != null) {
                for (i in 0 until decryptList.length()) {
                    val jsonObject = decryptList.getJSONObject(i)
                    if (jsonObject != null) {
                        val name = mDbHelper.getLabel(jsonObject.getString("name"))
                        val code = jsonObject.getString("code")
                        bankNames.add(BankName(name, code))
                    }
                }
            }
        }
    }

    /**
     * position is used as a direct index into bankNames, so it must follow that list's order.
     * Setting the bank name text fires the watcher, which clears bankVerified.
     */
    override fun onItemClick(adapter: RecyclerView.Adapter<*>, v: View?, position: Int) {
        if (bankNames != null) {
            selectedBank = bankNames[position]
            findViewById<TextView>(tvBankName).text = selectedBank!!.name
            findViewById<EditText>(etBankAccount).isEnabled = true
        }
        if (bankSearchDialog != null) {
            bankSearchDialog!!.dismiss()
        }
    }

    /**
     * Dropping the reference makes the next tap on the bank name build a new dialog with the
     * current bankNames.
     */
    override fun onDismiss(dialog: DialogInterface) {
        bankSearchDialog = null
    }


    /**
     * Sends the typed account number and the chosen bank code, encrypted with the stored salt. The
     * reply's status code decides the outcome. isPostProgress only stops the logout on an
     * unauthorized reply.
     */
    private fun validateBankAccount(isPostProgress: Boolean) {

        val map = HashMap<String, String>()
        val paramsJson = JSONObject()
        paramsJson.put("domain_name", mPref.getDomainName())
        paramsJson.put("bank_account_number", findViewById<EditText>(etBankAccount).getTextValue())
        // Only reachable with a bank selected, since the validate button needs selectedBank to be
        // enabled in updateButtonStates.
        paramsJson.put("key_id", selectedBank!!.code)

        val salt = mPref.getTmpData()
        if (salt != null && salt.isNotEmpty()) {
            map["data"] = AppUtil.encryptAndEncode(paramsJson.toString(), salt)
        }
        AppUtilities.launchWithResult(BankAccountValidator(map))
            .observe(this) {
                when {
                    // Accepted means the account is verified. The decrypted content is shown as
                    // the holder name, which the save button requires in validation mode.
                    it.getHttpStatusCode() == HttpResponseStatus.STATUS_CODE_ACCEPTED -> {

                        findViewById<View>(accHolderNameVal).setVisible(true)
                        findViewById<View>(accHolderNameTitle).setVisible(true)
                        findViewById<TextView>(accHolderNameTitle).text =
                            mDbHelper.getTranslation("bank_account_name")
                        findViewById<TextView>(accHolderNameVal).text =
                            it.getDecryptStringContent(false)
                        findViewById<TextView>(accHolderNameVal).setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorPrimary
                            )
                        )
                        findViewById<TextView>(validateBankNumBtn).text =
                            mDbHelper.getTranslation("validating")
                        findViewById<Button>(validateBankNumBtn).isEnabled = false
                        // updateButtonStates then recomputes both buttons from the current fields,
                        // so the validate button's enabled state is set again there.
                        bankVerified = true
                        updateButtonStates()
                    }

                    it.getHttpStatusCode() == HttpResponseStatus.STATUS_CODE_UNAUTHORIZED -> {
                        if (!isPostProgress) {
                            AppUtils.logoutAndGoToLogin(this, "Auth Error", mPref)
                        }
                    }

                    // A plain OK reply is treated as a mismatch. Both buttons are disabled until
                    // an edit runs updateButtonStates again.
                    it.getHttpStatusCode() == HttpResponseStatus.STATUS_CODE_OK -> {
                        findViewById<TextView>(validateBankNumBtn).text =
                            mDbHelper.getTranslation("account_number_mismatch")
                        findViewById<TextView>(validateBankNumBtn).setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorError
                            )
                        )
                        findViewById<Button>(validateBankNumBtn).isEnabled = false
                        findViewById<Button>(btnSaveRefundDetails).isEnabled = false
                    }
                    else -> {
                        findViewById<TextView>(validateBankNumBtn).text =
                            mDbHelper.getTranslation("account_number_validation_error")
                        findViewById<TextView>(validateBankNumBtn).setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorError
                            )
                        )
                        findViewById<Button>(validateBankNumBtn).isEnabled = false
                        findViewById<Button>(btnSaveRefundDetails).isEnabled = false
                    }
                }
            }
    }


}
