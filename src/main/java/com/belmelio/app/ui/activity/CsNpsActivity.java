/*
 * Collects a customer-service satisfaction score on an eleven-step scale (0 to 10) and answers to
 * follow-up questions for one ticket, then posts them. onCreate binds the eleven option views into
 * optionViews, reads the preselected score and ticket id from the intent, and requests the
 * question list as request 154 behind a wait dialog. onSuccess fills the question adapter and
 * enables submit. Tapping an option records its list index as selectedScore, and submit posts
 * ticket, score, locale and each question's answer as request 155, whose success swaps the submit
 * button for the thank-you panel. The score is the position in optionViews, so the order they are
 * added in onCreate defines the scale.
 */
package com.belmelio.app.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.model.NPSQuestionResponse;
import com.belmelio.app.network.ErrorModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

import unnamed.AppPreferences;
import unnamed.ApiClient3;
import unnamed.ApiRequest3;
import unnamed.ApiResponse;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.NpsQuestionAdapter;
import unnamed.RatingOptionAdapter;
import unnamed.RetryAction2;
import unnamed.UiUtils;

public class CsNpsActivity extends AnimatedActivity implements View.OnClickListener, RatingOptionAdapter.SelectionListener {
    /**
     * Holds the score options in order 0 to 10; an option's index here is the value sent as
     * rating, and both highlighting and click handling find views by indexOf.
     */
    public final ArrayList<View> optionViews = new ArrayList<>();
    public TextView guestNameText;
    public TextView reasonText;
    public TextView recommendLabel;
    public TextView veryPoorLabel;
    public TextView veryGoodLabel;
    /**
     * Read from the ticket-id extra and used by both the question-list request and the submission;
     * null if the extra is absent.
     */
    public String ticketId;
    public Button submitButton;
    /**
     * The last tapped option, deselected before a new one is chosen; it stays null when the score
     * only comes from the intent.
     */
    public View selectedView;
    /**
     * Index into optionViews; stays 0 unless the intent supplies selected_score or the user taps
     * an option.
     */
    public int selectedScore;
    public RecyclerView ratingList;
    public NpsQuestionAdapter adapter;
    public LinearLayout thankYouLayout;
    public TextView thankYouText;
    public TextView submittedText;
    public Button goHomeButton;

    @Override
    public final void refreshLabels(boolean refresh) {
        // Greets a logged-in user as the hello label, a space, first name, a space and last name;
        // otherwise a generic greeting label is used.
        String greeting;
        this.showTitle(this.dbHelper.getLabel("np_share_your_feedback"));
        if (this.preferences.isLoggedIn()) {
            greeting = (new StringBuilder()).append(this.dbHelper.getLabel("np_hello")).append(" ").append(this.preferences.getLoginUser().getFirstName()).append(" ").append(this.preferences.getLoginUser().getLastName()).toString();
        } else {
            greeting = this.dbHelper.getLabel("nps_hi_there");
        }

        this.guestNameText.setText(greeting);
        this.dbHelper.setTextLabel(this.reasonText, this.dbHelper.getLabel("np_we_want_to_know_about"));
        this.dbHelper.setTextLabel(this.submitButton, this.dbHelper.getLabel("fe_submit"));
        // Keeps the option highlight in step with selectedScore each time labels are refreshed.
        this.highlightSelectedOption(this.selectedScore);
        // From here on the keys themselves are passed to setTextLabel, without a getLabel lookup
        // as in the calls above.
        this.dbHelper.setTextLabel(this.recommendLabel, "np_cs_how_likely_are_you");
        this.dbHelper.setTextLabel(this.veryPoorLabel, "np_cs_very_poor");
        this.dbHelper.setTextLabel(this.veryGoodLabel, "np_cs_very_good");
        this.dbHelper.setTextLabel(this.thankYouText, "hm_thank_you");
        this.dbHelper.setTextLabel(this.goHomeButton, "np_go_to_home");
        this.dbHelper.setTextLabel(this.submittedText, "np_feedback_submitted");
    }

