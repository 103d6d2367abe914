/*
 * Drives a feedback contact form shown as a RecyclerView row. A loader fills the country spinner,
 * and the country saved in preferences is preselected. Picking a country shows its flag and dial
 * code. When the done button is pressed, the entered text is checked against an e-mail pattern. A
 * JSON body is then built from the feedback id and any non-empty e-mail and mobile number, and an
 * analytics event is tracked. The body is sent encrypted when the network is up. Otherwise a
 * failure with a translated no-network message is posted and shown.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.model.LongStayPropertyModelList
import com.belmelio.app.model.CountryModel
import com.belmelio.app.ui.widget.RTextInputLayout

import java.util.HashMap

class FeedbackFormHolder(
    private val activity: AppCompatActivity,
    val viewBinding: FormLayoutBinding,
    private val longStayVM: HotelListViewModel4
) :
    RecyclerView.ViewHolder(viewBinding.root), View.OnClickListener, LoaderManager.LoaderCallbacks<List<CountryModel>>,
    AdapterView.OnItemSelectedListener {
    val dbHelper = DbHelper.getInstance(activity)
    val preferences = AppPreferences.getInstance(activity)
    /**
     * Sent as "feedback_id" on every submit and is 0 unless a caller assigns it first.
     */
    var feedbackId = 0
    val trackingParams = HashMap<Int, Any>()
    /**
     * In this class it only receives a Failure, on the no-network path.
     */
    private val submitResult = MutableLiveData<Result2<LongStayPropertyModelList>>()

    override fun onLoadFinished(
        holder: Loader<List<CountryModel>>,
        data: List<CountryModel>
    ) {
        val adapter = CountryAdapter(data)
        viewBinding.countrySpinner.adapter = adapter
        // The saved domain name picks the initial country once the list has loaded.
        val countryCode = preferences.getDomainName()
        UiUtils.selectCountry(viewBinding.countrySpinner, countryCode)
    }

    override fun onClick(v: View?) {
        // Tapping the flag area opens the spinner's dropdown.
        val flagClick = v?.id == R.id.llFlag
        if (flagClick) {
            viewBinding.countrySpinner.performClick()
        } else {
            val doneBtnClick = v?.id == R.id.done_btn
            if (doneBtnClick) {
                val emailValid = !viewBinding.emailInput?.text.isNullOrEmpty()
                // Sending is blocked only when the pattern check below fails. An empty e-mail
                // field skips that check and leaves this true.
                var mobileNumberValid = true
                // the e-mail is only checked when one was entered
                if (emailValid) {
                    val inputLayout: RTextInputLayout = viewBinding.passwordLayout
                    if (inputLayout.editText != null) {
                        val matches = inputLayout.editText?.let {
                            Regex("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
                                .matches(it.text.toString())
                        }
                        // matches is non-null here because editText was checked for null just
                        // above.
                        if (!matches!!) {
                            inputLayout.error = dbHelper.getTranslation("us_email_invalid")
                            inputLayout.editText?.requestFocus()
                            mobileNumberValid = false
                        }
                    }
                }
                if (mobileNumberValid) {
                    val jsonObj = JsonObject()
                    jsonObj.addProperty("feedback_id", feedbackId)
                    // Empty fields are left out, so with both inputs empty the body holds only
                    // feedback_id.
                    if (viewBinding.emailInput.text.length > 0) {
                        jsonObj.addProperty("email", viewBinding.emailInput.text.toString())
                    }
                    if (viewBinding.passwordInput.text.length > 0) {
                        jsonObj.addProperty(
                            "mobile_number",
                            viewBinding.passwordInput.text.toString()
                        )
                    }
                    viewBinding.progressBar.visibility = View.VISIBLE


                    val eventParams = HashMap<String, Any>()
                    // The dial code in titleText is prefixed to the typed number. For example,
                    // "+62" and "8123" give "+628123", then "628123". Note that replace drops
                    // every plus sign, not only the leading one.
                    var number =
                        viewBinding.titleText.text.toString() + viewBinding.passwordInput.text
                            .toString()
                    if (!TextUtils.isEmpty(number) && number.startsWith(("+"))) {
                        number = number.replace("+", "")
                    }
                    eventParams["Phone"] = number
                    eventParams["Email"] =
                        viewBinding.emailInput.text.toString()
                    eventParams["Category"] = "KOOLKOST"
                    AnalyticsUtils3.trackCleverTapEvent(
                        "listingpage_contactdetails_submit",
                        eventParams
                    )


                    UiUtils.hideKeyboard(activity, viewBinding.emailInput)  /*Hide the keyboard*/
                    // The observer is attached on the first submit only, and later submits reuse
                    // the same LiveData.
                    if (!::updateFeedbackData.isInitialized) {
                        updateFeedbackData = MutableLiveData()
                        updateFeedbackData.observe(activity, LiveDataObserver(this, 2))
                    }
                    if (VolleyNetworkManager.isNetworkConnected(activity)) {
                        val jsonData = HashMap<String, Any>()
                        // The body holds only the encrypted JSON under "data", keyed with
                        // longStayVM.mPref.getTmpData().
                        jsonData["data"] = AppUtil.encryptAndEncode(
                            jsonObj.toString(),
                            longStayVM.mPref.getTmpData()
                        )
                        // The response is handled asynchronously by LongStayFeedbackCallback,
                        // which is given this holder.
                        ApiClient2.apiInstanceBooking.updateFeedback(jsonData)
                            .enqueue(LongStayFeedbackCallback(this))
                    } else {
                        val errorModel = ErrorModel()
                        errorModel.error_id = 0 //set default error id
                        errorModel.error = dbHelper.getTranslation("ad_no_network")
                        submitResult.setValue(Result2.Failure(errorModel, null))
                        viewBinding.progressBar.visibility = View.GONE
                        Toast.makeText(activity, errorModel.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Stays uninitialized until the first submit reaches the check in onClick.
     */
    lateinit var updateFeedbackData: MutableLiveData<Boolean>
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<CountryModel>> =
        CountryListLoader(activity)

    override fun onLoaderReset(holder: Loader<List<CountryModel>>) {}

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (parent == viewBinding.countrySpinner) {
            val item: Any? = parent?.getItemAtPosition(position)
            // Items come from the CountryAdapter set in onLoadFinished. Any other item type would
            // make this cast throw.
            val model = item as CountryModel
            GlideImageLoader.loadResourceImage(
                viewBinding.clearImage.context,
                model.resId,
                viewBinding.clearImage
            )
            // This dial code is later joined with passwordInput to form the tracked phone number.
            viewBinding.titleText.text = model.countryCodeStr
            viewBinding.passwordInput.requestFocus()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
