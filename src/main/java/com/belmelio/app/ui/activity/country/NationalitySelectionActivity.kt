/*
 * Lets the user pick a nationality from a searchable country list, either during onboarding or
 * from the profile screen. onCreate sets up the views according to the coming_from_profile extra
 * and loads countries from cached preferences or over the network, and showCountries fills the
 * adapter. The adapter reports picks through onCountrySelected into selectedCountry, which onClick
 * then reads. From the profile with a logged-in user, continue sends an encrypted user update;
 * onSuccess stores the nationality and the decrypted user, shows a toast and closes the screen.
 * Every other path saves the nationality locally and either closes the screen or moves on to
 * onboarding.
 */
package com.belmelio.app.ui.activity.country

import unnamed.AnalyticsUtils3
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.model.Country
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.onboard.OnBoardActivity
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import kotlinx.android.synthetic.main.activity_nationality_chooser.*
import org.json.JSONObject
import unnamed.ApiClient2
import unnamed.ActivityRequestHelper
import unnamed.ApiRequest3
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.CountryAdapter2
import unnamed.CountryListCallback2
import unnamed.ErrorLogger2
import unnamed.NationalityTextWatcher
import unnamed.PrefInitViewModel
import unnamed.UiUtils
import unnamed.setEditTextRegexFilter

