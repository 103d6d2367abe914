/*
 * Runs a 0-to-10 "how likely are you to recommend" feedback screen for one booking. On creation it
 * reads booking details from the launching intent and requests the feedback options for three
 * score bands (request 106); onSuccess loads them into three adapters. A score tap records the
 * score and calls selectScore, which highlights that button and swaps in the band's option list.
 * The submit button posts the score, comment, booking fields and ticked options (request 107), and
 * success reveals the thank-you panel. The fields selectedScore, selectedOption, submitting and
 * the intent-derived booking values are shared by the click handler, the network callbacks and
 * selectScore.
 */
package com.belmelio.app.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.model.NPSQuestionResponse;
import com.belmelio.app.model.RatingFeedback;
import com.belmelio.app.network.ErrorModel;

import java.util.ArrayList;

import org.json.JSONException;

import unnamed.AppPreferences;
import unnamed.StringBuilderUtils;
import unnamed.ViewCacheHelper;
import unnamed.RatingOptionAdapter;
import unnamed.UiUtils;
import unnamed.ErrorLogger2;
import unnamed.ApiResponse;
import unnamed.ApiRequest3;
import unnamed.NpsOptionsLayoutListener;
import unnamed.AppUtil;
import unnamed.NpsKeyboardLayoutListener;
import unnamed.ApiClient3;

/**
 * Besides its own click handling, the class receives selection callbacks from the three option
 * adapters and overrides the network and label callbacks of AnimatedActivity, so most work happens
 * in those callbacks rather than in straight-line code.
 */
public class NPSActivity extends AnimatedActivity implements View.OnClickListener, RatingOptionAdapter.SelectionListener {

    /**
     * Fallback used when the "selected_score" extra is read in onCreate; 0 falls in the low band,
     * so the low-score options are shown by default.
     */
    public static final int DEFAULT_SCORE = 0;

    public TextView guestNameText;
    public TextView reasonText;
    public LinearLayout dummyContainer;
    public RatingOptionAdapter lowAdapter;
    public RatingOptionAdapter midAdapter;
    public RatingOptionAdapter highAdapter;
    /**
     * One list per score band (0–6, 7–8, 9–10), each handed to its own adapter in onCreate; the
     * band adapters are filled from the fetch response in onSuccess.
     */
    public final ArrayList<RatingFeedback> lowScoreFeedbacks = new ArrayList<>();
    public final ArrayList<RatingFeedback> midScoreFeedbacks = new ArrayList<>();
    public final ArrayList<RatingFeedback> highScoreFeedbacks = new ArrayList<>();
    /**
     * True from a submit tap until that request succeeds, fails, or is abandoned because no
     * adapter is set.
     */
    public boolean submitting = false;
    public String guestName;
    public String bookingId;
    public String source;
    /**
     * Starts empty and may be set from the "booking_type" extra, but each submit overwrites it
     * from source before it is sent, so the extra's value never reaches the request.
     */
    public String bookingType = "";
    public String ota;
    public RelativeLayout rootContainer;

    public TextView recommendText;
    public TextView impossibleText;
    public TextView veryLikelyText;

    public View feedbackOption0;
    public View feedbackOption1;
    public View feedbackOption2;
    public View feedbackOption3;
    public View feedbackOption4;
    public View feedbackOption5;
    public View feedbackOption6;
    public View feedbackOption7;
    public View feedbackOption8;
    public View feedbackOption9;
    public View feedbackOption10;
    /**
     * Last score view the user tapped; null until the first tap, so a score preselected from the
     * intent is highlighted only through selectScore and not recorded here.
     */
    public View selectedOption;

    /**
     * Expected to be 0–10; it picks the band in selectScore and is sent as the "score" parameter.
     */
    public int selectedScore;
    public RecyclerView optionsList;
    public Button submitButton;
    public EditText commentInput;
    public LinearLayout thankYouLayout;
    public TextView thankYouText;
    public TextView feedbackSubmittedText;
    public Button goHomeButton;