    /**
     * Selects only the view whose index equals position and clears every other; a position outside
     * 0..10, such as -1, leaves all options unselected.
     */
    public final void highlightSelectedOption(int position) {
        Iterator iterator = this.optionViews.iterator();

        while(iterator.hasNext()) {
            View option = (View)iterator.next();
            boolean selected;
            if (this.optionViews.indexOf(option) == position) {
                selected = true;
            } else {
                selected = false;
            }

            option.setSelected(selected);
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id: submit posts the feedback, the home button opens the main screen,
        // and any other TextView is handled as a score option.
        int id = view.getId();
        if (id != R.id.btn_submit) {
            if (id == R.id.btn_go_to_home) {
                ((BelmeLioApp)this.getApplication()).openMainActivity(this);
            } else if (view instanceof TextView) {
                // The score is the tapped view's index, e.g. feedBack7TV, added eighth, gives 7.
                int index = this.optionViews.indexOf(view);
                View previous = this.selectedView;
                if (previous != null) {
                    previous.setSelected(false);
                }

                this.selectedView = view;
                this.selectedScore = index;
                this.highlightSelectedOption(index);
            }
        } else {
            // Answers are read from the adapter attached to the list, the one created in onCreate.
            NpsQuestionAdapter questionAdapter = (NpsQuestionAdapter)this.ratingList.getAdapter();
            this.showWaitDialog(true);
            ApiClient3 client = new ApiClient3(this);
            if (questionAdapter != null) {
                String ticket = this.ticketId;
                int score = this.selectedScore;
                ArrayList<NPSQuestionResponse.CSNPSFeedback> feedbacks = questionAdapter.feedbacks;
                Uri.Builder builder = Uri.parse("https://m-bookings.hotel-app.example/api/v12/nps_for_cs_reviews").buildUpon();
                // Request id 155 is what onSuccess matches to show the thank-you panel.
                ApiRequest3 request = new ApiRequest3(155, 1, builder.build().toString());
                try {
                    // addParam takes the value first and the key second.
                    request.addParam(ticket, "ticket_id");
                    request.addParam(score, "rating");
                    request.addParam(client.preferences.getLocale(), "locale");
                    request.addParam("android", "app_type");
                    // Each answer is sent under its question key
                    for (NPSQuestionResponse.CSNPSFeedback feedback : feedbacks) {
                        String key = feedback.key;
                        request.addParam(feedback.selectedAnswer, key);
                    }
                } catch (JSONException e) {
                    Context context = client.context;
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(client), e.getMessage(), e);
                    }
                }
                // Volley's HIGH priority for the submission.
                request.priority = Request.Priority.HIGH;
                client.executeJsonRequest(request);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cs_nps);
        this.setupToolbar(false, true);
        this.guestNameText = (TextView)this.findViewById(R.id.txt_guest_name);
        this.reasonText = (TextView)this.findViewById(R.id.txt_nps_reason);
        this.recommendLabel = (TextView)this.findViewById(R.id.tv_recommend);
        this.veryPoorLabel = (TextView)this.findViewById(R.id.txt_impossible);
        this.veryGoodLabel = (TextView)this.findViewById(R.id.txt_very_likely);
        this.ratingList = (RecyclerView)this.findViewById(R.id.rv_rate_options);
        this.submitButton = (Button)this.findViewById(R.id.btn_submit);
        this.thankYouLayout = (LinearLayout)this.findViewById(R.id.ll_thank_you);
        this.thankYouText = (TextView)this.findViewById(R.id.txt_thank_you);
        this.submittedText = (TextView)this.findViewById(R.id.txt_feedback_submitted);
        this.goHomeButton = (Button)this.findViewById(R.id.btn_go_to_home);
        // Each option gets this activity as click listener; they are added to optionViews below in
        // the same order, which fixes each option's score.
        View option0 = this.findViewById(R.id.feedBack0TV);
        option0.setOnClickListener(this);
        View option1 = this.findViewById(R.id.feedBack1TV);
        option1.setOnClickListener(this);
        View option2 = this.findViewById(R.id.feedBack2TV);
        option2.setOnClickListener(this);
        View option3 = this.findViewById(R.id.feedBack3TV);
        option3.setOnClickListener(this);
        View option4 = this.findViewById(R.id.feedBack4TV);
        option4.setOnClickListener(this);
        View option5 = this.findViewById(R.id.feedBack5TV);
        option5.setOnClickListener(this);
        View option6 = this.findViewById(R.id.feedBack6TV);
        option6.setOnClickListener(this);
        View option7 = this.findViewById(R.id.feedBack7TV);
        option7.setOnClickListener(this);
        View option8 = this.findViewById(R.id.feedBack8TV);
        option8.setOnClickListener(this);
        View option9 = this.findViewById(R.id.feedBack9TV);
        option9.setOnClickListener(this);
        View option10 = this.findViewById(R.id.feedBack10TV);
        option10.setOnClickListener(this);
        // A one-column grid lists the follow-up questions.
        this.ratingList.setLayoutManager(new GridLayoutManager(this, 1));
        this.ratingList.setNestedScrollingEnabled(true);
        this.adapter = new NpsQuestionAdapter();
        this.ratingList.setAdapter(this.adapter);
        this.submitButton.setOnClickListener(this);
        this.goHomeButton.setOnClickListener(this);
        this.optionViews.add(option0);
        this.optionViews.add(option1);
        this.optionViews.add(option2);
        this.optionViews.add(option3);
        this.optionViews.add(option4);
        this.optionViews.add(option5);
        this.optionViews.add(option6);
        this.optionViews.add(option7);
        this.optionViews.add(option8);
        this.optionViews.add(option9);
        this.optionViews.add(option10);
        // Each extra is read only when present, so a missing selected_score leaves the score at 0
        // and a missing ticket-id leaves ticketId null.
        if (this.getIntent() != null) {
            if (this.getIntent().hasExtra("selected_score")) {
                this.selectedScore = this.getIntent().getIntExtra("selected_score", 8);
            }

            if (this.getIntent().hasExtra("ticket-id")) {
                this.ticketId = this.getIntent().getStringExtra("ticket-id");
            }

            if (this.getIntent().hasExtra("source")) {
                this.getIntent().getStringExtra("source");
            }

            if (this.getIntent().hasExtra("name")) {
                this.getIntent().getStringExtra("name");
            }
        }

        ApiClient3 client = new ApiClient3(this);
        // Read after the intent so the request carries the extra's ticket id.
        String ticket = this.ticketId;
        Uri.Builder builder = Uri.parse("https://m-bookings.hotel-app.example/api/v12/nps_for_cs_feedback_list").buildUpon();
        builder.appendQueryParameter("domain_name", client.preferences.getDomainName());
        builder.appendQueryParameter("app_version", "2.1.1");
        builder.appendQueryParameter("ticket_id", ticket);
        // Request id 154 loads the question list; onSuccess and onError both branch on it.
        client.executeRequest(new ApiRequest3(154, 0, builder.build().toString()), NPSQuestionResponse.class);
        this.showWaitDialog(true);
    }

