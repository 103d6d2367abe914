/*
 * Reacts to each state of a phone-verification request on the pre-payment screen: it shows or
 * dismisses the loading dialog, routes errors to the shared view model, and on success decrypts
 * the payload into a CheckPhoneVerificationModel. A verified phone refreshes the screen, first
 * storing the booking session's number for a logged-in user. An unverified one tracks OTP start
 * and opens an OtpVerificationDialogFragment. As a function object, it can be passed wherever a
 * (Resource<Any>) -> Unit observer is expected.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.model.CheckPhoneVerificationModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.fragment.dialog.OtpVerificationDialogFragment
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PhoneVerificationHandler(private val activity: PrePaymentBaseActivity) : (Resource<Any>) -> Unit {
    override fun invoke(response: Resource<Any>) {
        when (response) {
            is Resource.Error -> {
                // The error goes to the shared view model's price-error handling before the dialog
                // closes.
                activity.pnSharedViewModel.handlePriceError(response.error)
                activity.loadingDialog?.dismiss()
            }

            // Loading shows the dialog with the shared view model's message, and both Error and
            // Success dismiss it.
            Resource.Loading -> PrePaymentBaseActivity.showLoadingDialog(activity, activity.pnSharedViewModel.loadingMessage)

            is Resource.Success -> {
                activity.loadingDialog?.dismiss()
                // The cast requires success data to be a DataModelResponse, or it throws.
                val dataModelResponse = response.data as DataModelResponse
                // An empty payload gives a null model, and then nothing else happens after the
                // dialog closes.
                val checkPhoneVeficationModel = if (TextUtils.isEmpty(dataModelResponse.data)) {
                    null
                } else {
                    try {
                        // The payload is decrypted with the temporary data held in preferences,
                        // then parsed as JSON into the verification model.
                        Gson().fromJson(
                            AppUtil.decryptAndDecode(dataModelResponse.data, activity.mPref.getTmpData()),
                            CheckPhoneVerificationModel::class.java
                        )
                    } catch (e: Exception) {
                        // A decrypt or parse failure is logged only when Crashlytics is enabled,
                        // and it yields null, so no refresh or OTP dialog follows.
                        if (activity.mPref?.isCrashlyticsEnabled() == true) {
                            ErrorLogger2.logException(e, AppUtil.classTag(activity))
                        }
                        null
                    }
                }

                if (checkPhoneVeficationModel != null) {
                    if (checkPhoneVeficationModel.mIsPhoneVerified) {
                        // For a logged-in user the stored phone drops the leading plus, e.g.
                        // "+6281234" is stored as "6281234".
                        if (activity.mPref.isLoggedIn) {
                            var phone: String? = BookingSessionHolder.getInstance().getBookingSessionModel().mCompletePhoneNumber
                            if (!TextUtils.isEmpty(phone)) {
                                if (phone!!.startsWith("+")) {
                                    // replace strips every "+" in the number, not only a leading
                                    // one.
                                    phone = phone.replace("+", "")
                                }
                            }
                            activity.mPref.updateUserPhone(phone)
                        }
                        // The screen refreshes for guests as well as logged-in users once the
                        // phone is verified.
                        activity.onRefresh()
                    } else {
                        AnalyticsUtils3.trackOtpInitiated("", "", false)
                        if (!checkPhoneVeficationModel.mIsPhoneVerified) {
                            // A logged-in user passes "2" as the channel, a guest passes "1"
                            // (as AccountChangeNumberDialogFragment.sendVerificationCode).
                            val from: String = if (activity.mPref.isLoggedIn) "2" else "1"
                            val bookingSession = BookingSessionHolder.getInstance().getBookingSessionModel()

                            // The dialog gets the booking session's phone and email plus the
                            // response's request id and resend time, and the remaining arguments
                            // are fixed.
                            val otpVerificationDialogFragment = OtpVerificationDialogFragment.newInstance(
                                bookingSession.mCompletePhoneNumber, checkPhoneVeficationModel.mRequestId,
                                bookingSession.mGuestEmail, checkPhoneVeficationModel.resendTimeInSeconds,
                                from, "-1", false, "", ""
                            )
                            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                            fragmentTransaction.add(otpVerificationDialogFragment, "OtpVerificationDialogFragment")
                            // The dialog is added by tag through a plain fragment transaction
                            // rather than shown through DialogFragment.show.
                            fragmentTransaction.commit()
                        } else {
                            UiUtils.showInfoDialog(activity, activity.dbHelper.getLabel("pm_number_already_verified"))
                        }
                    }
                }
            }
        }
    }
}