    @Override
    public final void onSelectionChanged(boolean enabled) {
        if (enabled) {
            commentInput.setEnabled(true);
            showSoftKeyboard(commentInput);
        } else {
            commentInput.setEnabled(false);
            commentInput.setText("");
            hideKeyboard2();
        }
    }

    @Override
    public final void onSelectionCleared() {
        hideKeyboard2();
    }

    @Override
    public final void onError(ErrorModel error) {
        dismissProgressDialog();
        submitting = false;
        UiUtils.showInfoDialog(this, error.getErrorMsg());
    }

    @Override
    public final void refreshLabels(boolean forErrorPage) {
        showTitle(dbHelper.getLabel("np_share_your_feedback"));
        String nameLabel = dbHelper.getLabel("np_hello");
        if (preferences.isLoggedIn()) {
            nameLabel = ViewCacheHelper.concatTwo(nameLabel, " ").append(preferences
                    .getLoginUser().getFirstName())
                    .append(" ").append(preferences.getLoginUser().getLastName())
                    .toString();
        } else if (!TextUtils.isEmpty(guestName)) {
            nameLabel = ViewCacheHelper.concatTwo(nameLabel, " ").append(guestName).toString();
        }

        guestNameText.setText(nameLabel);
        dbHelper.setTextLabel(reasonText, dbHelper.getLabel("np_score_reason"));
        dbHelper.setTextLabel(submitButton, dbHelper.getLabel("fe_submit"));

        commentInput.setHint(dbHelper.getLabel("rt_type_comment"));
        // Re-applying the score here also clears the band's ticked options and the comment, as
        // selectScore always does.
        selectScore(selectedScore);

        dbHelper.setTextLabel(recommendText, "np_how_likely_are_you");
        dbHelper.setTextLabel(impossibleText, "np_absolutly_impossible");
        dbHelper.setTextLabel(veryLikelyText, "np_very_likely");
        dbHelper.setTextLabel(thankYouText, "hm_thank_you");
        dbHelper.setTextLabel(goHomeButton, "np_go_to_home");
        dbHelper.setTextLabel(feedbackSubmittedText, "np_feedback_submitted");
    }

