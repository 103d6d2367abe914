/*
 * Shared base for the login, register and onboarding screens: it starts Facebook or Google
 * sign-in, sends the returned profile to the login API, reacts to the API response by request id,
 * and then routes the user. A tap in onClick starts the provider SDK. The profile comes back
 * through onProfileSaved or the 111 branch of onActivityResult, is stored in the social profile
 * fields, and is sent by callLoginApi. onSuccess then either opens the multi-factor screen, whose
 * result returns under request code 2810 or 2910, or validates the user. The response with
 * requestId 40 finishes through AfterSocialLoginCoroutine or completeEmailLogin, after which
 * loadLoyaltyAndLogin and handleLoginResult choose between phone verification, a result for the
 * caller, or MainActivity. onCreate must run first, because it reads the intent extras and builds
 * the Google client and Facebook helper that the taps use.
 */
package com.belmelio.app.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.model.MFAUserLoginModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.PrivacyActivity
import com.belmelio.app.ui.activity.onboard.OnBoardActivity
import com.belmelio.app.ui.fragment.dialog.AccountChangeNumberDialogFragment
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import com.belmelio.app.ui.onboarding.SetUpProfileActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.widget.RTextInputLayout
import com.belmelio.app.util.extension.AppSK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import unnamed.AfterSocialLoginCoroutine
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.Logger3 as DebugLog
import unnamed.AppUtilities
import unnamed.FacebookProfileHandler
import unnamed.getTextValue
import unnamed.decode
import unnamed.LoginNavigator
import unnamed.UserAuthController
import unnamed.UiUtils
import unnamed.VolleyNetworkManager
import unnamed.ViewIds
import unnamed.ViewIds2

import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
/**
 * The class is abstract and is shared by the concrete login-type screens. It is its own
 * CoroutineScope, whose context is built on a Job that onDestroy cancels. It receives API
 * callbacks through onSuccess and the two onError overloads, taps through onClick, and Facebook
 * profiles through onProfileSaved. Checks such as "this is LoginActivity" or "this !is
 * NewOnBoardActivity" change its behaviour per subclass.
 */
