/*
 * Collects written suggestions after a negative experience answer and sends them to the bookings
 * API. Tapping submit builds a JSON body with the booking id, the typed text, an email and the app
 * version. The body goes through AppUtil.encryptAndEncode with the temporary data from
 * preferences, and a FeedbackRatingController executes the request. Every button dismisses the
 * dialog, and one analytics event names the choice.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.model.LoginUserModel;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AnalyticsUtils3;
import unnamed.ApiRequest3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.BookingSessionHolder;
import unnamed.ErrorLogger2;
import unnamed.FeedbackRatingController;
import unnamed.Logger3;

public class FeedbackServiceImprovementDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public EditText feedbackInput;
    public Button submitButton, laterButton;
    public TextView messageView;
    /**
     * Set by FeedbackDialogFragment before the dialog is shown and sent as booking_id; it stays
     * null if the caller never sets it.
     */
    public String bookingId;

    public FeedbackServiceImprovementDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public final void refreshLabels(boolean fromLocalizer) {
        messageView.setText(localizer.getLabel("fe_help_us"));
        feedbackInput.setHint(localizer.getLabel("fe_suggestions"));
        submitButton.setText(localizer.getLabel("fe_submit"));
        laterButton.setText(localizer.getLabel("fe_later"));
    }


    @Override
    public final void onClick(View v) {
        HashMap<String, Object> props = new HashMap<>();
        switch (v.getId()) {
            case R.id.btn_close:
                props.put("Response", "Close");
                dismiss();
                break;
            case R.id.btn_positive:
                FeedbackRatingController feedbackRatingController = new FeedbackRatingController(getContext());
                feedbackRatingController.callbacks = null;
                String feedbackBookingId = bookingId;
                // The text is read exactly as typed, so an empty field still sends an empty
                // feedback string.
                String feedback = feedbackInput.getText().toString();
                // The controller's context is used for the preference lookups below, both for the
                // encryption data and for the crash-reporting check.
                Context context = feedbackRatingController.context;
                Logger3.debug("FeedbackController", "submitFeedback");
                Uri.Builder builder = Uri.parse("https://m-bookings.example/api/v16/submit_feedback").buildUpon();
                ApiRequest3 request = new ApiRequest3(42, 1, builder.build().toString());
                try {
                    JSONObject params = new JSONObject();
                    params.put("booking_id", feedbackBookingId);
                    params.put("feedback", feedback);
                    LoginUserModel user = feedbackRatingController.userSessionManager.getLoginUser();
                    // The logged-in user's email is sent when the login model holds a user;
                    // otherwise the guest email stored in the booking session is used.
                    if (user != null && user.getUser() != null) {
                        params.put("user_email", user.getEmail());
                    } else {
                        params.put("user_email", BookingSessionHolder.getInstance().getBookingSessionModel().mGuestEmail);
                    }
                    params.put("app_version", "2.1.1");
                    // If building or encrypting the body throws, the error is logged when crash
                    // reporting is enabled. The request below still executes, without a data
                    // parameter.
                    request.addParam(AppUtil.encryptAndEncode(params.toString(), AppPreferences.getInstance(context).getTmpData()), "data");
                } catch (Exception e) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(feedbackRatingController), e.getMessage(), e);
                    }
                }
                // The dialog is dismissed right after this call, and nothing here reads the
                // response.
                feedbackRatingController.executeWithVerificationKey(request);

                props.put("Response", "Submit");
                dismiss();
                break;
            case R.id.btn_negative:
                props.put("Response", "Later");
                dismiss();
                break;
        }
        AnalyticsUtils3.trackCleverTapEvent("afterbookingexperience_notgreat", props);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_feedback_improve_services, container, false);
        ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(this);
        messageView = view.findViewById(R.id.txt_feedback_message);
        feedbackInput = view.findViewById(R.id.et_suggestions);
        // Submit and later use the shared positive and negative ids, which onClick maps to
        // "Submit" and "Later".
        submitButton = view.findViewById(R.id.btn_positive);
        submitButton.setOnClickListener(this);
        laterButton = view.findViewById(R.id.btn_negative);
        laterButton.setOnClickListener(this);
        return view;
    }
}
