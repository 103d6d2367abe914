/*
 * Shows a dialog where the user enters an SMS code to verify a phone number, with a resend button
 * that stays disabled behind a countdown. The fragment's arguments fill the request id, phone,
 * email, flags and timer fields when the view is built, and onViewCreated starts the first
 * countdown. Verify and resend both go through NumberChangeRequest with this fragment as the
 * callback target. Replies come back to onSuccess or onError keyed by request id 51 or 63. A 51
 * reply can replace the request id and timer and restart the countdown; a 63 reply stores the
 * phone and closes the dialog.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.gson.Gson;
import com.belmelio.app.R;
import com.belmelio.app.model.CheckPhoneVerificationModel;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.model.LoginUserModel;
import com.belmelio.app.network.ErrorModel;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.widget.OtpView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.NumberChangeRequest;
import unnamed.UiUtils;

public class OtpVerificationDialogFragment extends BaseDialogFragment implements View.OnClickListener {

  public static final int DEFAULT_FLAG = 0;

  public TextView titleText, sentToText, fillCodeText;
  public OtpView otpView;
  public Button verifyButton, resendButton;
  public CountDownTimer resendTimer;
  public String timerSeconds, otpRequestId, phoneNumber, email, source, phoneFlag, emailFlag, sourceKey;
  /**
   * Stays null until the asynchronous reCAPTCHA client setup in onCreate succeeds. While it is
   * null, a resend without bypass sends nothing.
   */
  public RecaptchaTasksClient mRecaptchaClient = null;
  /**
   * isResend becomes true on the first resend tap and is never cleared. Every later analytics
   * event from this dialog reports a resend.
   */
  public boolean fromKk, isResend;

  /**
   * Every value is stored as a fragment argument and read back in onCreateView. The resend time is
   * kept as a string and parsed only when a countdown starts.
   */
  public static OtpVerificationDialogFragment newInstance(String phoneNumber, String otpRequestId, String email, String resendTimeInSeconds, String emailFlag, String phoneFlag, boolean fromKk, String sourceKey, String source) {

    Bundle args = new Bundle();
    args.putString("key_phone_number", phoneNumber);
    args.putString("key_otp_request_id", otpRequestId);
    args.putString("key_email", email);
    args.putString("key_timer", resendTimeInSeconds);
    args.putString("KEY_PHONE_FLAG", phoneFlag);
    args.putString("KEY_EMAIL_FLAG", emailFlag);
    args.putBoolean("KEY_FROM_KK", fromKk);
    args.putString("key-source", sourceKey);
    args.putString("source", source);
    OtpVerificationDialogFragment fragment = new OtpVerificationDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getActivity() != null) {
      // The stored site key is decrypted before use. Any exception here is only logged, and only
      // when Crashlytics is enabled; mRecaptchaClient then stays null.
      String siteKey = AppPreferences.getInstance(activity).getRek();
      String decryptedSiteKey;
      try {
        decryptedSiteKey = AppUtil.decryptWithPassword(siteKey, "2.1.1".getBytes());
        if (decryptedSiteKey != null) {
          // The client is delivered later through the success listener. The failure listener does
          // nothing, so mRecaptchaClient simply stays null on failure.
          Recaptcha.getTasksClient(getActivity().getApplication(), decryptedSiteKey)
                  .addOnSuccessListener(getActivity(), client -> mRecaptchaClient = client)
                  .addOnFailureListener(getActivity(), e -> { });

        }
      } catch (Exception e) {
        if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
          ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
        }
      }
    }
  }

  public void verifyAppByResendOtp(String captchaToken) {
    // Sends the OTP again with the current request id and flags. An empty captchaToken is used on
    // the bypass path.
    new NumberChangeRequest(this).sendOtp(emailFlag, phoneFlag, fromKk, true, false, otpRequestId, source, captchaToken);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_account_verify_number, container, false);
    titleText = view.findViewById(R.id.txt_title);
    sentToText = view.findViewById(R.id.txt_sms_sent_to);
    fillCodeText = view.findViewById(R.id.txt_fill_code);
    otpView = view.findViewById(R.id.view_otp);
    verifyButton = view.findViewById(R.id.btn_verify);
    verifyButton.setOnClickListener(this);
    resendButton = view.findViewById(R.id.btn_send_code_again);
    resendButton.setOnClickListener(this);
    View closeBtn = view.findViewById(R.id.btn_close);
    closeBtn.setOnClickListener(this);
    TextView phoneNumberText = view.findViewById(R.id.txt_phone_number);
    Bundle args = getArguments();

    if (args != null) {
      otpRequestId = args.getString("key_otp_request_id");
      phoneNumber = args.getString("key_phone_number");
      email = args.getString("key_email");
      timerSeconds = args.getString("key_timer");
      phoneNumberText.setText(phoneNumber);
      emailFlag = args.getString("KEY_EMAIL_FLAG");
      phoneFlag = args.getString("KEY_PHONE_FLAG");
      sourceKey = args.getString("key-source");
      fromKk = args.getBoolean("KEY_FROM_KK", false);
      source = args.getString("source");
      // Values are copied into fields. The bundle is kept so that a recreated view or fragment
      // reads the same values again.
    }

    return view;
  }

  @Override
  public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Starts the first countdown, so resend stays disabled until timerSeconds has elapsed.
    startResendCountdown();
  }


  @Override
  public void onSuccess(ApiResponse apiResponse) {
    // The progress indicator is dismissed before dispatching, so it closes for every request id,
    // including ones not handled below.
    dismissProgress();
    switch (apiResponse.requestId) {
      case 51: {
        DataModelResponse response = (DataModelResponse) apiResponse.data;
        CheckPhoneVerificationModel checkPhoneVerificationModel = null;
        // The payload is decrypted and parsed only when it is non-empty. A failed decrypt or parse
        // leaves the model null, so the countdown is not restarted, but the OTP-initiated event is
        // still tracked.
        if (response != null && !TextUtils.isEmpty(response.data)) {
          try {
            String decrypt = AppUtil.decryptAndDecode(response.data, appConfig.getTmpData());
            Gson gson = new Gson();
            checkPhoneVerificationModel = gson.fromJson(decrypt, CheckPhoneVerificationModel.class);
          } catch (Exception e) {
            if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
              new ErrorLogger2();
              ErrorLogger2.logException(e, AppUtil.classTag(this));
            }
            checkPhoneVerificationModel = null;
          }
        }
        AnalyticsUtils3.trackOtpInitiated(sourceKey, "", isResend);
        // When the number is not yet verified, the server's timer and request id replace the old
        // ones. A later verify then sends the new id, and the countdown restarts with the new
        // duration.
        if (checkPhoneVerificationModel != null && !checkPhoneVerificationModel.mIsPhoneVerified) {
          try {
            timerSeconds = checkPhoneVerificationModel.resendTimeInSeconds;
            otpRequestId = checkPhoneVerificationModel.mRequestId;
            startResendCountdown();
          } catch (Exception e) {
            if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
              ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
          }
        }
      }
      break;
      case 63: {
        // Code accepted: the stored phone is updated, and then analytics events are tracked.
        appConfig.updateUserPhone(phoneNumber);
        HashMap<String, Object> data = new HashMap<>();
        data.put("phone", phoneNumber);
        AnalyticsUtils3.trackOtpVerified(sourceKey, "sms", isResend);
        AnalyticsUtils3.trackCleverTapEvent("profilepage_number_verified", data);
        try {
          Activity activity = getActivity();
          // The host is refreshed and the dialog dismissed only when the activity is a
          // BaseActivity that is not finishing. Otherwise the dialog stays open.
          if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
            ((BaseActivity) activity).onRefresh();
            dismiss();
          }
        } catch (Exception e) {
          if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
          }
        }

      }
      break;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_close:
        try {
          Activity activity = getActivity();
          // The order is onPostLoad, then dismiss, then onPreLoad. onPreLoad below still runs when
          // the fragment is detached or being removed, as long as the activity is alive.
          if (activity != null && !isDetached() && !isRemoving() && !activity.isFinishing()) {
            try {
              Activity currentActivity = getActivity();
              if (currentActivity != null && !currentActivity.isFinishing() && currentActivity instanceof BaseActivity) {
                ((BaseActivity) currentActivity).onPostLoad();
              }
            } catch (Exception e) {
              if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
              }
            }
            dismiss();
          }
          if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
            ((BaseActivity) activity).onPreLoad();
          }
        } catch (Exception e) {
          if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
          }
        }
        break;
      case R.id.btn_verify:
        // An incomplete code returns silently, without showing progress or sending a request.
        if (!otpView.isOtpComplete()) {
          return;
        }
        UiUtils.hideKeyboard(getActivity(), otpView);
        showProgress("", true);
        LoginUserModel user = appConfig.getLoginUser();
        // When a logged-in user is present, that user's email is sent in place of the email passed
        // in the arguments.
        if (user != null && user.getUser() != null) {
          new NumberChangeRequest(this).verifyOtp(otpRequestId, otpView.getOtp(), user.getEmail(), phoneNumber);
        } else {
          new NumberChangeRequest(this).verifyOtp(otpRequestId, otpView.getOtp(), email, phoneNumber);
        }
        break;
      case R.id.btn_send_code_again:
        UiUtils.hideKeyboard(getActivity(), otpView);
        showProgress("", true);
        // Set before the request is sent, so the analytics event in the 51 reply already counts
        // this as a resend.
        isResend = true;
        // The bypass flag skips reCAPTCHA entirely and sends an empty token.
        if (appConfig.isBypassRec()) {
          verifyAppByResendOtp("");
        } else if (mRecaptchaClient != null && getActivity() != null) {
          showProgress("", false);
          // The token from the custom verifyPhoneNumber action is passed to the resend request. If
          // the task fails, only the progress indicator is dismissed.
          mRecaptchaClient
                  .executeTask(RecaptchaAction.custom("verifyPhoneNumber"))
                  .addOnSuccessListener(
                          getActivity(),
                          token -> verifyAppByResendOtp(token))
                  .addOnFailureListener(getActivity(), e -> dismissProgress());
        } else {
          if (appConfig.isBypassRec()) {
            verifyAppByResendOtp("");
            return;
          }
          // No client is available yet: the progress indicator is dismissed and no request is
          // sent.
          dismissProgress();
        }
        break;
    }
  }

  /**
   * Disables resend, then runs a single countdown over timerSeconds. Cancelling the previous timer
   * keeps two timers from updating the button at once.
   */
  public void startResendCountdown() {
    resendButton.setEnabled(false);
    resendButton.setBackgroundResource(R.drawable.selector_rounded_btn_disabled);
    final String resendLabel = localizer.getLabel("sh_send_code_again");
    if (resendTimer != null) {
      resendTimer.cancel();
    }
    long timer;
    try {
      // Converts seconds to milliseconds. For example, "90" gives 90000 ms. A null or non-numeric
      // value falls back to 360000 ms, which is six minutes.
      timer = Long.parseLong(timerSeconds) * 1000;
    } catch (Exception e) {
      if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
      }
      timer = 360000;
    }

    resendTimer = new CountDownTimer(timer, 1000) {

      @Override
      public void onTick(long l) {
        // Shows the minutes and seconds left, dropping whole hours. For example, 95000 ms gives 1
        // minute and 95 − 60 = 35 seconds, shown as "(01:35)". 3700000 ms gives 61 − 60 = 1 minute
        // and 3700 − 3660 = 40 seconds, shown as "(01:40)".
        resendButton.setText(
                TextUtils.concat(
                        resendLabel,
                        " ",
                        "(", (getTwoDigitText(TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS
                                .toMinutes(TimeUnit.MILLISECONDS.toHours(l)))),
                        ":", getTwoDigitText(TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES
                                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))), ")"));
      }

      @Override
      public void onFinish() {
        // Re-enables resend and restores the plain label once the time runs out.
        resendButton.setBackgroundResource(R.drawable.selector_rounded_white_btn_with_border);
        resendButton.setText(resendLabel);
        resendButton.setEnabled(true);
      }
    }.start();
  }

  @Override
  public void onDestroyView() {
    // Stops ticks that would otherwise keep writing to the button of a destroyed view.
    if (resendTimer != null) {
      resendTimer.cancel();
    }
    super.onDestroyView();
  }

  private String getTwoDigitText(long l) {
    // Zero-pads values to two digits. For example, 5 becomes "05".
    return String.format("%02d", l);
  }

  @Override
  public void onError(ErrorModel errorModel) {
    dismissProgress();
    // Both request types show the server message in a dialog. Errors for other ids only dismiss
    // the progress indicator.
    switch (errorModel.getRequestId()) {
      case 63:
      case 51:
        UiUtils.showInfoDialog(activity, errorModel.getErrorMsg());
        break;
    }
  }

  @Override
  public void refreshLabels(boolean refresh) {
    // The resend button's label is not set here, because the countdown sets it.
    localizer.setTextLabel(titleText, "sh_verify_number");
    localizer.setTextLabel(sentToText, "sh_sms_sent_to");
    localizer.setTextLabel(fillCodeText, "sh_fill_code");
    localizer.setTextLabel(verifyButton, "pm_verify");

  }

}