@AndroidEntryPoint
abstract class SocialLoginActivity : Hilt_SocialLoginActivity(), View.OnClickListener,
    FacebookProfileHandler.ProfileListener, CoroutineScope {

    /**
     * Assigned in onCreate only for subclasses other than NewOnBoardActivity, VerifyOtpActivity
     * and SetUpProfileActivity. In those three it stays unset, and reading it throws.
     */
    lateinit var mTxtOr: TextView
    /**
     * Set in onCreate after the flags are read: "check out" on the payment page, "onboarding" when
     * the session is not maintained, and "browsing" otherwise.
     */
    lateinit var mSource: String
    /**
     * Read from the "param_maintain_session" extra. When true, handleLoginResult returns RESULT_OK
     * to the caller instead of opening MainActivity, the skip button goes back instead of opening
     * MainActivity, and a user who is not new is still sent to phone verification.
     */
    var maintainSession = false
    var isPaymentPage = false
    /**
     * Set only in callLoginApi, to "Facebook" or "Google". onError and the null-account path of
     * handleGoogleSignInAccount read it, and only the latter checks first that it has been set.
     */
    lateinit var mLoginProvider: String

    /** Whether a login has named its provider yet (mLoginProvider throws until then). */
    fun hasLoginProvider() = this::mLoginProvider.isInitialized
    var fromDeepLink = false
    /**
     * Set to true after a sign-up (requestId 2) and after a multi-factor screen reports success
     * (2810 or 2910). Set to false when a login response needs no multi-factor step. While it is
     * true, handleLoginResult opens phone verification unless the user omits OTP.
     */
    var loginRetryPending = false
    /**
     * Built in onCreate. It stays null if building the options throws, and then the Google button
     * starts no intent.
     */
    var googleSignInClient: GoogleSignInClient? = null

    // Facebook
    private var facebookLoginHelper: FacebookProfileHandler? = null

    /**
     * Taken from the "screen_source" extra. It is sent as "source" in the analytics events, and it
     * chooses between "BookingLogin" and "LoginActivity" as the source passed to verification.
     */
    var sourceScreen: String? = ""

    /**
     * Obtained in onCreate. While it is non-null, loadLoyaltyAndLogin waits for loyalty data
     * before routing.
     */
    var loyaltyViewModel: LoyaltyViewModel? = null

    /**
     * Maps each view id to the view that findCachedViewById found. Ids whose lookup returned null
     * are never stored.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * This Job is the parent of every coroutine started by this activity's own launch, such as
     * AfterSocialLoginCoroutine and the 2910 follow-up. Cancelling it in onDestroy stops those
     * coroutines. lifecycleScope launches are separate and are not tied to it.
     */
    private val coroutineScope = Job()

    /**
     * Dispatches on response.requestId. Any id other than 1, 2, 6 or 40 only dismisses the dialog.
     * Ids 1 and 6 decode an MFAUserLoginModel, 2 handles a sign-up, and 40 stores the user.
     * Example: requestId 6 with a decoded requestId of "abc" opens the multi-factor activity with
     * request code 2910.
     */
    override fun onSuccess(response: ApiResponse) {
        dismissProgressDialog()
        when (response.requestId) {
            1 -> {
                val model: MFAUserLoginModel? = parseMfaUserLogin(response)
                // Case 1 opens the multi-factor step for any non-null requestId, even an empty
                // one, while case 6 requires a non-empty one. Only LoginActivity forwards the
                // typed email and password; other subclasses send empty strings.
                if (model?.requestId != null) {
                    val loginEmail: String
                    val loginPassword: String
                    if (this is LoginActivity) {
                        loginEmail = (findCachedViewById(ViewIds.mTilEmail) as RTextInputLayout).getTextValue()
                        loginPassword = (findCachedViewById(ViewIds.mTilPassword) as RTextInputLayout).getTextValue()
                    } else {
                        loginEmail = ""
                        loginPassword = ""
                    }
                    // The value 2810 both limits the extras to email and password and serves as
                    // the request code, so the outcome returns to the 2810 branch of
                    // onActivityResult.
                    openMultiFactorAuth(
                        firstName,
                        lastName,
                        loginEmail,
                        loginPassword,
                        2810,
                        gender,
                        socialUserId,
                        accessToken,
                        imageUrl,
                        socialType
                    )
                } else {
                    // No multi-factor step is needed here. Clearing the flag stops
                    // handleLoginResult from forcing verification for that reason, and then the
                    // user is validated.
                    loginRetryPending = false
                    UserAuthController(this).validateUser()
                }
                // Runs after either branch. The recorded sign-up type is socialType when it is set
                // and "Email" otherwise.
                preferences.setUserSignUpType(if (!TextUtils.isEmpty(socialType)) socialType else "Email")
            }

            2 -> {
                // The sign-up path marks login as succeeded and sets loginRetryPending, so that
                // handleLoginResult later opens phone verification unless the user omits OTP.
                preferences.setLoginSucceeded(true)
                AnalyticsUtils3.updateUserIdentity(applicationContext)
                loginRetryPending = true
                BelmeLioApp.googleSignInClient = "Email"
                preferences.setUserSignUpType(if (TextUtils.isEmpty(socialType)) "Email" else socialType)
                AppEventsLogger.newLogger(this).logEvent("user signed up in app")
                val model: LoginUserModel? = preferences.loginUser
                preferences.setLoginProvider("Email")
                // The event's Method comes from mLoginProvider, not from the "Email" provider
                // saved just above, so it is empty when no social login has set the field.
                trackAppsFlyerEvent(model, AFInAppEventType.COMPLETE_REGISTRATION)
                val evenPropertyMap = HashMap<String, String>()
                evenPropertyMap["Event Type"] = "Signup"
                AnalyticsUtils3.trackCleverTapEvent("crmuser_onboarded", evenPropertyMap)
                UserAuthController(this).validateUser()
            }

            6 -> {
                val model: MFAUserLoginModel? = parseMfaUserLogin(response)
                if (!model?.requestId.isNullOrEmpty())
                    // Case 6 forwards the profile stored by onProfileSaved or
                    // handleGoogleSignInAccount with an empty password. Because 2910 is not 2810,
                    // openMultiFactorAuth adds the social extras, and the result returns to the
                    // 2910 branch.
                    openMultiFactorAuth(
                        firstName,
                        lastName,
                        email,
                        "",
                        2910,
                        gender,
                        socialUserId,
                        accessToken,
                        imageUrl,
                        socialType
                    )
                else {
                    loginRetryPending = false
                    UserAuthController(this).validateUser()
                }
                preferences.setUserSignUpType(if (!TextUtils.isEmpty(socialType)) socialType else "Email")
            }

            40 -> {
                // The body is saved as the login user JSON before branching. A non-empty
                // socialType marks a Facebook or Google login and runs AfterSocialLoginCoroutine
                // on Dispatchers.Default in this activity's scope. An empty socialType finishes as
                // an email login on the calling thread.
                AppPreferences.getInstance(this).saveLoginUserJson(response.data.toString())
                if (!TextUtils.isEmpty(socialType))
                    launch(Dispatchers.Default) {
                        AfterSocialLoginCoroutine(this@SocialLoginActivity).invoke(this)
                    }
                else completeEmailLogin()
            }
        }
    }

    /**
     * Reached from requestId 40 without a social type and from a 2810 result of 1. It routes
     * through loadLoyaltyAndLogin(false), so handleLoginResult takes its false branch. Routing may
     * already call finish() inside that call, but the provider and analytics lines below still
     * run.
     */
    private fun completeEmailLogin() {
        AnalyticsUtils3.updateUserIdentity(applicationContext)
        loadLoyaltyAndLogin(false)
        val model: LoginUserModel? = preferences.loginUser
        preferences.setLoginProvider("Email")
        AnalyticsUtils3.trackLoginSignup("Email", screenName, model, sourceScreen)
        BelmeLioApp.googleSignInClient = "Email"
    }

    /**
     * The from value both picks the extras and becomes the request code. 2810 adds Email and
     * Password. Any other value adds Email plus the names, user id, token, source, gender and
     * image URL. From is added in both cases, so the outcome comes back under the same code.
     */
    private fun openMultiFactorAuth(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        from: Int,
        gender: String,
        userId: String,
        token: String,
        imageUrl: String,
        fromSource: String
    ) {
        val i = Intent(this, MultiFactorAuthenticationActivity::class.java)
        i.putExtra("Email", email)
        if (from == 2810) {
            i.putExtra("Password", password)
        } else {
            i.putExtra("FirstName", firstName)
            i.putExtra("LastName", lastName)
            i.putExtra("Userid", userId)
            i.putExtra("token", token)
            i.putExtra("from_source", fromSource)
            i.putExtra("Gender", gender)
            i.putExtra("ImageURL", imageUrl)
        }

        i.putExtra("From", from)
        startActivityForResult(
            i,
            from
        )
    }

    /**
     * The body is read as a DataModelResponse, and its data field is decrypted with
     * preferences.getTmpData() and then parsed. The result is null when the body or data is empty or
     * when decryption or parsing throws. A failure is logged only when error logging is enabled.
     */
    private fun parseMfaUserLogin(response: ApiResponse): MFAUserLoginModel? {
        // Only decryption and the second parse are inside the try. A body that is not valid JSON
        // makes this first fromJson throw out to onSuccess.
        val dataModelResponse = Gson().fromJson(
            response.data.toString(),
            DataModelResponse::class.java
        )
        if (dataModelResponse != null && !TextUtils.isEmpty(dataModelResponse.data)) {
            try {
                val data = dataModelResponse.data
                val originalData = AppUtil.decryptAndDecode(data, preferences.getTmpData())
                return Gson().fromJson(originalData, MFAUserLoginModel::class.java)
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logException(e, AppUtil.classTag(this))
                }
            }
        }
        return null
    }

    /**
     * The two try blocks are independent, so a failure to send the install id to the server still
     * lets the event be logged. The event carries User ID, referring_link, Country, Language,
     * Source, Method and Session ID, with the first two only when present.
     */
    fun trackAppsFlyerEvent(model: LoginUserModel?, afEventName: String) {
        try {
            UserAuthController(this).sendAppsFlyerIdToServer(
                AppsFlyerLib.getInstance().getAppsFlyerUID(
                    this
                )
            )
        } catch (ex: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                }
            }
        }
        try {
            val eventValues: MutableMap<String, Any> = HashMap()
            // User ID is added only when both the model and its user are non-null. The value
            // stored is model.id.
            if (model != null && model.user != null) {
                val id = model.id
                eventValues["User ID"] = id
            }
            // The referring link is used once: it is read, attached, and then reset to an empty
            // string. Example: with a stored link "x", this event carries it, the preference
            // becomes "", and the next event has no referring_link key.
            val check = preferences.prefs.getString("pref_referring_link", "")
            if (!check.isNullOrEmpty()) {
                eventValues["referring_link"] =
                    preferences.prefs.getString("pref_referring_link", "") ?: ""
                preferences.prefs.edit().putString("pref_referring_link", "").apply()
            }
            eventValues["Country"] = preferences.getDomainName() ?: ""
            eventValues["Language"] = preferences.locale
            eventValues["Source"] = keySource
            // mLoginProvider is lateinit and is set only by callLoginApi. If it has not been set
            // yet, an empty method is sent.
            eventValues["Method"] = if (hasLoginProvider()) mLoginProvider else ""
            eventValues["Session ID"] =
                AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(this).getSessionId())
            AppsFlyerLib.getInstance().logEvent(this, afEventName, eventValues)
        } catch (ex: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception" + ex.message, ex)
            }
        }
    }

    var BASE_SCREEN = "BASE_SCREEN"

    /**
     * Comes from the "key-source" extra and defaults to "Login Screen" when that extra is absent.
     * The value "Bookings Summary Screen" changes routing in handleLoginResult and in result 112,
     * and several other values make onBackPressed open MainActivity.
     */
    var keySource = ""
    /**
     * Set at the start of every onClick from the subclass type. Before the first tap it is "", so
     * failure events sent earlier carry an empty screen.
     */
    var screenName: String = ""

    /**
     * These fields are filled by onProfileSaved (Facebook, where nulls become "") or
     * handleGoogleSignInAccount (Google). onSuccess cases 1 and 6 read them for the multi-factor
     * step. An email login does not clear them.
     */
    private var firstName = ""
    private var lastName = ""
    private var email = ""
    private var accessToken = ""
    private var gender = ""
    private var socialUserId = ""
    private var imageUrl = ""
    /**
     * Holds "Facebook" or "Google" after a social sign-in and "" before one. It sets the recorded
     * sign-up type and decides, for requestId 40, between the social coroutine and
     * completeEmailLogin.
     */
    var socialType = ""

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    /**
     * Both providers go through the same loginWithFacebook call, and provider names which one is
     * in use. The provider is stored in mLoginProvider before the request so that later error
     * tracking can report it. The wait dialog shown here is dismissed by onSuccess or onError. The
     * referral link defaults to "" when it has not been saved.
     */
    private fun callLoginApi(
        firstName: String?,
        lastName: String?,
        email: String?,
        id: String?,
        accessToken: String?,
        provider: String,
        gender: String?,
        imageUrl: String?
    ) {
        mLoginProvider = provider
        showWaitDialog(false)
        UserAuthController(this).loginWithFacebook(
            preferences.locale, firstName, lastName, email,
            id, accessToken, provider, gender, imageUrl, preferences.getDomainName(),
            preferences.prefs.getString("ota_referral_link", ""),
            preferences.currencyUpper,
            keySource,
            "",
            ""
        )
    }

    /**
     * Routing after login. If BelmeLioApp.hasCities is true, the activity returns RESULT_OK.
     * Otherwise phone verification opens when the user is not logged out, omitOTP is false, and
     * any of loginRetryPending, isNewUser or maintainSession holds. After that, maintainSession
     * returns a result, and anything else clears the task into MainActivity.
     */
    fun handleLoginResult(result: Boolean) {
        dismissProgressDialog()
        // Every call made in this class passes false. The true branch follows the rules in the
        // comment above this method.
        if (result) {
            if (BelmeLioApp.hasCities) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // check if login is pending (user needs to verify mobile number and change password)
                if (preferences != null && preferences.isLoggedIn) {
                    val userOmitOtp =
                        preferences.loginUser?.user?.omitOTP ?: false
                    if (!userOmitOtp) {
                        if (loginRetryPending) {
                            openVerificationScreen()
                            return
                        } else {
                            val isNewUser = preferences.loginUser?.user?.isNewUser ?: false
                            if (isNewUser || maintainSession) {
                                openVerificationScreen()
                                return
                            }
                        }
                    }
                }


                if (maintainSession) {
                    setResult(Activity.RESULT_OK)
                    this.finish()
                } else {
                    goToMainActivity()
                    finish()
                }
            }
        } else {
            // The identity refresh is launched in lifecycleScope and does not delay the routing
            // below.
            lifecycleScope.launch {
                AnalyticsUtils3.updateUserIdentity(applicationContext)
            }
            if (BelmeLioApp.hasCities) {
                setResult(Activity.RESULT_OK)
                this.finish()
            } else {
                // A first-time login opens ChangePasswordActivity with request code 1131. That
                // branch of onActivityResult opens MainActivity whatever result code comes back.
                if (preferences?.loginUser
                        ?.isFirstTimeLogin() == true
                ) {
                    val changePasswordIntent =
                        Intent(this, ChangePasswordActivity::class.java)
                    changePasswordIntent.putExtra("business-user", true)
                    changePasswordIntent.putExtra("req_change_password", true)
                    changePasswordIntent.putExtra("source", "")
                    startActivityForResult(
                        changePasswordIntent,
                        1131
                    )
                } else {
                    // check if login is pending (user needs to verify mobile number and change password)
                    if (preferences != null && preferences.isLoggedIn) {
                        val userOmitOtp =
                            preferences.loginUser?.user?.omitOTP ?: false
                        if (!userOmitOtp) {
                            if (loginRetryPending) {
                                // Only this false branch has the booking exception: with keySource
                                // "Bookings Summary Screen", verification is skipped and RESULT_OK
                                // goes back to the caller.
                                if (keySource == "Bookings Summary Screen") {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                    return
                                }
                                openVerificationScreen()
                                return
                            } else {
                                val isNewUser =
                                    preferences.loginUser?.user?.isNewUser ?: false
                                if (isNewUser || maintainSession) {
                                    if (keySource == "Bookings Summary Screen") {
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                        return
                                    }
                                    openVerificationScreen()
                                    return
                                }
                            }
                        }
                    }


                    // The referring link is cleared on every exit except a maintained session
                    // coming from the booking summary. Example: maintainSession true and keySource
                    // "Bookings Summary Screen" keep the link and return RESULT_OK.
                    if (maintainSession) {
                        if (!keySource.equals("Bookings Summary Screen")) {
                            preferences.setReferringLink(null)
                        }
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        preferences.setReferringLink(null)
                        goToMainActivity()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the activity is finishing or not resumed. With A/B onboarding it starts
     * VerifyPhoneNumberActivity; otherwise it adds AccountChangeNumberDialogFragment. In both
     * paths the if/else replaces the first source, leaving "BookingLogin" when sourceScreen
     * contains "Bookings Summary Screen" and "LoginActivity" otherwise.
     */
    fun openVerificationScreen() {
        if (!isFinishing && resumed) {
            if (preferences.isAbOnBoarding()) {
                val verifyIntent = Intent(this, VerifyPhoneNumberActivity::class.java)
                verifyIntent.putExtra("source", if (sourceScreen.isNullOrEmpty()) screenName else sourceScreen)
                if (!TextUtils.isEmpty(sourceScreen) && sourceScreen?.contains("Bookings Summary Screen", false) == true) {
                    verifyIntent.putExtra("source", "BookingLogin")
                } else {
                    verifyIntent.putExtra("source", "LoginActivity")
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(verifyIntent)
            } else {
                val fragment: Fragment = AccountChangeNumberDialogFragment()
                val bundle = Bundle()
                bundle.putString("source", if (sourceScreen.isNullOrEmpty()) screenName else sourceScreen)
                if (!TextUtils.isEmpty(sourceScreen) && sourceScreen?.contains("Bookings Summary Screen", false) == true) {
                    bundle.putString("source", "BookingLogin")
                } else {
                    bundle.putString("source", "LoginActivity")
                }
                fragment.arguments = bundle
                // The fragment is added by tag only, with no container view.
                supportFragmentManager.beginTransaction()
                    .add(fragment, "AccountChangeNumberDialogFragment")
                    .commit()
            }
        }
    }

    /**
     * Shows the message, logs out of the Facebook SDK and tracks the failure. If no login has set
     * mLoginProvider, reading it throws; the catch then logs the exception and no failure event is
     * sent, although the logout above has already run.
     */
    final override fun onError(error: String?) {
        dismissProgressDialog()
        UiUtils.showToast(this@SocialLoginActivity, error, false)
        try {
            LoginManager.getInstance().logOut()
            AnalyticsUtils3.trackLoginSignupFailed(
                "",
                screenName,
                mLoginProvider,
                "Error Response From API",
                error,
                keySource
            )
        } catch (ex: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception" + ex.message, ex)
            }
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the existing activities of the task, this one
     * included, so no finish call follows.
     */
    override fun onActivityResultOk() {
        Intent(this, MainActivity::class.java).run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(this)
        }
    }

    /**
     * The profile is always stored and socialType becomes "Facebook", but the API call is made
     * only while the activity is resumed. Otherwise the fields wait unused. The Facebook SDK is
     * logged out after each profile, and the payment page analytics are sent in both cases.
     */
    final override fun onProfileSaved(
        firstName: String?,
        lastName: String?,
        email: String?,
        gender: String?,
        id: String?,
        accessToken: String?,
        imageUrl: String?
    ) {
        this.firstName = firstName ?: ""
        this.lastName = lastName ?: ""
        this.email = email ?: ""
        this.accessToken = accessToken ?: ""
        this.gender = gender ?: ""
        this.socialUserId = id ?: ""
        this.imageUrl = imageUrl ?: ""
        this.socialType = "Facebook"
        if (resumed) {
            BelmeLioApp.googleSignInClient = "Facebook"
            callLoginApi(
                firstName,
                lastName,
                email,
                id,
                accessToken,
                "Facebook",
                gender,
                imageUrl
            )
        }
        try {
            LoginManager.getInstance().logOut()
        } catch (ex: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception" + ex.message, ex)
            }
        }
        if (isPaymentPage) {
            val property = "Payment Screen"
            val msg = "Payment page successful FB login"
            AnalyticsUtils3.sendGaCategoryAction(property, msg)
            val firebaseParams = android.os.Bundle()
            firebaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, msg)
            AnalyticsUtils3.sendFirebaseEvent(
                firebaseParams,
                FirebaseAnalytics.Event.SELECT_CONTENT
            )
        }
    }

    /**
     * With a view model, this registers an observer and starts the fetch, and each emission of
     * redClubLoyaltyData dismisses the dialog and routes through handleLoginResult. Every call
     * registers one more observer. Without a view model, routing happens at once.
     */
    fun loadLoyaltyAndLogin(result: Boolean) {
        loyaltyViewModel?.let {
            it.redClubLoyaltyData.observe(this) {
                dismissProgressDialog()
                handleLoginResult(result)
            }
            showWaitDialog(false)
            it.fetchAndSaveUserLoyaltyRedClub()
        } ?: handleLoginResult(result)
    }

    /**
     * The source is sourceScreen when it is non-empty, keySource when it is "", and left out when
     * it is null. Example: sourceScreen "" with keySource "Login Screen" sends source "Login
     * Screen".
     */
    fun logEvent2(eventName: String) {
        val propertyEventValues = HashMap<String, String>()
        val source = sourceScreen
        if (source != null) {
            if (source.length > 0) {
                propertyEventValues["source"] = source
            } else {
                propertyEventValues["source"] = keySource
            }
        }
        propertyEventValues["onboarding_abtest"] =
            if (preferences.isAbOnBoarding()) "B" else "A"
        AnalyticsUtils3.trackCleverTapEvent(
            eventName,
            propertyEventValues
        )
    }

    fun setSignUpText(prefix: String, suffix: String) {
        (findCachedViewById(ViewIds.tvSignUp1) as TextView).text = prefix
        (findCachedViewById(ViewIds.tvSignUp2) as TextView).text = suffix
    }

    /**
     * CLEAR_TASK removes the existing activities when MainActivity starts. Some callers still call
     * finish() afterwards.
     */
    fun goToMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mainIntent)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    /**
     * The Google idToken is sent as the access token, and gender is empty. For a null account, a
     * failure is tracked only when an earlier login has set mLoginProvider; otherwise nothing is
     * reported.
     */
    private fun handleGoogleSignInAccount(account: GoogleSignInAccount?) {
        if (account != null) {
            val personPhotoUrl = account.photoUrl?.toString() ?: ""
            val accessToken = account.idToken ?: ""
            this.firstName = account.givenName.toString()
            this.lastName = account.familyName.toString()
            this.email = account.email.toString()
            this.accessToken = accessToken
            this.gender = ""
            this.socialUserId = account.id.toString()
            this.imageUrl = personPhotoUrl
            this.socialType = "Google"
            callLoginApi(
                account.givenName,
                account.familyName,
                account.email,
                account.id,
                accessToken,
                "Google",
                "",
                personPhotoUrl
            )
            // The photo URL is stored under "pref_user_image" after the login request has started,
            // and an empty string is stored when the account has no photo.
            AppPreferences.getInstance(this).prefs.edit().putString("pref_user_image", personPhotoUrl).apply()
            BelmeLioApp.googleSignInClient = "Google"
        } else if (this::mLoginProvider.isInitialized) {
            AnalyticsUtils3.trackLoginSignupFailed(
                "",
                screenName,
                mLoginProvider,
                "Google Signin Result",
                "signin result null",
                keySource
            )
        }
    }

    /**
     * Dispatches on request code: 1131 opens MainActivity, 2810 and 2910 continue a multi-factor
     * login, 111 handles Google, and 112 and 113 pass a result back and finish. Any other code
     * goes to the Facebook callback manager, and the result is dropped when the helper is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1131 -> {
                goToMainActivity()
            }

            2810 -> {
                // A missing extra gives -1 and missing data gives null. Only the value 1
                // continues, so in every other case the activity just stays open.
                val response = data?.getIntExtra("response", -1)
                if (response == 1) {
                    loginRetryPending = true
                    completeEmailLogin()
                }
            }

            2910 -> {
                val response = data?.getIntExtra("response", -1)
                if (response == 6) {
                    loginRetryPending = true
                    // The identity refresh runs on Dispatchers.Default. loadLoyaltyAndLogin
                    // observes the view model and changes screens, so it is switched back to
                    // Dispatchers.Main.
                    launch(Dispatchers.Default) {
                        AnalyticsUtils3.updateUserIdentity(applicationContext)
                        withContext(Dispatchers.Main) { loadLoyaltyAndLogin(false) }
                    }
                }
            }

            // getResult(ApiException) throws when sign-in failed. The inner catch dismisses the
            // wait dialog, tracks the failure and shows a toast. The outer catch mainly covers
            // getSignedInAccountFromIntent, and it shows no toast.
            111 -> {
                try {
                    if (data != null) {
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        try {
                            handleGoogleSignInAccount(task.getResult(ApiException::class.java))
                        } catch (e: Exception) {
                            dismissProgressDialog()
                            AnalyticsUtils3.trackLoginSignupFailed(
                                "",
                                screenName,
                                "google",
                                "Login Failed",
                                e.message,
                                keySource
                            )
                            UiUtils.showToast(
                                this,
                                getString(R.string.google_login_failed),
                                false
                            )
                        }
                    } else {
                        AnalyticsUtils3.trackLoginSignupFailed(
                            "",
                            screenName,
                            "google",
                            "Login Failed",
                            "null data",
                            keySource
                        )
                        UiUtils.showToast(
                            this,
                            getString(R.string.google_login_failed),
                            false
                        )
                    }
                } catch (e: Exception) {
                    AnalyticsUtils3.trackLoginSignupFailed(
                        "",
                        screenName,
                        "google",
                        "Google Start Intent",
                        e.message,
                        keySource
                    )
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception" + e.message, e)
                    }
                }
            }

            // From the booking summary without BACK_PRESSED, LoginNavigator decides what happens
            // next. Otherwise only RESULT_OK or RESULT_CANCELED is copied to this activity's
            // result before it finishes, and any other code leaves it open.
            112 -> {
                val backPressed = data?.getBooleanExtra("BACK_PRESSED", false) ?: false
                if (keySource == "Bookings Summary Screen" && !backPressed) {
                    LoginNavigator.handleBookingLogin(keySource, this, maintainSession, isPaymentPage, preferences)
                } else if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    setResult(resultCode)
                    finish()
                }
            }

            113 -> {
                setResult(resultCode)
                finish()
            }

            else -> {
                // Results for codes not listed above are passed to the Facebook SDK through
                // facebookLoginHelper's callbackManager.
                facebookLoginHelper?.let {
                    DebugLog.d("l91", "onActivityResult")
                    it.callbackManager.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * The subclass type picks the names: LoginActivity gives "Login Screen" and "Signin_page_",
     * OnBoardActivity or NewOnBoardActivity give "OnBoarding Page" and "onboarding_page_", and any
     * other subclass gives "Register Screen" and "Signup_page_". Example: a Google tap on a
     * register subclass sends "Signup_page_googleplus_button_clicked".
     */
    override fun onClick(v: View) {
        var FAScreenName = ""
        var btnSourceName = ""
        screenName = if (this is LoginActivity) {
            FAScreenName = "Login Page"
            "Login Screen"
        } else if (this is OnBoardActivity || this is NewOnBoardActivity) {
            FAScreenName = "OnBoarding Page"
            "OnBoarding Page"
        } else {
            FAScreenName = "Register Page"
            "Register Screen"
        }
        btnSourceName = if (this is LoginActivity) {
            "Signin_page_"
        } else if (this is OnBoardActivity || this is NewOnBoardActivity) {
            "onboarding_page_"
        } else {
            "Signup_page_"
        }
        val fbEventBundle = android.os.Bundle()
        when (v.id) {
            R.id.btnFbLogin,
            R.id.ivFacebook,
            -> {
                AnalyticsUtils3.trackSimpleEvent("$btnSourceName" + "facebook_button_clicked")
                // Being offline only shows a toast. The label is read on Dispatchers.IO, and the
                // Facebook login below still starts.
                if (!VolleyNetworkManager.isNetworkConnected(this)) {
                    lifecycleScope.launch {
                        UiUtils.showToast(
                            this@SocialLoginActivity,
                            withContext(Dispatchers.IO) { dbHelper!!.getLabel("no_internet") },
                            false
                        )
                    }
                }
                // A Handler with no arguments posts to this thread's looper, so with a zero delay
                // the dismissal runs after this click handler returns.
                Handler().postDelayed({ dismissProgressDialog() }, 0)
                // This holds only after onCreate, which creates the helper.
                val loginHelper = facebookLoginHelper!!
                loginHelper.screenName = screenName
                LoginManager.getInstance().logInWithReadPermissions(
                    loginHelper.activity,
                    Arrays.asList("public_profile", "email")
                )
                logLoginStarted("facebook", screenName)
                if (isPaymentPage) {
                    AnalyticsUtils3.sendGaCategoryLabelAction(
                        "Flow type",
                        "Click Google FB login",
                        "Payment"
                    )
                    val firebaseParams = Bundle()
                    firebaseParams.putString(
                        FirebaseAnalytics.Param.ITEM_NAME,
                        "Payment page FB login"
                    )
                    AnalyticsUtils3.sendFirebaseEvent(
                        firebaseParams,
                        FirebaseAnalytics.Event.SELECT_CONTENT
                    )
                    logButtonClick("facebook", "booking summary")
                } else {
                    fbEventBundle.putString("item_name", "$FAScreenName facebook button click")
                    AnalyticsUtils3.sendFirebaseEvent(
                        fbEventBundle,
                        FirebaseAnalytics.Event.SELECT_CONTENT
                    )
                    logButtonClick("facebook", screenName)
                }
            }

            R.id.btnGoogleLogin,
            R.id.ivGoogle,
            -> {
                AnalyticsUtils3.trackSimpleEvent("$btnSourceName" + "googleplus_button_clicked")
                if (!VolleyNetworkManager.isNetworkConnected(this)) lifecycleScope.launch {
                    UiUtils.showToast(
                        this@SocialLoginActivity,
                        withContext(Dispatchers.IO) { dbHelper!!.getLabel("no_internet") },
                        false
                    )
                }
                Handler().postDelayed({ dismissProgressDialog() }, 0)
                try {
                    // The sign-in intent is started only when the client exists. logLoginStarted
                    // is sent after a successful start, and a throw is tracked as "Google Start
                    // Intent".
                    showWaitDialog(false)
                    val signInIntent = googleSignInClient?.signInIntent
                    if (signInIntent != null) {
                        startActivityForResult(signInIntent, 111)
                        logLoginStarted("google", screenName)
                    }
                } catch (e: Exception) {
                    AnalyticsUtils3.trackLoginSignupFailed(
                        "",
                        screenName,
                        "google",
                        "Google Start Intent",
                        e.message,
                        keySource
                    )
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception" + e.message, e)
                    }
                }
                // The label follows the same three cases as mSource: "Payment" on the payment
                // page, "Onboard" without a maintained session, and "Browse" otherwise.
                if (isPaymentPage) {
                    AnalyticsUtils3.sendGaCategoryLabelAction(
                        "Flow type",
                        "Click Google plus login",
                        "Payment"
                    )
                    logButtonClick("google", "booking summary")
                } else if (!maintainSession) {
                    AnalyticsUtils3.sendGaCategoryLabelAction(
                        "Flow type",
                        "Click Google plus login",
                        "Onboard"
                    )
                    logButtonClick("google", screenName)
                } else {
                    AnalyticsUtils3.sendGaCategoryLabelAction("Flow type", "Click Google plus login", "Browse")
                    logButtonClick("google", screenName)
                }
                fbEventBundle.putString("item_name", "$FAScreenName Google button click")
                AnalyticsUtils3.sendFirebaseEvent(fbEventBundle, FirebaseAnalytics.Event.SELECT_CONTENT)
            }

            R.id.toolbarBtnSkip,
            R.id.iv_back,
            R.id.tvSkip,
            -> {
                AnalyticsUtils3.trackSimpleEvent("$btnSourceName" + "skip_button_clicked")
                // With a maintained session this goes back, which may itself open MainActivity
                // depending on keySource. Otherwise it marks the first launch done and opens
                // MainActivity without finishing this activity.
                if (maintainSession) {
                    onBackPressed()
                } else {
                    if (preferences.isFirstLaunch()) {
                        preferences.setFirstLaunchDone()
                    }
                    goToMainActivity()
                }
                AnalyticsUtils3.sendGaCategoryAction(screenName, "Login page skip button click")
                logButtonClick("skip", screenName)
            }
            R.id.tvPrivacy,
            R.id.tvTAndCPPTxt,
            -> {
                // The privacy and terms screens open only while connected, and the terms screen is
                // asked for with the "tnc" extra set to true. Offline, a toast is shown instead.
                if (VolleyNetworkManager.isNetworkConnected(this)) {
                    startActivity(Intent(this, PrivacyActivity::class.java))
                    logButtonClick("privacy_statement", screenName)
                } else {
                    lifecycleScope.launch {
                        UiUtils.showToast(
                            this@SocialLoginActivity,
                            withContext(Dispatchers.IO) { dbHelper!!.getLabel("no_internet") },
                            false
                        )
                    }
                }
            }
            R.id.tvTAndCTxt,
            R.id.tvTnC,
            -> {
                if (VolleyNetworkManager.isNetworkConnected(this)) {
                    val intent = Intent(this, PrivacyActivity::class.java)
                    intent.putExtra("tnc", true)
                    startActivity(intent)
                    logButtonClick("t_and_c", screenName)
                } else {
                    lifecycleScope.launch {
                        UiUtils.showToast(
                            this@SocialLoginActivity,
                            withContext(Dispatchers.IO) { dbHelper!!.getLabel("no_internet") },
                            false
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pref = preferences.prefs
        // finish() does not end onCreate here. The setup below still runs, and the activity closes
        // afterwards.
        if (pref.getBoolean("PREF_BLOCK_ROOT", false) && AppUtilities.isRooted()) {
            finish()
        }
        if (preferences.prefs.getBoolean(
                "PREF_BLOCK_EMULATOR",
                false
            ) && AppUtilities.isEmulator()
        ) finish()

        loyaltyViewModel = ViewModelProvider(this).get(LoyaltyViewModel::class.java)

        // Only layouts of subclasses other than these three are expected to contain these ids. For
        // those subclasses, a missing id makes the cast throw.
        if (this !is NewOnBoardActivity
            && this !is VerifyOtpActivity
            && this !is SetUpProfileActivity
        ) {
            mTxtOr = findViewById(R.id.txt_or)

            (findCachedViewById(ViewIds.tvSignUp2) as TextView).setOnClickListener(
                this
            )
            (findCachedViewById(ViewIds.tvTAndCPPTxt) as TextView).setOnClickListener(
                this
            )
            (findCachedViewById(ViewIds.tvTAndCTxt) as TextView).setOnClickListener(
                this
            )
            (findCachedViewById(ViewIds2.toolbarBtnSkip) as Button).setOnClickListener(
                this
            )
            (findCachedViewById(ViewIds.btnFbLogin) as LinearLayout).setOnClickListener(
                this
            )
            (findCachedViewById(ViewIds.btnGoogleLogin) as LinearLayout).setOnClickListener(
                this
            )

            // The " and " label is read on Dispatchers.IO and wrapped in spaces, then set on the
            // main thread.
            lifecycleScope.launch {
                val andTextView = findCachedViewById(ViewIds2.tvAndTxt) as TextView
                andTextView.text = withContext(Dispatchers.IO) { " " + dbHelper!!.getLabel("su_and") + " " }
            }
        }

        if (this !is NewOnBoardActivity
            && this !is VerifyOtpActivity
            && this !is SetUpProfileActivity
        ) {
            (findCachedViewById(ViewIds.tvSignUp2) as TextView).paintFlags =
                (findCachedViewById(ViewIds.tvSignUp2) as TextView).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            (findCachedViewById(ViewIds.tvTAndCTxt) as TextView).paintFlags =
                (findCachedViewById(ViewIds.tvTAndCTxt) as TextView).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            (findCachedViewById(ViewIds.tvTAndCPPTxt) as TextView).paintFlags =
                (findCachedViewById(ViewIds.tvTAndCPPTxt) as TextView).paintFlags or Paint.UNDERLINE_TEXT_FLAG

            (findCachedViewById(ViewIds2.toolbarBtnSkip) as Button).visibility = View.VISIBLE
        }

        // Each flag changes only when its extra is present, so a missing extra keeps the default
        // false or "". mSource is computed after the flags so that it sees their values.
        intent?.apply {
            if (hasExtra("param_maintain_session")) {
                maintainSession = getBooleanExtra("param_maintain_session", false)
            }
            if (hasExtra("param_payment_page")) {
                isPaymentPage = getBooleanExtra("param_payment_page", false)
            }
            if (hasExtra("param_from_deep_link")) {
                fromDeepLink = getBooleanExtra("param_from_deep_link", false)
            }
            if (hasExtra("param_from_rc_reward")) {
                getBooleanExtra("param_from_rc_reward", false)
            }
            if (hasExtra("screen_source")) {
                sourceScreen = getStringExtra("screen_source") ?: ""
            }
            mSource = if (isPaymentPage) "check out" else if (!maintainSession) "onboarding" else "browsing"
            keySource = if (hasExtra("key-source")) {
                getStringExtra("key-source")!!
            } else {
                "Login Screen"
            }
        }

        facebookLoginHelper = FacebookProfileHandler(this, this)
        try {
            // Asks Google for an ID token and the email. That ID token is what
            // handleGoogleSignInAccount sends as the access token.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(decode(AppSK.keys.getGsignInOa()))
                .requestEmail()
                .build()
            googleSignInClient = GoogleSignIn.getClient(this, gso)
        } catch (ex: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception" + ex.message, ex)
            }
        }
    }

    /**
     * The event name comes from screenName: "Login Screen" and "OnBoarding Page" give "Login
     * Started", and "Register Screen" gives "Signup Started". Any other value leaves the name "",
     * and the event is still sent.
     */
    fun logLoginStarted(type: String, screenName: String) {
        var uaName = ""
        val eventValues = HashMap<String, String>()
        eventValues["type"] = type
        eventValues["source"] = sourceScreen ?: ""
        when (screenName) {
            "Login Screen", "OnBoarding Page" -> {
                uaName = "Login Started"
            }
            "Register Screen" -> {
                uaName = "Signup Started"
            }
        }
        if (preferences.isAbOnBoarding()) {
            eventValues["onboarding_abtest"] = "B"
        } else {
            eventValues["onboarding_abtest"] = "A"
        }

        AnalyticsUtils3.trackCleverTapEvent(uaName, eventValues)
    }

    /**
     * Unlike the String overload, this only dismisses the dialog and marks the login as failed. It
     * shows no toast and does not log out of Facebook.
     */
    override fun onError(error: ErrorModel?) {
        dismissProgressDialog()
        preferences.setLoginSucceeded(false)
    }

    /**
     * After the default back handling, MainActivity opens for the listed sources, including an
     * empty keySource. Example: "Profile Screen" opens MainActivity, while "Bookings Summary
     * Screen" only goes back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (keySource == "Splash Screen" || keySource == "" || keySource == "Onboarding Screen" || keySource == "Change Password Screen" || keySource == "Auth Error" || keySource == "Profile Screen") {
            goToMainActivity()
        }
    }

    /**
     * Uses the same subclass exclusion as onCreate. Each view gets the label stored under its key,
     * and the " and " label is reloaded off the main thread.
     */
    override fun refreshLabels(isFromApi: Boolean) {
        if (this !is NewOnBoardActivity
            && this !is VerifyOtpActivity
            && this !is SetUpProfileActivity
        ) {
            dbHelper!!.setTextLabel(findCachedViewById(ViewIds2.toolbarBtnSkip) as Button, "hm_skip")
            dbHelper!!.setTextLabel(findCachedViewById(ViewIds.tvTAndCMsg) as TextView, "lbl_signing_in_register_account")
            dbHelper!!.setTextLabel(findCachedViewById(ViewIds.tvTAndCTxt) as TextView, "rc_term_condition")
            dbHelper!!.setTextLabel(findCachedViewById(ViewIds.tvTAndCPPTxt) as TextView, "lbl_privacy_statement")

            lifecycleScope.launch {
                val andTextView = findCachedViewById(ViewIds2.tvAndTxt) as TextView
                andTextView.text = withContext(Dispatchers.IO) { " " + dbHelper!!.getLabel("su_and") + " " }
            }
        }
    }


    /**
     * Sends btnType as Purpose. "Login Screen", "OnBoarding Page" and "Register Screen" pick the
     * event name, and any other screenName sends an empty name.
     */
    fun logButtonClick(btnType: String, screenName: String) {
        var eventName = ""
        val eventValues = HashMap<String, String>()
        eventValues["Purpose"] = btnType
        eventValues["source"] = sourceScreen ?: ""
        when (screenName) {
            "Login Screen" -> {
                eventName = "signinpage_button_clicked"
            }
            "OnBoarding Page" -> {
                eventName = "onboardingpage_button_clicked"
            }
            "Register Screen" -> {
                eventName = "signuppage_button_clicked"
            }
        }
        eventValues["onboarding_abtest"] = if (preferences.isAbOnBoarding()) "B" else "A"

        AnalyticsUtils3.trackCleverTapEvent(eventName, eventValues)
    }

    /**
     * Combines the activity's Job with Dispatchers.Main, so a launch without a dispatcher runs on
     * the main thread and ends when onDestroy cancels the Job.
     */
    final override val coroutineContext: CoroutineContext
        get() = coroutineScope + Dispatchers.Main

    // Looks a view up once and keeps it for later calls
    open fun findCachedViewById(id: Int): View? {
        // A null result is not cached, so a view missing now is searched again on the next call.
        // Callers cast the result with "as", so a missing view makes that cast throw.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

}