    @Override
    public final void onError(ErrorModel error) {
        this.dismissProgressDialog();
        if (error.getRequestId() == 154) {
            UiUtils.showHtmlDialogWithFlag(this, error.getErrorMsg(), new RetryAction2(this, 15), false);
        } else {
            UiUtils.showHtmlDialogWithFlag(this, error.getErrorMsg(), null, false);
        }

    }

    @Override
    public final void onSuccess(ApiResponse response) {
        this.dismissProgressDialog();
        int requestId = response.requestId;
        if (requestId != 154) {
            if (requestId == 155) {
                this.dismissProgressDialog();
                // The thank-you panel replaces the submit
                // button.
                this.thankYouLayout.setVisibility(View.VISIBLE);
                this.submitButton.setVisibility(View.GONE);
            }
        } else {
            NPSQuestionResponse questionResponse = (NPSQuestionResponse)response.data;
            // Submit is enabled only when the response has at least one score question; otherwise
            // the list stays empty and the button keeps its earlier state.
            if (questionResponse.csRatingQuestion != null && questionResponse.csRatingQuestion.scores != null && questionResponse.csRatingQuestion.scores.size() > 0) {
                this.adapter.items.addAll(questionResponse.csRatingQuestion.scores);
                this.adapter.notifyDataSetChanged();
                this.submitButton.setEnabled(true);
            }
        }
    }

    @Override
    public final void onSelectionChanged(boolean changed) {
    }

    @Override
    public final void onSelectionCleared() {
    }
}
