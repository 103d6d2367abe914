/*
 * Runs a screen where a guest rates a stay from one to five stars, picks feedback chips for that
 * star count, writes a comment and chooses whether to publish anonymously. On create it sends two
 * requests in parallel, one for review questions (request id 70) and one for booking details (id
 * 73), and every response comes back through onSuccess or onError keyed by that id. The questions
 * response fills five per-star chip adapters and then restores any saved draft. Picking a star
 * count swaps the adapter shown in the options list and resets chips and comment. Submit checks a
 * per-star minimum of chips and posts the review (id 71), while leaving by back posts the same
 * fields as a draft unless isNavigatingAway has been set.
 */
package com.belmelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonElement;
import com.belmelio.app.R;
import com.belmelio.app.model.BookingDetailModel;
import com.belmelio.app.model.LoginUserModel;
import com.belmelio.app.model.MobileGuestReviewsResponseModel;
import com.belmelio.app.model.RatingFeedback;
import com.belmelio.app.model.ReviewQuestionsModel;
import com.belmelio.app.network.ErrorModel;
import com.belmelio.app.ui.fragment.dialog.GuestReviewSubmissionDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsUtils3;
import unnamed.ApiRequest3;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.BookingApi2;
import unnamed.DispatchRunnable;
import unnamed.RateKeyboardListener;
import unnamed.RatingOptionAdapter;
import unnamed.ApiClient3;
import unnamed.RateOptionsLayoutListener;
import unnamed.SoftInputResizer;
import unnamed.StringUtils2;
import it.sephiroth.android.library.tooltip.Tooltip;
import unnamed.UiUtils;
import unnamed.ErrorLogger2;
import androidx.core.content.ContextCompat;
import unnamed.VolleyNetworkManager;

/**
 * The activity is its own click, rating bar, chip selection and dialog result listener, so every
 * callback below shares the fields declared here instead of passing state between objects.
 */