    /**
     * Hides the soft keyboard using the comment box's window token and drops its focus. The null
     * check covers a missing input service, in which case only the focus is cleared.
     */
    public final void hideKeyboard2() {
        InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm2 != null) {
            imm2.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        }
        commentInput.clearFocus();
    }

    @Override
    public void onClick(View clickedView) {
        // Runs before the id check, so any tap on a score, submit or home button closes the
        // keyboard first.
        hideKeyboard2();
        int i = clickedView.getId();
        if (i == R.id.btn_submit) {
            // This guard blocks a second submit while one is in flight. It is reset in onResponse
            // for request 107, in onError, and when no request is sent.
            if (submitting) return;
            submitting = true;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
            }
            // The comment is read as typed; an empty box sends an empty "comments" value.
            String comment = commentInput.getText().toString();
            // The list shows the adapter chosen by selectScore, so only options ticked in the
            // current score's band are sent.
            RatingOptionAdapter adapter = (RatingOptionAdapter) optionsList.getAdapter();

            showWaitDialog(true);
            // The submitted booking type depends only on the launch source: "deeplink" in any
            // letter case gives "guest", and anything else, including a missing source, gives
            // "booker". The fetch in onCreate decides by login state instead.
            if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("deeplink")) {
                bookingType = "guest";
            } else {
                bookingType = "booker";
            }
            ApiClient3 apiClient3 = new ApiClient3(this);
            if (adapter != null) {
                ArrayList<RatingFeedback> selectedItems = adapter.getSelectedItems();
                Uri.Builder builder = Uri.parse("https://m-bookings.hotelapp.example/api/v12/nps_reviews").buildUpon();
                // Request id 107 sends the response to the thank-you branch of onSuccess.
                ApiRequest3 request = new ApiRequest3(107, 1, builder.build().toString());
                try {
                    // addParam takes the value first and the parameter name second.
                    request.addParam(bookingId, "booking_id");
                    request.addParam(bookingType, "booking_type");
                    request.addParam(selectedScore, "score");
                    request.addParam(comment, "comments");
                    request.addParam(ota, "ota");
                    request.addParam(apiClient3.preferences.getLocale(), "locale");
                    request.addParam("android", "app_type");
                    // Each selected feedback option is sent as its own flag
                    for (RatingFeedback feedback : selectedItems) {
                        // The option's question string is the parameter name and 1 is its value,
                        // so two ticked options add two separate keys.
                        request.addParam(1, feedback.ratingQuestion);
                    }
                } catch (JSONException e) {
                    Context context = apiClient3.context;
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(apiClient3), e.getMessage(), e);
                    }
                }
                // Raised priority so the submit is not queued behind other pending requests.
                request.priority = Request.Priority.HIGH;
                apiClient3.executeJsonRequest(request);
            } else {
                // No adapter means no score band has been shown yet, for example an out-of-range
                // preselected score before any tap; the wait dialog and in-flight flag are undone
                // without sending anything.
                dismissProgressDialog();
                submitting = false;
            }
        } else if (i == R.id.feedBack0TV) {
            // Each score button follows the same steps: clear the old highlight, remember the
            // tapped view and score, then let selectScore set highlights and swap the option list.
            // selectScore resets all eleven buttons anyway, so the first step matters only for the
            // view itself.
            if (selectedOption != null)
                selectedOption.setSelected(false);

            selectedOption = clickedView;
            selectedScore = 0;
            selectScore(0);
        } else if (i == R.id.feedBack1TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 1;
            selectScore(1);
        } else if (i == R.id.feedBack2TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 2;
            selectScore(2);
        } else if (i == R.id.feedBack3TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 3;
            selectScore(3);
        } else if (i == R.id.feedBack4TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 4;
            selectScore(4);
        } else if (i == R.id.feedBack5TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 5;
            selectScore(5);
        } else if (i == R.id.feedBack6TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 6;
            selectScore(6);
        } else if (i == R.id.feedBack7TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 7;
            selectScore(7);
        } else if (i == R.id.feedBack8TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 8;
            selectScore(8);
        } else if (i == R.id.feedBack9TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 9;
            selectScore(9);
        } else if (i == R.id.feedBack10TV) {
            if (selectedOption != null)
                selectedOption.setSelected(false);
            selectedOption = clickedView;
            selectedScore = 10;
            selectScore(10);
        } else if (i == R.id.btn_go_to_home) {
            final BelmeLioApp app = (BelmeLioApp) getApplication();
            app.openMainActivity(this);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order matters: views and adapters must exist before the extras are read and the
        // fetch is started, because onSuccess and selectScore use all of them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nps);
        setupToolbar(false, true);
        guestNameText = findViewById(R.id.txt_guest_name);
        reasonText = findViewById(R.id.txt_nps_reason);
        dummyContainer = findViewById(R.id.dummy_id);
        rootContainer = findViewById(R.id.container);
        recommendText = findViewById(R.id.tv_recommend);
        impossibleText = findViewById(R.id.txt_impossible);
        veryLikelyText = findViewById(R.id.txt_very_likely);

        optionsList = findViewById(R.id.rv_rate_options);
        submitButton = findViewById(R.id.btn_submit);
        commentInput = findViewById(R.id.et_other);
        thankYouLayout = findViewById(R.id.ll_thank_you);
        thankYouText = findViewById(R.id.txt_thank_you);
        feedbackSubmittedText = findViewById(R.id.txt_feedback_submitted);
        goHomeButton = findViewById(R.id.btn_go_to_home);

        feedbackOption0 = findViewById(R.id.feedBack0TV);
        feedbackOption1 = findViewById(R.id.feedBack1TV);
        feedbackOption2 = findViewById(R.id.feedBack2TV);
        feedbackOption3 = findViewById(R.id.feedBack3TV);
        feedbackOption4 = findViewById(R.id.feedBack4TV);
        feedbackOption5 = findViewById(R.id.feedBack5TV);
        feedbackOption6 = findViewById(R.id.feedBack6TV);
        feedbackOption7 = findViewById(R.id.feedBack7TV);
        feedbackOption8 = findViewById(R.id.feedBack8TV);
        feedbackOption9 = findViewById(R.id.feedBack9TV);
        feedbackOption10 = findViewById(R.id.feedBack10TV);

        feedbackOption0.setOnClickListener(this);
        feedbackOption1.setOnClickListener(this);
        feedbackOption2.setOnClickListener(this);
        feedbackOption3.setOnClickListener(this);
        feedbackOption4.setOnClickListener(this);
        feedbackOption5.setOnClickListener(this);
        feedbackOption6.setOnClickListener(this);
        feedbackOption7.setOnClickListener(this);
        feedbackOption8.setOnClickListener(this);
        feedbackOption9.setOnClickListener(this);
        feedbackOption10.setOnClickListener(this);

        // A one-column grid, so options stack vertically as a plain list.
        optionsList.setLayoutManager(new GridLayoutManager(this, 1));
        optionsList.setNestedScrollingEnabled(true);
        // The three adapters wrap the band lists declared above and are styled for this screen;
        // none is attached until selectScore runs.
        lowAdapter = new RatingOptionAdapter(lowScoreFeedbacks);
        lowAdapter.isNpsStyle = true;
        midAdapter = new RatingOptionAdapter(midScoreFeedbacks);
        midAdapter.isNpsStyle = true;
        highAdapter = new RatingOptionAdapter(highScoreFeedbacks);
        highAdapter.isNpsStyle = true;
        submitButton.setOnClickListener(this);
        goHomeButton.setOnClickListener(this);

        if (getIntent() != null) {
            if (getIntent().hasExtra("selected_score")) {
                // A missing extra leaves selectedScore at its int default, which equals
                // DEFAULT_SCORE.
                selectedScore = getIntent().getIntExtra("selected_score", DEFAULT_SCORE);
            }

            // The extras use mixed key styles ("booking-id", "booking_type", "OTA"); a key spelled
            // differently by the caller leaves the field null.
            if (getIntent().hasExtra("booking-id")) {
                bookingId = getIntent().getStringExtra("booking-id");
            }
            if (getIntent().hasExtra("source")) {
                source = getIntent().getStringExtra("source");
            }

            if (getIntent().hasExtra("name")) {
                guestName = getIntent().getStringExtra("name");
            }

            if (getIntent().hasExtra("booking_type")) {
                // This value is replaced on every submit; see the rule in onClick.
                bookingType = getIntent().getStringExtra("booking_type");
            }

            if (getIntent().hasExtra("OTA")) {
                ota = getIntent().getStringExtra("OTA");
            }
        }

        // Set before the fetch so any selection the adapters report after loading reaches this
        // activity.
        lowAdapter.selectionListener = this;
        midAdapter.selectionListener = this;
        highAdapter.selectionListener = this;

        ApiClient3 apiClient3 = new ApiClient3(this);
        // The fetch sends the domain, app version and booking id, and chooses "booker" for a
        // logged-in user and "guest" otherwise.
        Uri.Builder builder = Uri.parse("https://m-bookings.hotelapp.example/api/v12/guest_nps_review_show").buildUpon();
        AppPreferences appPreferences = apiClient3.preferences;
        builder.appendQueryParameter("domain_name", appPreferences.getDomainName());
        builder.appendQueryParameter("app_version", "2.1.1");
        builder.appendQueryParameter("booking_id", bookingId);
        if (appPreferences.isLoggedIn()) {
            builder.appendQueryParameter("booking_type", "booker");
        } else {
            builder.appendQueryParameter("booking_type", "guest");
        }
        // Request id 106 routes the response to the branch of onSuccess that fills the three band
        // adapters.
        apiClient3.executeRequest(new ApiRequest3(106, 0, builder.build().toString()), NPSQuestionResponse.class);
        // Shown right after the fetch is issued; onSuccess or onError dismisses it.
        showWaitDialog(true);

        // Both layout listeners receive this activity, so they can reach its views after each
        // layout pass.
        optionsList.addOnLayoutChangeListener(new NpsOptionsLayoutListener(this));

        rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new NpsKeyboardLayoutListener(this));

    }


    @Override
    public final void onSuccess(ApiResponse response) {
        // Dismissed for every request id, including ids this switch does not handle.
        dismissProgressDialog();
        switch (response.requestId) {
            case 107: {
                // Clearing the flag allows another submit, though the submit button is hidden just
                // below.
                submitting = false;
                dismissProgressDialog();
                thankYouLayout.setVisibility(View.VISIBLE);
                // Hiding submit together with showing the thank-you panel keeps the screen from
                // offering a second send.
                submitButton.setVisibility(View.GONE);
            }
            break;
            case 106: {
                NPSQuestionResponse feedbacksData = (NPSQuestionResponse) response.data;
                // Server bands map one-to-one onto adapters: 0–6 to low, 7–8 to mid, 9–10 to high,
                // matching the ranges in selectScore.
                lowAdapter.addItems(feedbacksData.score0to6);
                midAdapter.addItems(feedbacksData.score7to8);
                highAdapter.addItems(feedbacksData.score9to10);
                // Applies the starting score now that the lists hold data, which attaches the
                // right band adapter for the first time.
                selectScore(selectedScore);
            }
            break;
        }
    }

    // Highlights the chosen score and shows the feedback options for its range
    public final void selectScore(int selectedScore) {
        // Each case highlights exactly one of the eleven buttons, disables and empties the
        // comment, clears the band adapter's ticks and attaches it to the list. A value outside
        // 0–10 matches no case and changes nothing, leaving any earlier highlight and adapter in
        // place.
        switch (selectedScore) {
            // Scores 0 through 6 all use the low-band adapter; for example a score of 4 shows the
            // same options as 0.
            case 0:
                feedbackOption0.setSelected(true);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                lowAdapter.clearSelection();
                optionsList.setAdapter(lowAdapter);
                break;
            case 1:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(true);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                lowAdapter.clearSelection();
                optionsList.setAdapter(lowAdapter);
                break;
            case 2:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(true);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                lowAdapter.clearSelection();
                optionsList.setAdapter(lowAdapter);
                break;
            case 3:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(true);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                lowAdapter.clearSelection();
                optionsList.setAdapter(lowAdapter);
                break;
            case 4:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(true);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                lowAdapter.clearSelection();
                optionsList.setAdapter(lowAdapter);
                break;
            case 5:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(true);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                lowAdapter.clearSelection();
                optionsList.setAdapter(lowAdapter);
                break;
            case 6:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(true);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                lowAdapter.clearSelection();
                optionsList.setAdapter(lowAdapter);
                break;
            // Scores 7 and 8 switch the list to the mid-band adapter.
            case 7:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(true);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                midAdapter.clearSelection();
                optionsList.setAdapter(midAdapter);
                break;
            case 8:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(true);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                midAdapter.clearSelection();
                optionsList.setAdapter(midAdapter);
                break;
            // Scores 9 and 10 switch the list to the high-band adapter.
            case 9:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(true);
                feedbackOption10.setSelected(false);
                onSelectionChanged(false);
                highAdapter.clearSelection();
                optionsList.setAdapter(highAdapter);
                break;
            case 10:
                feedbackOption0.setSelected(false);
                feedbackOption1.setSelected(false);
                feedbackOption2.setSelected(false);
                feedbackOption3.setSelected(false);
                feedbackOption4.setSelected(false);
                feedbackOption5.setSelected(false);
                feedbackOption6.setSelected(false);
                feedbackOption7.setSelected(false);
                feedbackOption8.setSelected(false);
                feedbackOption9.setSelected(false);
                feedbackOption10.setSelected(true);
                onSelectionChanged(false);
                highAdapter.clearSelection();
                optionsList.setAdapter(highAdapter);
                break;
        }
    }
}
