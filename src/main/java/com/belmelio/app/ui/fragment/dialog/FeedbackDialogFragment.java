/*
 * Asks the user after a booking whether the experience was great, then routes the answer.
 * onCreateView wires the close, positive and negative controls and clears the booking session's
 * created flag, club-membership flag and feedback booking id. A positive answer submits the rating
 * for bookingId as "true" and opens FeedbackRatingDialogFragment. A negative answer submits
 * "false" and opens FeedbackServiceImprovementDialogFragment with the same bookingId, and each
 * click ends with one analytics event carrying the chosen response.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmelio.app.R;
import com.belmelio.app.model.BookingSessionModel;

import java.util.HashMap;

import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;
import unnamed.BookingSessionHolder;
import unnamed.ErrorLogger2;
import unnamed.FeedbackRatingController;
import unnamed.UiUtils;

public class FeedbackDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public TextView messageView;
    public Button positiveButton, negativeButton;
    /**
     * The caller must set this before a button is tapped; it goes to submitRating and is forwarded
     * to the improvement dialog.
     */
    public String bookingId;

    public FeedbackDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public final void refreshLabels(boolean fromLocalizer) {
        // Relies on onCreateView having assigned these views; the base onStart guarantees that
        // order.
        messageView.setText(localizer.getLabel("fe_booking_exp"));
        positiveButton.setText(localizer.getLabel("fe_great"));
        negativeButton.setText(localizer.getLabel("fe_not_great"));
    }

    @Override
    public final void onClick(View v) {
        HashMap<String, Object> props = new HashMap<>();
        switch (v.getId()) {
            case R.id.btn_close:
                props.put("Response", "Close");
                // Uses dismissAllowingStateLoss, guarded by UiUtils.isFragmentAlive, so closing
                // does not throw when the state has already been saved.
                if (UiUtils.isFragmentAlive(this)) {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.btn_positive:
                FeedbackRatingController feedbackRatingController = new FeedbackRatingController(getContext());
                // The rating is submitted with callbacks left null before the next dialog opens;
                // nothing in this method reads its outcome.
                feedbackRatingController.callbacks = null;
                feedbackRatingController.submitRating(bookingId,"true");

                try {
                    final FeedbackRatingDialogFragment feedbackRatingFragment = new FeedbackRatingDialogFragment();
                    // The follow-up dialog is shown on this fragment's manager before this one is
                    // dismissed. If show throws, the Response entry is never added, and the event
                    // below is sent without it.
                    if (getFragmentManager() != null) {
                        feedbackRatingFragment.show(getFragmentManager(), "Feedback Rating");
                    }
                    props.put("Response", "Great");
                    // dismiss is called only while the fragment is still added and not detached.
                    if (isAdded() && !isDetached()) {
                        dismiss();
                    }
                } catch (Exception e) {
                    if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                break;
            case R.id.btn_negative:
                FeedbackRatingController feedbackRatingController2 = new FeedbackRatingController(getContext());
                feedbackRatingController2.callbacks = null;
                feedbackRatingController2.submitRating(bookingId,"false");

                try {
                    FeedbackServiceImprovementDialogFragment feedbackServiceImprovementDialogFragment = new FeedbackServiceImprovementDialogFragment();
                    // The booking id is copied onto the new dialog's public field, because that
                    // dialog is created with its empty constructor and receives no arguments
                    // bundle.
                    feedbackServiceImprovementDialogFragment.bookingId = bookingId;
                    if (getFragmentManager() != null) {
                        feedbackServiceImprovementDialogFragment.show(getFragmentManager(), "Feedback Service Improvement");
                    }
                    props.put("Response", "Not Great");
                    if (isAdded() && !isDetached()) {
                        dismiss();
                    }
                } catch (Exception e) {
                    if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                break;
        }
        // Runs for every click, including ids not matched above; in that case props stays empty.
        AnalyticsUtils3.trackCleverTapEvent("afterbookingexperience_popup_selected", props);

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_feedback_experience, container, false);
        ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(this);
        messageView = view.findViewById(R.id.txt_feedback_message);
        positiveButton = view.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(this);
        negativeButton = view.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(this);
        BookingSessionModel model = BookingSessionHolder.getInstance().getBookingSessionModel();
        // These shared session values are reset whenever the view is built, so later readers of
        // the BookingSessionModel see no created booking and no feedback booking id.
        model.mIsBookingCreated = false;
        model.mIsClubMemberShipFlagAdded = false;
        model.mBookingIdForFeedback = null;
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