public class RateBookingActivity extends AnimatedActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener,
        RatingOptionAdapter.SelectionListener, GuestReviewSubmissionDialogFragment.GuestReviewResultListener {

    /**
     * Star value meaning no rating is chosen yet; updateRatingView hides the chip group and tints
     * the submit button for it, and draft restore treats it as "accept the draft's rating".
     */
    public static final int NO_RATING = 0;
    /**
     * A saved draft's "rating" as this screen sends it (the star count as text), in star order:
     * index 0 is 1 star.
     */
    public static final String[] RATING_NAMES = {"1", "2", "3", "4", "5"};

    public TextView hotelNameText, ratingNameText, ratingTitleText;
    public RatingBar ratingBar;
    public SwitchCompat anonymousSwitch;
    public ImageView infoImage;
    public RecyclerView optionsRecyclerView;
    public Button submitButton;
    public EditText commentEditText;
    /**
     * One chip adapter per star count, each backed by its own list below, so options for different
     * star counts never mix; only the adapter for the current star count is attached to
     * optionsRecyclerView.
     */
    public RatingOptionAdapter oneStarAdapter, twoStarAdapter, threeStarAdapter, fourStarAdapter, fiveStarAdapter;
    public TextView anonymousText, wordsText;
    public LottieAnimationView smileyAnimation;
    public Group starsGroup;
    /**
     * Backing lists handed to the adapters at creation; they start empty and are filled only when
     * the questions response arrives through addItems.
     */
    public final ArrayList<RatingFeedback> oneStarFeedbacks = new ArrayList<>();
    public final ArrayList<RatingFeedback> twoStarFeedbacks = new ArrayList<>();
    public final ArrayList<RatingFeedback> threeStarFeedbacks = new ArrayList<>();
    public final ArrayList<RatingFeedback> fourStarFeedbacks = new ArrayList<>();
    public final ArrayList<RatingFeedback> fiveStarFeedbacks = new ArrayList<>();
    /**
     * Set by the questions response (request 70) and read when the star view is drawn and when
     * submit checks the minimum number of chips; null until then, which every reader checks.
     */
    public ReviewQuestionsModel reviewQuestions;
    /**
     * Set from the non-draft submit response and later passed to the photo rating screen as the
     * "aws_details" extra.
     */
    public MobileGuestReviewsResponseModel guestReviewsResponse;

    public BookingDetailModel bookingDetail;

    /**
     * hotelName and source start as empty strings so the string formatting in refreshLabels and
     * the source.equals calls work when the intent lacks those extras.
     */
    public String checkoutDate, bookingId, ota, hotelName = "", source = "";
    /**
     * Current star count from 0 to 5, first taken from the intent and then kept in step by
     * updateRatingView; it picks the adapter, the minimum check and the "rating" sent on submit.
     */
    public int selectedRating;
    /**
     * isDraftSave is set to false by submit and to true by back, and is read later when the submit
     * response arrives, so a draft's response never opens the thank-you dialog or survey.
     */
    public boolean fromLongstay = false, isDraftSave;

    /**
     * Once true, submitReview returns at once; it is set just before leaving for another screen so
     * the back-press that follows does not send a draft as well.
     */
    public boolean isNavigatingAway = false;

    /**
     * Binds views, reads intent extras, wires listeners and starts both network loads. An intent
     * rating is applied to the bar before the questions arrive, so the star view is redrawn again
     * once they do.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_booking);
        setupToolbar(false, true);

        hotelNameText = findViewById(R.id.txt_hotel_name);
        ratingBar = findViewById(R.id.rating_bar);
        ratingNameText = findViewById(R.id.txt_rating_name);
        ratingTitleText = findViewById(R.id.txt_rating_title);
        anonymousSwitch = findViewById(R.id.sb_review_anonymous);
        anonymousText = findViewById(R.id.txt_review_anonymous);
        infoImage = findViewById(R.id.img_info);
        optionsRecyclerView = findViewById(R.id.rv_rate_options);
        submitButton = findViewById(R.id.btn_submit);
        commentEditText = findViewById(R.id.et_other);
        smileyAnimation = findViewById(R.id.lottie_smiley);
        wordsText = findViewById(R.id.tv_words);
        starsGroup = findViewById(R.id.group_stars);

        // Flexbox lays the chips out in centered rows that wrap, and nested scrolling is off so
        // the list scrolls with the page instead of on its own.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        optionsRecyclerView.setLayoutManager(layoutManager);
        optionsRecyclerView.setNestedScrollingEnabled(false);

        oneStarAdapter = new RatingOptionAdapter(oneStarFeedbacks);
        twoStarAdapter = new RatingOptionAdapter(twoStarFeedbacks);
        threeStarAdapter = new RatingOptionAdapter(threeStarFeedbacks);
        fourStarAdapter = new RatingOptionAdapter(fourStarFeedbacks);
        fiveStarAdapter = new RatingOptionAdapter(fiveStarFeedbacks);

        submitButton.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);

        // Each extra is read only when present, so missing ones keep the field defaults: null ids,
        // empty hotel name and source, rating 0, not long stay.
        if (getIntent() != null) {
            if (getIntent().hasExtra("checkout_date"))
                checkoutDate = getIntent().getStringExtra("checkout_date");
            if (getIntent().hasExtra("selected_rating")) {
                selectedRating = getIntent().getIntExtra("selected_rating", 0);
                // The rating listener is already set above, so a non-zero intent rating fires
                // onRatingChanged and draws that star's view before any questions are loaded.
                ratingBar.setRating(selectedRating);
            }
            if (getIntent().hasExtra("booking-id")) {
                bookingId = getIntent().getStringExtra("booking-id");
            }
            if (getIntent().hasExtra("source")) {
                source = getIntent().getStringExtra("source");
            }
            if (getIntent().hasExtra("hotel_name")) {
                hotelName = getIntent().getStringExtra("hotel_name");
                hotelNameText.setText(hotelName);
            }
            if (getIntent().hasExtra("OTA"))
                ota = getIntent().getStringExtra("OTA");

            if (getIntent().hasExtra("from_longstay")) {
                fromLongstay = getIntent().getBooleanExtra("from_longstay", false);
            }

        }

        // The selection listener must be set on every adapter, because any of the five may be
        // attached later and chip taps drive the keyboard through onSelectionChanged and
        // onSelectionCleared.
        oneStarAdapter.selectionListener = this;
        twoStarAdapter.selectionListener = this;
        threeStarAdapter.selectionListener = this;
        fourStarAdapter.selectionListener = this;
        fiveStarAdapter.selectionListener = this;
        // Both requests run at once; each response handler calls dismissProgressDialog, so the
        // wait dialog closes on the first reply of either kind.
        getReviewQuestionAndAnswers(bookingId, ota);
        showWaitDialog(true);
        // The booking request adds the extra-booking flag only when the screen was opened with
        // source "KKHomeExtendPopup".
        getBookingDetails(bookingId, ota, source.equals("KKHomeExtendPopup"));

        // Attaches the layout listener to the options list and the soft-keyboard resize listener
        // to the screen; both receive this activity.
        optionsRecyclerView.addOnLayoutChangeListener(new RateOptionsLayoutListener(this));
        SoftInputResizer.installResizeListener(this, new RateKeyboardListener(this));
        // Long-stay bookings swap the button, switch track, info icon and comment box to the
        // orange resource set; updateRatingView repeats the orange tint choice for the no-rating
        // state.
        if (fromLongstay) {
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_orange_button));
            submitButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.kool_kost_theme_color_light));
            anonymousSwitch.setTrackResource(R.drawable.custom_rate_track_selector_koolkost);
            infoImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_info_orange));
            commentEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_edit_text_orange));
            commentEditText.setHintTextColor(ContextCompat.getColorStateList(this, R.color.selector_edit_text_hint_koolkost));
        }
        isNavigatingAway = false;

        // Sends an analytics event "ratestay_opened" with the source and the fixed flow marker
        // "old", which every analytics event on this screen carries.
        HashMap<String, Object> rateStayOpenedProperties = new HashMap<>();
        rateStayOpenedProperties.put("source", AnalyticsUtils3.valueOrNullString(source));
        rateStayOpenedProperties.put("rating_flow", "old");
        AnalyticsUtils3.trackCleverTapEvent("ratestay_opened", rateStayOpenedProperties);
    }

    /**
     * Reloads screen text from dbHelper label keys; the header becomes the rate-stay label
     * followed by the hotel name, which starts as the intent's name and is replaced by the booking
     * response.
     */
    @Override
    public final void refreshLabels(boolean changeLanguage) {
        UiUtils.setBoldTextFont(getTitleView());
        showTitle(dbHelper.getString("hm_rate_your_stay"));
        hotelNameText.setText(String.format("%s %s", dbHelper.getString("rt_pl_rate_stay"), hotelName));
        dbHelper.setTextLabel(submitButton, "rating_submit_feedback");
        commentEditText.setHint(dbHelper.getString("rating_your_comment"));
        dbHelper.setTextLabel(anonymousText, "rt_publish_anonymously");
        dbHelper.setTextLabel(wordsText, "rating_your_belmelio");
    }

    /**
     * Handles the submit button and the info icon; other views are not registered with this
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit: {
                isDraftSave = false;
                // The adapter is null until a star count has been chosen, and then submit does
                // nothing at all.
                RatingOptionAdapter adapter = (RatingOptionAdapter) optionsRecyclerView.getAdapter();
                if (adapter != null) {
                    // For star count N, if the questions set a minimum for N and fewer chips are
                    // picked, the hint text for N is shown and nothing is sent; e.g. a minimum of
                    // 2 for one star with 1 chip picked stops here. A missing minimum for N means
                    // no check.
                    if (selectedRating == 1) {
                        if (reviewQuestions != null &&
                                reviewQuestions.mandatorySelectionForStars != null && reviewQuestions.mandatorySelectionForStars.star1 != null &&
                                adapter.getSelectedItems().size() < reviewQuestions.mandatorySelectionForStars.star1) {
                            Toast.makeText(this, reviewQuestions.subDescription.star1, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (selectedRating == 2) {
                        if (reviewQuestions != null &&
                                reviewQuestions.mandatorySelectionForStars != null && reviewQuestions.mandatorySelectionForStars.star2 != null &&
                                adapter.getSelectedItems().size() < reviewQuestions.mandatorySelectionForStars.star2) {
                            Toast.makeText(this, reviewQuestions.subDescription.star2, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (selectedRating == 3) {
                        if (reviewQuestions != null &&
                                reviewQuestions.mandatorySelectionForStars != null && reviewQuestions.mandatorySelectionForStars.star3 != null &&
                                adapter.getSelectedItems().size() < reviewQuestions.mandatorySelectionForStars.star3) {
                            Toast.makeText(this, reviewQuestions.subDescription.star3, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (selectedRating == 4) {
                        if (reviewQuestions != null &&
                                reviewQuestions.mandatorySelectionForStars != null && reviewQuestions.mandatorySelectionForStars.star4 != null &&
                                adapter.getSelectedItems().size() < reviewQuestions.mandatorySelectionForStars.star4) {
                            Toast.makeText(this, reviewQuestions.subDescription.star4, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (selectedRating == 5) {
                        if (reviewQuestions != null &&
                                reviewQuestions.mandatorySelectionForStars != null && reviewQuestions.mandatorySelectionForStars.star5 != null &&
                                adapter.getSelectedItems().size() < reviewQuestions.mandatorySelectionForStars.star5) {
                            Toast.makeText(this, reviewQuestions.subDescription.star5, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Reached only when the minimum for the current star count is met or not set;
                    // isDraftSave is false here, so the response can open the dialog or survey.
                    submitReview(isDraftSave);
                }
                break;
            }
            // Shows the info tooltip only while the network is connected; any failure while
            // building or showing it is logged when crash logging is on and otherwise ignored.
            case R.id.img_info: {
                try {
                    if (VolleyNetworkManager.isNetworkConnected(this)) {
                        Tooltip.Builder builder = new Tooltip.Builder();
                        builder.anchor(v);
                        builder.checkNotBuilt();
                        builder.closePolicy = 6;
                        builder.duration = 5000L;
                        String tooltip = dbHelper.getString("sh_tooltip_info");
                        builder.checkNotBuilt();
                        builder.text = tooltip;
                        builder.checkNotBuilt();
                        builder.maxWidth = 550;
                        builder.withArrow(true);
                        builder.withOverlay(true);
                        builder.build();
                        new Tooltip.TooltipView(this, builder).show();
                    }
                } catch (Exception e) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e);
                    }
                }
                break;
            }
        }
    }

    /**
     * A chip being picked moves focus to the comment box and opens the keyboard; a chip being
     * unpicked hides it.
     */
    @Override
    public final void onSelectionChanged(boolean selected) {
        if (selected)
            showSoftKeyboard(commentEditText);
        else
            hideSoftKeyboard(commentEditText);
    }

    /**
     * Fractional values are snapped to whole stars: 3.5 rounds to 4 and is written back to the
     * bar, which calls this listener again with 4.0, and only that second call reaches
     * updateRatingView.
     */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating != Math.round(rating)) {
            int new_rating = Math.round(rating);
            this.ratingBar.setRating(new_rating);
        } else {
            updateRatingView(Math.round(rating));
        }
    }

    /**
     * Redraws everything tied to the star count and stores it. Each call clears the chip picks of
     * the adapter it attaches and empties the comment, so changing stars discards earlier picks;
     * draft restore depends on calling this before it fills in picks and comment.
     */
    public final void updateRatingView(int selectedRating) {
        this.selectedRating = selectedRating;
        // Any real rating removes the submit button tint and shows the star-dependent views;
        // NO_RATING hides them and sets the tint in the switch below.
        if (selectedRating > NO_RATING) {
            submitButton.setBackgroundTintList(null);
            starsGroup.setVisibility(View.VISIBLE);
        } else
            starsGroup.setVisibility(View.GONE);

        // Cases 1 to 5 share one pattern: title from description, name color and text only when
        // the questions give a non-empty value, then that star's adapter with its picks cleared
        // and its smiley animation. Values outside 0 to 5 change nothing except the shared steps
        // after the switch.
        switch (selectedRating) {
            case NO_RATING: {
                if (fromLongstay) {
                    submitButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.kool_kost_theme_color_light));
                } else {
                    submitButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.red_light8));
                }
                break;
            }
            case 1: {
                if (reviewQuestions != null) {
                    ratingTitleText.setText(reviewQuestions.description.star1);

                    if (reviewQuestions.starColor != null && !TextUtils.isEmpty(reviewQuestions.starColor.star1)) {
                        setRatingNameColor(reviewQuestions.starColor.star1);
                    }
                    if (reviewQuestions.starText != null && !TextUtils.isEmpty(reviewQuestions.starText.star1)) {
                        ratingNameText.setText(reviewQuestions.starText.star1);
                    }
                }
                oneStarAdapter.clearSelection();
                optionsRecyclerView.setAdapter(oneStarAdapter);
                smileyAnimation.setAnimation("rating_terrible.json");
                break;
            }
            case 2: {
                if (reviewQuestions != null) {
                    ratingTitleText.setText(reviewQuestions.description.star2);


                    if (reviewQuestions.starColor != null && !TextUtils.isEmpty(reviewQuestions.starColor.star2)) {
                        setRatingNameColor(reviewQuestions.starColor.star2);
                    }
                    if (reviewQuestions.starText != null && !TextUtils.isEmpty(reviewQuestions.starText.star2)) {
                        ratingNameText.setText(reviewQuestions.starText.star2);
                    }
                }
                twoStarAdapter.clearSelection();
                optionsRecyclerView.setAdapter(twoStarAdapter);
                smileyAnimation.setAnimation("rating_very_bad.json");
                break;
            }
            case 3: {
                if (reviewQuestions != null) {
                    ratingTitleText.setText(reviewQuestions.description.star3);

                    if (reviewQuestions.starColor != null && !TextUtils.isEmpty(reviewQuestions.starColor.star3)) {
                        setRatingNameColor(reviewQuestions.starColor.star3);
                    }
                    if (reviewQuestions.starText != null && !TextUtils.isEmpty(reviewQuestions.starText.star3)) {
                        ratingNameText.setText(reviewQuestions.starText.star3);
                    }
                }
                threeStarAdapter.clearSelection();
                optionsRecyclerView.setAdapter(threeStarAdapter);
                smileyAnimation.setAnimation("rating_bad.json");
                break;
            }
            case 4: {
                if (reviewQuestions != null) {
                    ratingTitleText.setText(reviewQuestions.description.star4);

                    if (reviewQuestions.starColor != null && !TextUtils.isEmpty(reviewQuestions.starColor.star4)) {
                        setRatingNameColor(reviewQuestions.starColor.star4);
                    }

                    if (reviewQuestions.starText != null && !TextUtils.isEmpty(reviewQuestions.starText.star4)) {
                        ratingNameText.setText(reviewQuestions.starText.star4);
                    }
                }
                fourStarAdapter.clearSelection();
                optionsRecyclerView.setAdapter(fourStarAdapter);
                smileyAnimation.setAnimation("rating_ok.json");
                break;
            }
            case 5: {
                if (reviewQuestions != null) {
                    ratingTitleText.setText(reviewQuestions.description.star5);

                    if (reviewQuestions.starColor != null && !TextUtils.isEmpty(reviewQuestions.starColor.star5)) {
                        setRatingNameColor(reviewQuestions.starColor.star5);
                    }

                    if (reviewQuestions.starText != null && !TextUtils.isEmpty(reviewQuestions.starText.star5)) {
                        ratingNameText.setText(reviewQuestions.starText.star5);
                    }
                }
                fiveStarAdapter.clearSelection();
                optionsRecyclerView.setAdapter(fiveStarAdapter);
                smileyAnimation.setAnimation("rating_loved_it.json");
                break;
            }
        }

        // Runs for every star count, including NO_RATING, so the comment never carries over from
        // another rating.
        commentEditText.setText("");
        smileyAnimation.playAnimation();
        // Hides the keyboard, since the comment box was just emptied and no chip is picked.
        onSelectionChanged(false);
    }

    /**
     * Color.parseColor throws on a string it cannot read; the error is logged when crash logging
     * is on and the text keeps its current color.
     */
    public final void setRatingNameColor(String color) {
        try {
            ratingNameText.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }

    /**
     * When a hardware keyboard is attached and an adapter is shown, scrolls toward the end of the
     * options list; otherwise the comment box loses focus.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO && optionsRecyclerView.getAdapter() != null) {
            optionsRecyclerView.scrollToPosition(optionsRecyclerView.getAdapter().getItemCount());
        } else {
            commentEditText.clearFocus();
        }
    }

    /**
     * Opens the keyboard only if the view actually took focus, as showSoftInput needs a focused
     * view.
     */
    @Override
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard using the comment box's window token, whatever view is passed in.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
    }


    /**
     * Dispatches responses by request id: 73 is booking detail, 70 is review questions and 71 is
     * the submitted review; other ids only dismiss the progress dialog.
     */
    @Override
    public final void onSuccess(ApiResponse result) {
        dismissProgressDialog();
        switch (result.requestId) {
            case 73: {
                bookingDetail = (BookingDetailModel) result.data;

                // A booking without an id means it cannot be rated here, so an alert explains that
                // and finishes the screen when dismissed.
                if (bookingDetail != null && bookingDetail.mBooking != null) {
                    if (bookingDetail.mBooking.mBookingId == null) {
                        UiUtils.showAlertDialog(this, "", dbHelper.getString("rt_can_rate_your_stay_only"), false, () -> finish(), false);
                    } else {
                        // Sends the "ratestay_viewed" analytics event with the booking fields,
                        // every picked chip as a key mapped to true, the comment if any, the star
                        // count and the source.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        if (bookingDetail != null && bookingDetail.mBooking != null) {
                            hashMap.put("Hotel name", bookingDetail.mBooking.mHotelName);
                            hashMap.put("Booking ID", bookingDetail.mBooking.mBookingId);
                            hashMap.put("Check in date", bookingDetail.mBooking.mCheckInDate);
                            hashMap.put("Check out date", bookingDetail.mBooking.mCheckOutDate);
                        }
                        RatingOptionAdapter adapter = (RatingOptionAdapter) optionsRecyclerView.getAdapter();
                        if (adapter != null) {
                            for (RatingFeedback feedback : adapter.getSelectedItems()) {
                                hashMap.put(feedback.ratingQuestion, true);
                            }
                        }
                        if (commentEditText.getText() != null && !TextUtils.isEmpty(commentEditText.getText().toString()))
                            hashMap.put("Other (Please Specify)", commentEditText.getText().toString());
                        hashMap.put("Rating", selectedRating);
                        hashMap.put("source", source);
                        hashMap.put("rating_flow", "old");

                        AnalyticsUtils3.trackCleverTapEvent("ratestay_viewed", hashMap);
                        hotelName = bookingDetail.mBooking.mHotelName;
                        // The booking's hotel name is appended to the header only while no rating
                        // is chosen and the header does not already contain it, e.g. a header of
                        // "Rate" with hotel "Sea View" becomes "Rate Sea View".
                        String previousText = !TextUtils.isEmpty(hotelNameText.getText()) ? hotelNameText.getText().toString().trim() : "";
                        if (selectedRating == NO_RATING && hotelName != null && !previousText.contains(hotelName)) {
                            hotelNameText.setText(String.format("%s %s", previousText, hotelName));
                        }
                        // Posts a DispatchRunnable with code 21 to run after 100 ms on this
                        // thread's looper.
                        new Handler().postDelayed(new DispatchRunnable(this, 21), 100L);
                    }
                } else if (bookingDetail != null) {
                    UiUtils.showAlertDialog(this, "", bookingDetail.mError, false, () -> finish(), false);
                }
                break;
            }
            // Questions must be loaded into the adapters before updateRatingView attaches one, so
            // chips, colors and texts appear together.
            case 70:
                reviewQuestions = (ReviewQuestionsModel) result.data;
                if (reviewQuestions != null) {
                    // Each adapter gets the accent color for its own star count; without starColor
                    // the adapters keep their own default.
                    if (reviewQuestions.starColor != null) {
                        oneStarAdapter.accentColor = reviewQuestions.starColor.star1;
                        twoStarAdapter.accentColor = reviewQuestions.starColor.star2;
                        threeStarAdapter.accentColor = reviewQuestions.starColor.star3;
                        fourStarAdapter.accentColor = reviewQuestions.starColor.star4;
                        fiveStarAdapter.accentColor = reviewQuestions.starColor.star5;
                    }
                    oneStarAdapter.addItems(reviewQuestions.questions.star1);
                    twoStarAdapter.addItems(reviewQuestions.questions.star2);
                    threeStarAdapter.addItems(reviewQuestions.questions.star3);
                    fourStarAdapter.addItems(reviewQuestions.questions.star4);
                    fiveStarAdapter.addItems(reviewQuestions.questions.star5);
                    // Redraws the current star view now that texts and chips exist; a rating of 0
                    // still runs the NO_RATING branch to hide the group and tint the button.
                    if (selectedRating > NO_RATING) {
                        ratingBar.setRating(selectedRating);
                        updateRatingView(selectedRating);
                    } else {
                        updateRatingView(0);
                    }
                    // reviewData is a saved draft held as a flat JSON object. Every key other than
                    // "publish_anonymous" whose value prints as "true" (compared case-insensitively)
                    // is a chip picked earlier, and "rating", "comments" and "publish_anonymous"
                    // restore the rest.
                    // If reviewData is null, toString throws, the outer catch logs it, and nothing
                    // is restored.
                    JSONObject jsonObject;
                    JsonElement json = reviewQuestions.reviewData;

                    try {
                        jsonObject = new JSONObject(json.toString());
                        Iterator<String> keys = jsonObject.keys();
                        // Collects the draft's picked chips first, without applying them, since
                        // the star adapter they belong to is known only after "rating" is read.
                        ArrayList<RatingFeedback> selectedItems = new ArrayList<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                // Values are compared by their printed form, so a JSON true and
                                // the string "TRUE" both count, while "rating" with "5" or a
                                // comment never do; a failure on one key is logged and the loop
                                // moves on.
                                if (!"publish_anonymous".equals(key) && "true".equalsIgnoreCase(jsonObject.get(key).toString())) {
                                    RatingFeedback ratingFeedback = new RatingFeedback();
                                    ratingFeedback.ratingQuestion = key;
                                    ratingFeedback.ratingQuestionValue = key;
                                    selectedItems.add(ratingFeedback);
                                }
                            } catch (Exception e) {
                                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                                }
                            }
                        }

                        if (jsonObject.has("rating")) {
                            try {
                                String ratingString = jsonObject.getString("rating");
                                List<String> ratingNames = Arrays.asList(RATING_NAMES);
                                // The draft rating is used only when no rating came in or it
                                // matches the current one. With a current rating of 4 and a draft
                                // "rating" of "3", the check compares 4 with 3 and skips chips and
                                // rating, while comment and anonymity below are still restored.
                                if (selectedRating == NO_RATING || selectedRating == ratingNames.indexOf(ratingString) + 1) {
                                    selectedRating = ratingNames.indexOf(ratingString) + 1;
                                    // A "rating" not in RATING_NAMES gives indexOf -1, so
                                    // selectedRating becomes 0, the bar is left alone and no chip
                                    // list matches below.
                                    if (selectedRating > 0) {
                                        ratingBar.setRating(selectedRating);
                                        updateRatingView(selectedRating);
                                    }
                                    // Picks are written straight into the chosen adapter's
                                    // selectedItems after updateRatingView cleared it, then the
                                    // adapter is told to redraw.
                                    if (selectedRating == 1) {
                                        ArrayList<RatingFeedback> ratingFeedbacks = oneStarAdapter.selectedItems;
                                        ratingFeedbacks.clear();
                                        ratingFeedbacks.addAll(selectedItems);
                                        oneStarAdapter.notifyDataSetChanged();
                                    } else if (selectedRating == 2) {
                                        ArrayList<RatingFeedback> ratingFeedbacks = twoStarAdapter.selectedItems;
                                        ratingFeedbacks.clear();
                                        ratingFeedbacks.addAll(selectedItems);
                                        twoStarAdapter.notifyDataSetChanged();
                                    } else if (selectedRating == 3) {
                                        ArrayList<RatingFeedback> ratingFeedbacks = threeStarAdapter.selectedItems;
                                        ratingFeedbacks.clear();
                                        ratingFeedbacks.addAll(selectedItems);
                                        threeStarAdapter.notifyDataSetChanged();
                                    } else if (selectedRating == 4) {
                                        ArrayList<RatingFeedback> ratingFeedbacks = fourStarAdapter.selectedItems;
                                        ratingFeedbacks.clear();
                                        ratingFeedbacks.addAll(selectedItems);
                                        fourStarAdapter.notifyDataSetChanged();
                                    } else if (selectedRating == 5) {
                                        ArrayList<RatingFeedback> ratingFeedbacks = fiveStarAdapter.selectedItems;
                                        ratingFeedbacks.clear();
                                        ratingFeedbacks.addAll(selectedItems);
                                        fiveStarAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (JSONException e) {
                                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                                }
                            }
                        }

                        // Restored after the star view was redrawn, because updateRatingView
                        // empties the comment box; the literal text "null" is treated as no
                        // comment.
                        if (jsonObject.has("comments")) {
                            try {
                                String comment = jsonObject.getString("comments");
                                if (!comment.equals("null")) {
                                    commentEditText.setText(comment);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // Anonymity is restored only if the value reads as a boolean; otherwise
                        // the switch keeps its state.
                        if (jsonObject.has("publish_anonymous")) {
                            try {
                                boolean anonymous = jsonObject.getBoolean("publish_anonymous");
                                anonymousSwitch.setChecked(anonymous);
                            } catch (Exception ignored) {

                            }
                        }
                    } catch (Exception e) {
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                        }
                    }

                }
                break;
            // A draft submission's response is ignored, since drafts are sent on leaving and need
            // no dialog or survey.
            case 71:
                if (!isDraftSave) {
                    guestReviewsResponse = (MobileGuestReviewsResponseModel) result.data;
                    try {
                        if (guestReviewsResponse != null && guestReviewsResponse.success) {
                            String url = guestReviewsResponse.surveyLink;

                            // A successful response without a survey link shows the thank-you
                            // dialog; with a link, the survey web view opens and its result comes
                            // back in onActivityResult.
                            if (TextUtils.isEmpty(url)) {
                                showGuestReviewDialog();
                            } else {
                                // show SurveySparrow
                                isNavigatingAway = true;
                                Intent surveySparrowIntent = new Intent(RateBookingActivity.this, SurveySparrowWebViewActivity.class);
                                surveySparrowIntent.putExtra("survey_sparrow_link", url);
                                startActivityForResult(surveySparrowIntent, SURVEY_SPARROW_REQUEST_CODE);
                            }

                        }
                    } catch (Exception e) {
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), "exception", e);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Request code shared by the survey launch and its check in onActivityResult.
     */
    private static final int SURVEY_SPARROW_REQUEST_CODE = 24;

    /**
     * Failures of request id 31 show the only-rate alert and finish on dismiss; others show the
     * server message only while the network is connected, so offline errors show nothing.
     */
    @Override
    public final void onError(ErrorModel errorModel) {
        dismissProgressDialog();
        if (errorModel.getRequestId() == 31) {
            UiUtils.showAlertDialog(this, "", dbHelper.getString("rt_can_rate_your_stay_only"), false, () -> finish(), false);
        } else if (VolleyNetworkManager.isNetworkConnected(this)) {
            showErrorDialog(this, "", errorModel.getErrorMsg());
        }

    }

    /**
     * When the survey screen returns RESULT_CANCELED this screen reports RESULT_OK and goes back;
     * other result codes leave it open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SURVEY_SPARROW_REQUEST_CODE) {
            if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_OK);
                onBackPressed();
            }
        }
    }

    /**
     * Builds the booking detail URL with locale, booking id, the optional extra-booking flag as
     * "true" and the optional ota, then sends it as request 73, answered in onSuccess.
     */
    private void getBookingDetails(String bookingId, String ota, boolean fromKoolkost) {
        BookingApi2 bookingApi = new BookingApi2(this);
        AppPreferences appPreferences = AppPreferences.getInstance(bookingApi.context);
        Uri.Builder builder = Uri.parse("https://m-bookings.stays.example/api/v10/check_booking_details").buildUpon();
        builder.appendQueryParameter("locale", appPreferences.getLocale());
        builder.appendQueryParameter("booking_id", bookingId);
        builder.appendQueryParameter("locale", appPreferences.getLocale());
        if (fromKoolkost) {
            builder.appendQueryParameter("kk_extend_booking", String.valueOf(fromKoolkost));
        }
        if (ota != null) {
            builder.appendQueryParameter("ota", ota);
        }
        bookingApi.fetchKeyAndSend(new ApiRequest3(73, 0, builder.build().toString()), BookingDetailModel.class);
    }

    /**
     * The normal back handling runs first, then the current state is sent as a draft; submitReview
     * does nothing if isNavigatingAway is already true.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        isDraftSave = true;
        submitReview(isDraftSave);
    }

    /**
     * Sends the questions request with locale, booking id and optional ota as request 70; ota is
     * left out when null.
     */
    private void getReviewQuestionAndAnswers(String bookingId, String ota) {
        ApiClient3 reviewApi = new ApiClient3(this);
        Uri.Builder builder = Uri.parse("https://m-bookings.stays.example/api/v10/guest_review_questions").buildUpon();
        builder.appendQueryParameter("locale", reviewApi.preferences.getLocale());
        builder.appendQueryParameter("booking_id", bookingId);
        if (ota != null) {
            builder.appendQueryParameter("ota", ota);
        }
        reviewApi.executeRequest(new ApiRequest3(70, 0, builder.build().toString()), ReviewQuestionsModel.class);
    }

    /**
     * Posts the review for both submit and draft. Only a real submit shows the wait dialog; with
     * no adapter attached no request is sent, but the analytics event below still goes out.
     */
    public final void submitReview(boolean saveDraft) {
        if (isNavigatingAway) return;
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
        String comment = commentEditText.getText().toString();
        ApiClient3 reviewApi = new ApiClient3(this);
        RatingOptionAdapter adapter = (RatingOptionAdapter) optionsRecyclerView.getAdapter();
        // Drafts are sent silently while the screen closes, so no dialog is shown for them.
        if (!saveDraft) {
            showWaitDialog(true);
        }
        if (adapter != null) {
            boolean anonymous = anonymousSwitch.isChecked();
            ArrayList<RatingFeedback> selectedItems = adapter.getSelectedItems();
            boolean fromKoolkost = source.equals("KKHomeExtendPopup");
            Uri.Builder builder = Uri.parse("https://m-bookings.stays.example/api/v10/mobile_guest_reviews").buildUpon();
            ApiRequest3 request = new ApiRequest3(71, 1, builder.build().toString());
            try {
                // The request body carries booking id, star count, anonymity, comment, ota, locale
                // and the draft flag; a JSONException while adding them is logged and the request
                // is still sent with whatever was added.
                request.addParam(bookingId, "booking_id");
                request.addParam(selectedRating, "rating");
                request.addParam(anonymous, "publish_anonymous");
                request.addParam(comment, "comments");
                request.addParam(ota, "ota");
                request.addParam(reviewApi.preferences.getLocale(), "locale");
                request.addParam(saveDraft, "is_draft");
                if (fromKoolkost) {
                    request.addParam(String.valueOf(true), "kk_extend_booking");
                }
                // Each picked chip is sent as its own key with the value 1, so the server reads
                // picks as flags rather than as a list.
                for (RatingFeedback feedback : selectedItems) {
                    request.addParam(1, feedback.ratingQuestion);
                }
            } catch (JSONException e) {
                Context context = reviewApi.context;
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(reviewApi), e.getMessage(), e);
                }
            }
            // High priority is set on every review request, draft or not, before it is sent.
            request.priority = Request.Priority.HIGH;
            reviewApi.executeRequest(request, MobileGuestReviewsResponseModel.class);
        }
        // The "ratestay_submitted" event repeats the booking fields, star count, chips, comment
        // and source, adding is_draft so drafts and real submits can be told apart.
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            if (bookingDetail != null && bookingDetail.mBooking != null) {
                hashMap.put("Hotel name", bookingDetail.mBooking.mHotelName);
                hashMap.put("Booking ID", bookingDetail.mBooking.mBookingId);
                hashMap.put("Check in date", bookingDetail.mBooking.mCheckInDate);
                hashMap.put("Check out date", bookingDetail.mBooking.mCheckOutDate);
            }
            hashMap.put("Rating", selectedRating);
            if (adapter != null) {
                for (RatingFeedback feedback : adapter.getSelectedItems()) {
                    hashMap.put(feedback.ratingQuestion, true);
                }
            }
            if (commentEditText.getText() != null && !TextUtils.isEmpty(commentEditText.getText().toString()))
                hashMap.put("Other (Please Specify)", commentEditText.getText().toString());
            hashMap.put("source", source);
            hashMap.put("is_draft", saveDraft);
            hashMap.put("rating_flow", "old");
            AnalyticsUtils3.trackCleverTapEvent("ratestay_submitted", hashMap);
        } catch (Exception e) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e);
            }
        }
    }

    /**
     * Called by the thank-you dialog. isNavigatingAway is set first in both branches so the
     * closing back-press or finish sends no draft.
     */
    @Override
    public final void onResult(boolean openRatingWithPhotos) {
        isNavigatingAway = true;

        // Opens the photo rating screen with booking id, checkout date when known, anonymity and
        // the submit response, then closes this screen.
        if (openRatingWithPhotos) {
            Intent intent = new Intent(RateBookingActivity.this, RateStayWithGuestPhotosActivity.class);
            intent.putExtra("booking-id", bookingId);

            if (!TextUtils.isEmpty(checkoutDate))
                intent.putExtra("checkout_date", checkoutDate);

            intent.putExtra("is_anonymous", anonymousSwitch.isChecked());
            intent.putExtra("aws_details", guestReviewsResponse);

            startActivity(intent);

            finish();
        } else {
            // Reports RESULT_OK, then goes back; with isNavigatingAway set, the draft step in
            // onBackPressed returns at once.
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    /**
     * The dialog's orange style is a static flag, so it is set from fromLongstay before the dialog
     * is created.
     */
    public final void showGuestReviewDialog() {
        GuestReviewSubmissionDialogFragment.useOrangeStyle = fromLongstay;

        GuestReviewSubmissionDialogFragment guestReviewDialogFragment = new GuestReviewSubmissionDialogFragment();
        LoginUserModel user = AppPreferences.getInstance(this).getLoginUser();
        String name = "";
        if (user != null && user.getUser() != null) {
            name = user.getFirstName() + " " + user.getLastName();
        }

        // The dialog is shown only while the fragment state is not saved and the activity is
        // alive, since showing a fragment after state is saved throws; it cannot be cancelled, so
        // onResult is the way out.
        if (!getSupportFragmentManager().isStateSaved() && !isDestroyed() && !isFinishing()) {
            guestReviewDialogFragment.userName = name;
            guestReviewDialogFragment.listener = this;
            guestReviewDialogFragment.setCancelable(false);
            guestReviewDialogFragment.show(getSupportFragmentManager(), "GuestReviewSubmissionDialogFragment Dialog");
        }
    }

    /**
     * Clearing all chips hides the keyboard, as unpicking a single chip does in
     * onSelectionChanged.
     */
    @Override
    public final void onSelectionCleared() {
        hideSoftKeyboard(commentEditText);
    }
}
