/*
 * Handles each state of a payment request result for a PrePaymentBaseActivity. Loading shows a
 * dialog, while an error dismisses it and shows the payment-failed dialog. Success decrypts and
 * parses a booking confirmation, and the parsed model chooses which task is posted through the
 * shared view model's runOnUi: a redirect, membership success, gift card success or booking
 * success. Member login and the gift card flow are read from their LiveData values at the moment
 * the result arrives. A missing, empty or unparseable payload posts errorOccurredKey as an error
 * instead.
 */
package unnamed

import com.loopj.android.airbrake.AirbrakeNotifier
import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelBookingConfirmationModel
import com.belmelio.app.model.PaymentDataModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException

class PrePaymentResultHandler(val activity: PrePaymentBaseActivity) : (Resource<*>) -> Unit {
    override fun invoke(cf: Resource<*>) {
        when (cf) {
            is Resource.Error -> {
                activity.loadingDialog?.dismiss()

                // A failure without its own error shows the view model's defaultErrorMessage instead.
                val error = cf.error.error ?: activity.pnSharedViewModel.defaultErrorMessage
                PrePaymentBaseActivity.showPaymentFailedDialog(activity, error)

                activity.pnSharedViewModel.trackPaymentFailedEvent()
            }
            Resource.Loading -> {
                PrePaymentBaseActivity.showLoadingDialog(activity, activity.pnSharedViewModel.loadingMessage)
            }
            is Resource.Success<*> -> {
                activity.loadingDialog?.dismiss()
                val pnSharedViewModel = activity.pnSharedViewModel
                val response = cf.data as DataModelResponse?
                val sharedPrefs = pnSharedViewModel.pref
                var model: HotelBookingConfirmationModel? = null
                // A null response or an empty data string skips decryption and leaves model null,
                // so the postError branch below runs.
                if (response != null && !TextUtils.isEmpty(response.data)) {
                    try {
                        // The payload is encrypted with the temporary key kept in the preferences
                        val decryptedData = AppUtil.decryptAndDecode(response.data, sharedPrefs.getTmpData())
                        model = Gson().fromJson(decryptedData, HotelBookingConfirmationModel::class.java)
                    } catch (e: Exception) {
                        // The raw exception and a PaymentException wrapping its message are logged
                        // separately, and both are gated on the same Crashlytics preference.
                        if (sharedPrefs.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(e, AppUtil.classTag(pnSharedViewModel))
                        }
                        if (sharedPrefs.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(pnSharedViewModel))
                        }
                        // Airbrake reporting is switched on by the string "true" in airbrakeKey,
                        // compared ignoring case.
                        if (pnSharedViewModel.airbrakeKey.equals("true", ignoreCase = true)) {
                            ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
                        }
                    }
                }
                if (model == null) {
                    pnSharedViewModel.postError(pnSharedViewModel.errorOccurredKey)
                } else {
                    // The guest user id is saved only when the session is not logged in and the
                    // model carries a user.
                    if (!sharedPrefs.isLoggedIn && model.user != null) {
                        val guestUserId = model.user.userId
                        pnSharedViewModel.saveGuestUserId(guestUserId)

                    }

                    // A null LiveData value counts as not logged in.
                    val isMemberLogin: Boolean =
                        pnSharedViewModel.memberLoggedInLiveData.value == true

                    if (isMemberLogin) {
                        val memberId: String? = model.mMemberId
                        // A null member id leaves both the view model and the preferences
                        // unchanged.
                        if (null != memberId) {
                            pnSharedViewModel.setMemberId(memberId)
                            sharedPrefs.setMemberId(memberId)
                        }
                        // For members, a redirect takes priority over the membership success
                        // screen, and the redirect URL is wrapped in a PaymentDataModel as
                        // mTargetUrl.
                        if (model.redirectFlag) {
                            val urlToNavigate = model.redirectUrl
                            val paymentDataModel = PaymentDataModel()
                            paymentDataModel.mTargetUrl = urlToNavigate
                            pnSharedViewModel.runOnUi(
                                OpenPaymentRedirectTask(
                                    pnSharedViewModel,
                                    paymentDataModel
                                )
                            )
                        } else {
                            pnSharedViewModel.runOnUi(
                                OpenMembershipSuccessTask(
                                    pnSharedViewModel
                                )
                            )
                        }
                    } else {
                        // For non-members, the gift card flow wins over any redirect flag; both
                        // the gift card and booking success tasks get an empty string argument.
                        if (pnSharedViewModel.giftCardFlowLiveData.value == true) {
                            pnSharedViewModel.runOnUi(
                                OpenGiftCardSuccessTask(
                                    pnSharedViewModel, ""
                                )
                            )
                        } else {
                            if (model.redirectFlag) {
                                val urlToNavigate = model.redirectUrl
                                val paymentDataModel = PaymentDataModel()
                                paymentDataModel.mTargetUrl = urlToNavigate
                                pnSharedViewModel.runOnUi(
                                    OpenPaymentRedirectTask(
                                        pnSharedViewModel,
                                        paymentDataModel
                                    )
                                )
                            } else {
                                pnSharedViewModel.runOnUi(
                                    OpenBookingSuccessTask(
                                        pnSharedViewModel, ""
                                    )
                                )

                            }
                        }
                    }
                }
            }
        }
    }
}