class NationalitySelectionActivity : BaseActivity(), CountryAdapter2.OnCountrySelectedListener,
    View.OnClickListener{
    /**
     * 0 means no preselection; otherwise it holds EXTRA_COUNTRY_ID and is used both to mark the
     * adapter's selection and to pick a scroll position.
     */
    private var preselectedCountryId = 0
    var mAdapter: CountryAdapter2? = null
    private var selectedCountry: Country? = null
    /**
     * Set only by onCreate, from whether the extra is present; the extra's value is not read.
     */
    private var comingFromProfile = false
    /**
     * Called by the adapter; the last pick wins and a null clears the selection.
     */
    override fun onCountrySelected(country: Country?) {
        this.selectedCountry = country
    }

    override fun onError(error: ErrorModel?) {
        dismissProgressDialog()
        // 78 is the id given to the user info update built in onClick. onError and onSuccess
        // match on the same id.
        when (error?.requestId) {
            // user info update request
            78 -> {
                // Errors for any other request id only dismiss the progress dialog.
                UiUtils.showInfoDialog(this, error?.errorMsg)
            }
        }
    }

    override fun onSuccess(response: ApiResponse) {
        dismissProgressDialog()
        if (response.requestId == 78) {
            // The nationality is saved before the response is parsed, so it stays saved even when
            // decryption fails.
            preferences!!.saveNationalityData(selectedCountry)
            val user: LoginUserModel?
            val dataModelResponse = response.data as DataModelResponse?
            user = try {
                if (dataModelResponse != null) {
                    val encryptedData: String? = dataModelResponse.data
                    // Decryption uses getTmpData from preferences, the same getter whose value
                    // onClick passes to encryptAndEncode for the outgoing payload.
                    val dataToDecrypt: String? = preferences!!.getTmpData()
                    val decryptedData:String? =  AppUtil.decryptAndDecode(encryptedData, dataToDecrypt)
                    val gson = Gson()
                    gson.fromJson(
                        decryptedData,
                        LoginUserModel::class.java
                    )
                } else {
                    // Without a DataModelResponse the data is cast directly; a payload of another
                    // type throws here and ends in the catch below as null.
                    response.data as LoginUserModel?
                }
            } catch (e: Exception) {
                // On failure user becomes null, so the stored login user is left unchanged, but
                // the toast, tracking and finish still run.
                if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                    ErrorLogger2.logException(e, AppUtil.classTag(this))
                }
                null
            }
            // The stored login user is replaced only when the response actually holds a user.
            if (user?.user != null) {
                preferences!!.saveLoginUser(user)
            }
            Toast.makeText(
                applicationContext,
                dbHelper!!.getLabel("et_profile_updated"),
                Toast.LENGTH_LONG
            ).show()
            trackCountrySelected("selected", selectedCountry?.name)
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // From the profile, continue either updates the server or saves locally; during
            // onboarding it always saves locally and moves on.
            R.id.btn_continue -> if (comingFromProfile) {
                // Pressing continue with nothing chosen closes the screen without saving or
                // tracking anything.
                if (selectedCountry == null) {
                    finish()
                } else {
                    // Only logged-in users get the server update; guests keep the choice in
                    // preferences only.
                    if (preferences!!.isLoggedIn) {
                        val user = preferences!!.loginUser
                        // The wait dialog is dismissed again in onSuccess or onError.
                        showWaitDialog(true)
                        val request = ActivityRequestHelper(this)
                        val country = selectedCountry
                        if (country != null) {
                            val updateUserRequest = ApiRequest3(
                                78,
                                2,
                                Uri.parse("https://msite.booking.example/api/v16/update_user_info")
                                    .buildUpon().build().toString()
                            )
                            try {
                                val json = JSONObject()
                                if (!TextUtils.isEmpty("")) {
                                    json.put("date_of_birth", "")
                                }

                                if (country.id == 0) {
                                    json.put("first_name", "")
                                } else if (!TextUtils.isEmpty("")) {
                                    json.put("first_name", "")
                                }

                                if (country.id == 0) {
                                    json.put("last_name", "")
                                } else if (!TextUtils.isEmpty("")) {
                                    json.put("last_name", "")
                                }

                                if (!TextUtils.isEmpty("")) {
                                    json.put("gender", "")
                                }

                                // domain_name is sent only when preferences hold a non-empty
                                // value.
                                if (!TextUtils.isEmpty(preferences!!.getDomainName())) {
                                    json.put("domain_name", preferences!!.getDomainName())
                                }

                                //Multi Factor Auth
                                json.put("mfa_enabled", user!!.isMultiFactorEnabled)

                                json.put("app_version", "2.1.1")
                                json.put("version_code", 630.toString())
                                if (!TextUtils.isEmpty(AppPreferences.getInstance(this).locale)) {
                                    json.put("locale", AppPreferences.getInstance(this).locale)
                                }

                                // country_id is sent as a string and only for positive ids, so id
                                // 7 becomes "7" and id 0 adds nothing.
                                if (country.id > 0) {
                                    json.put("country_id", "" + country.id)
                                }
                                // The whole JSON object is encrypted and sent as one parameter
                                // named "data".
                                updateUserRequest.addParam(
                                    AppUtil.encryptAndEncode(
                                        json.toString(),
                                        AppPreferences.getInstance(this).getTmpData()
                                    ),
                                    "data"
                                )
                            } catch (e: Exception) {
                                // A failure while building the payload is only logged; the request
                                // below is still sent.
                                if (AppPreferences.getInstance(this).isCrashlyticsEnabled()) {
                                    ErrorLogger2.logException(e, AppUtil.classTag(request))
                                }
                            }
                            // The reply comes back through onSuccess or onError, keyed by the
                            // request id given above.
                            request.fetchKeyAndSend(
                                updateUserRequest,
                                DataModelResponse::class.java
                            )
                        }
                    } else {
                        trackCountrySelected("selected", selectedCountry?.name)
                        preferences!!.saveNationalityData(selectedCountry)
                        finish()
                    }
                }
            } else {
                // Onboarding path: the choice is saved locally and onboarding starts, with no
                // server call.
                trackCountrySelected("selected", selectedCountry?.name)
                preferences!!.saveNationalityData(selectedCountry)
                navigateToOnBoard()
            }
            // Skip saves nothing and tracks the event with a null country, which
            // trackCountrySelected sends as "null".
            R.id.toolbarBtnSkip -> {
                trackCountrySelected("skip", null)
                navigateToOnBoard()
            }
        }
    }

    private fun navigateToOnBoard() {
        val intent: Intent
        // A preference flag decides which of the two onboarding activities is opened.
        if (preferences!!.isAbOnBoarding()) {
            intent = Intent(this, NewOnBoardActivity::class.java)
        } else {
            intent = Intent(this, OnBoardActivity::class.java)
        }
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back in onboarding
        // cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("source", "nationality_selection_screen")
        intent.putExtra("key_show_skip", true)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nationality_chooser)
        val mViewModel = ViewModelProvider(this).get(PrefInitViewModel::class.java)
        mAdapter = CountryAdapter2()
        mAdapter!!.listener = this
        searchContainer.setBackgroundResource(R.drawable.edit_text_grey_background)
        et_search.setBackgroundResource(R.drawable.edit_text_grey_background)
        magnify_icon.visibility = View.INVISIBLE
        rv_country_list.adapter = mAdapter
        // Input to the search field is limited by the regex stored under the label
        // "special_character_regex".
        setEditTextRegexFilter(et_search, dbHelper!!, "special_character_regex")
        if (intent != null) {
            val extras = intent.extras
            // From the profile the toolbar is set up differently and the skip button stays hidden.
            if (extras != null && extras.containsKey("coming_from_profile")) {
                comingFromProfile = true
                toolbarBtnSkip.visibility = View.INVISIBLE
                setupToolbar(false, true)
            } else {
                // The skip button is hidden in this branch too; only its label is set here.
                toolbarBtnSkip.visibility = View.INVISIBLE
                toolbarBtnSkip.text = dbHelper!!.getLabel("hm_skip")
                setupToolbar(false, false)
            }

            if (extras != null && extras.containsKey("EXTRA_COUNTRY_ID")) {
                // Read only when the key is present, so a missing extra leaves the preselection at
                // 0.
                preselectedCountryId = extras.getInt("EXTRA_COUNTRY_ID")
            }
        } else {
            toolbarBtnSkip.visibility = View.INVISIBLE
            toolbarBtnSkip.text = dbHelper!!.getLabel("hm_skip")
            setupToolbar(false, false)
        }

        btn_search_back.visibility = View.GONE
        et_search.setCompoundDrawablesWithIntrinsicBounds(
            getDrawable(
                R.drawable.ic_nav_search
            ), null, null, null
        )
        et_search.compoundDrawablePadding = 20
        et_search.hint = dbHelper!!.getLabel("search_submit")
        btn_continue.text = dbHelper!!.getLabel("pm_done")
        btn_continue.setOnClickListener(this)
        toolbarBtnSkip.setOnClickListener(this)
        showTitle(dbHelper!!.getLabel("lblselect_nationality"))
        et_search.addTextChangedListener(NationalityTextWatcher(this))
        val eventmap = HashMap<String, Any?>()
        // Reports whether the screen was opened from the profile or during onboarding.
        eventmap["source"] = if (comingFromProfile) "profile" else "onboarding"
        AnalyticsUtils3.trackCleverTapEvent("nationality_screen_visited", eventmap)

        // With no cached nationality list the countries are requested over the network and
        // CountryListCallback2 receives the result; otherwise the cached list, minus null entries,
        // is shown at once.
        if (preferences!!.nationalityList.isNullOrEmpty()) {
            showWaitDialog(false)
            ApiClient2.apiInstanceCloudFront.getCountryList().enqueue(CountryListCallback2(this))
        } else {
            showCountries(preferences!!.nationalityList!!.filterNotNull())
        }
    }

    /**
     * Appends to both the full and the displayed lists rather than replacing them, so it is meant
     * to run once per adapter.
     */
    fun showCountries(countries: List<Country>) {
        val adapter = mAdapter!!
        adapter.selectedCountryId = preselectedCountryId
        adapter.allCountries.addAll(countries)
        adapter.displayedCountries.addAll(countries)
        adapter.notifyDataSetChanged()
        // Treats country ids as 1-based list positions: id 12 scrolls to position 11, and 0 leaves
        // the list at the top.
        if (0 < preselectedCountryId) {
            rv_country_list.scrollToPosition(preselectedCountryId - 1)
        }
    }

    private fun trackCountrySelected(type: String, countryName: String?) {
        val eventPropsMap = hashMapOf("type" to type)
        // A null or empty name is sent as the literal string "null", so the event always carries a
        // country value.
        eventPropsMap["country"] = if (countryName.isNullOrEmpty()) "null" else countryName
        AnalyticsUtils3.trackCleverTapEvent("nationality_selected", eventPropsMap)
    }
}
