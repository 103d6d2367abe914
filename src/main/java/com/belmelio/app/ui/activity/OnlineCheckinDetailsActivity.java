/*
 * Shows the guest details of an online check-in, passed in as a parcelable extra, and lets the
 * guest edit or submit them. Edit points the incoming intent, with all its extras, at
 * OnlineCheckinFormActivity and closes this screen. Submit posts the details as a multipart
 * request through Ion with the stored OAuth token. The reply arrives in onSuccess, which closes
 * the screen on success, redraws the fields from returned details, or falls back to the form.
 * Opened from a deep link, the screen also fetches the booking's check-in through
 * CheckInController, and field titles are localized labels read from DbHelper.
 */
package com.belmelio.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.OnlineCheckinDetail;
import com.belmelio.app.model.OnlineCheckinResponse;
import com.belmelio.app.util.initializer.IonInitializer;

import java.util.HashMap;

import unnamed.ApiResponse;
import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.BookingSessionHolder;
import unnamed.CheckInController;
import androidx.startup.AppInitializer;
import com.bumptech.glide.Glide;
import unnamed.DispatchingCallback2;
import unnamed.ErrorLogger2;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import unnamed.UiUtils;
import com.belmelio.app.app.BelmeLioApp;
import unnamed.DbHelper;

public class OnlineCheckinDetailsActivity extends AnimatedActivity implements View.OnClickListener {
    public ImageView photoView;
    public TextView firstNameTitle, lastNameTitle, emailTitle, phoneTitle, nationalityTitle, idTypeTitle, idNumberTitle,selectPhotoTitle;
    public TextView firstNameText, lastNameText, emailText, phoneText, nationalityText, idTypeText, idNumberText;
    public TextView titleText;
    public Button modifyButton, submitButton;
    public RelativeLayout uploadedImageLayout;
    /**
     * Read from intent extras in onCreate; bookingSalt is both the submitted booking key and the
     * analytics Booking ID, while originalSource and hotelCode are only forwarded to the form.
     */
    public String bookingSalt,originalSource;
    public String hotelCode;

    /**
     * Guest being shown; stays null when the intent has no extra-checkin, and onSuccess can
     * replace it with details returned by the server.
     */
    public OnlineCheckinDetail guestDetail;
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_checkin);
        // Ion must be initialized before the submit request in onClick; the flag keeps it from
        // being initialized again.
        if(!IonInitializer.InitFlag.enabled) AppInitializer.getInstance(this).initializeComponent(IonInitializer.class);
        setupToolbar(false,true);
        if(getIntent() != null && getIntent().hasExtra("extra-checkin")){
            guestDetail = getIntent().getParcelableExtra("extra-checkin");
        }
        titleText = findViewById(R.id.txt_title);
        firstNameTitle = findViewById(R.id.txt_first_name_title);
        firstNameText = findViewById(R.id.txt_first_name);
        lastNameTitle = findViewById(R.id.txt_last_name_title);
        lastNameText = findViewById(R.id.txt_last_name);
        emailText = findViewById(R.id.txt_email);
        emailTitle = findViewById(R.id.txt_email_title);
        phoneText = findViewById(R.id.txt_phone);
        phoneTitle = findViewById(R.id.txt_phone_title);
        nationalityTitle = findViewById(R.id.txt_nationality_title);
        nationalityText = findViewById(R.id.txt_nationality);
        idTypeTitle = findViewById(R.id.txt_id_type_title);
        idTypeText = findViewById(R.id.txt_id_type);
        idNumberTitle = findViewById(R.id.txt_id_number_title);
        idNumberText = findViewById(R.id.txt_id_number);
        uploadedImageLayout = findViewById(R.id.rl_uploaded_image);
        modifyButton = findViewById(R.id.btn_modify);
        submitButton = findViewById(R.id.btn_submit_checkin);
        photoView = findViewById(R.id.img_upload_photo);
        selectPhotoTitle = findViewById(R.id.txt_select_photo_title);

        // Fields are filled only when the intent carried a guest; otherwise they keep what the
        // layout defines.
        if(guestDetail!=null){
            firstNameText.setText(guestDetail.firstName);
            lastNameText.setText(guestDetail.lastName);
            phoneText.setText(guestDetail.mobileNumber);
            emailText.setText(guestDetail.email);
            nationalityText.setText(guestDetail.nationality);
            idTypeText.setText(guestDetail.idProofPype);
            idNumberText.setText(guestDetail.idProofNumber);
            // A picture without a URL makes the image area INVISIBLE, so it keeps its space in the
            // layout. The photo is cropped to 100 by 70.
            if(guestDetail.picture!=null&&!TextUtils.isEmpty(guestDetail.picture.url)){
                Glide.with(this).load(guestDetail.picture.url)
                        .override(100, 70).centerCrop()
                        .into(photoView);
            }else{
                uploadedImageLayout.setVisibility(View.INVISIBLE);
            }
        }

        // These extras are optional; a missing one leaves its field null, and that null is
        // forwarded as is to the form.
        if(getIntent() != null && getIntent().hasExtra("booking_salt")){
            bookingSalt = getIntent().getStringExtra("booking_salt");
        }

        if(getIntent() != null && getIntent().hasExtra("EXTRA_ONLINE_CHECKIN_SOURCE")){
            originalSource = getIntent().getStringExtra("EXTRA_ONLINE_CHECKIN_SOURCE");
        }

        if(getIntent() != null && getIntent().hasExtra("extra_hotel_code")){
            hotelCode = getIntent().getStringExtra("extra_hotel_code");
        }

        // Opened from a deep link: load the check-in details for the booking
        if(getIntent() != null && getIntent().hasExtra("key-source") && getIntent().getStringExtra("key-source").equals("Deep Link")){
            if(getIntent()!=null&&getIntent().hasExtra("key-source")){
                // The fetch reads the booking_salt extra directly, so with no such extra it is
                // called with null.
                showWaitDialog(false);
                CheckInController checkInController = new CheckInController(this);
                checkInController.fetchTodayCheckIn(getIntent().getStringExtra("booking_salt"));
            }
        }

        // Titles use the bold font and values the regular one; only the modify button gets the
        // button font.
        UiUtils.setBoldTextFont(titleText);
        UiUtils.setBoldTextFont(firstNameTitle);
        UiUtils.setRegularTextFont(firstNameText);
        UiUtils.setBoldTextFont(lastNameTitle);
        UiUtils.setRegularTextFont(lastNameText);
        UiUtils.setBoldTextFont(emailTitle);
        UiUtils.setRegularTextFont(emailText);
        UiUtils.setBoldTextFont(phoneTitle);
        UiUtils.setRegularTextFont(phoneText);
        UiUtils.setBoldTextFont(nationalityTitle);
        UiUtils.setRegularTextFont(nationalityText);
        UiUtils.setBoldTextFont(idTypeTitle);
        UiUtils.setRegularTextFont(idTypeText);
        UiUtils.setBoldTextFont(idNumberTitle);
        UiUtils.setRegularTextFont(idNumberText);
        UiUtils.setBoldTextFont(selectPhotoTitle);
        UiUtils.setButtonFont(modifyButton);

        showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bk_online_checkin"));

        // Both buttons share onClick, which dispatches on the view id.
        submitButton.setOnClickListener(this);
        modifyButton.setOnClickListener(this);
    }

    @Override
    public final void refreshLabels(boolean isUpdate) {
        // Each title and button takes its text from the label stored under the given key.
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(firstNameTitle, "us_first_name");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(lastNameTitle, "us_last_name");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(emailTitle, "hm_contact_email");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(phoneTitle, "co_phone");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(nationalityTitle, "ch_nationality");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(idTypeTitle, "ch_verification_id_number");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(idNumberTitle, "ch_verification_id_number");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(submitButton, "us_submit");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(modifyButton, "bk_edit_modify");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(selectPhotoTitle, "bk_upload_id");

    }

    @Override
    public void onClick(View view) {
        // eventName stays empty unless one of the two buttons matched.
        String eventName = "";
        HashMap eventMap = new HashMap<>();
        // Analytics entries are gathered first; if reading the booking session fails, for example
        // because the session model is null, the exception is logged when Crashlytics is enabled
        // and the map keeps only what was put before the failure, so Booking ID alone may be
        // tracked.
        try {
            BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
            eventMap.put("Booking ID", AnalyticsUtils3.valueOrNullString(bookingSalt));
            eventMap.put("Hotel name", AnalyticsUtils3.valueOrNullString(bookingSessionModel.mHotelName));
        } catch (Exception e) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2 errorLogger2 = new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this),e.getMessage(), e);
            }
        }
        switch (view.getId()) {
            case R.id.btn_modify:{
                eventName = "onlinecheckin_edit_clicked";
                // The incoming intent is reused, so extra-checkin, booking_salt and every other
                // original extra reach the form; the source is overwritten to name this screen,
                // and the previous source travels as EXTRA_ORIGINAL_SOURCE. Finishing keeps this
                // screen off the back stack.
                Intent intent = getIntent();
                intent.setClass(this, OnlineCheckinFormActivity.class);
                intent.putExtra("EXTRA_ONLINE_CHECKIN_SOURCE", "online checkin detail");
                intent.putExtra("EXTRA_ORIGINAL_SOURCE",originalSource);
                intent.putExtra("extra_hotel_code",hotelCode);
                startActivity(intent);
                finish();
            }
            break;
            case R.id.btn_submit_checkin:{
                eventName = "onlinecheckin_submit_clicked";
                // The wait dialog stays up until onSuccess or the catch block below dismisses it.
                showWaitDialog(false);
                try {
                    Builders.Any.B requestBuilder = Ion.with(this).load("POST", OnlineCheckinFormActivity.ONLINE_CHECKIN_URL);
                    // A bearer token from AppPreferences authorizes the request; the booking is
                    // identified by bookingSalt and the guest by guestDetail.id.
                    Builders.Any.B authorizedBuilder = requestBuilder.setHeader("Authorization", "Bearer " + AppPreferences.getInstance(this).getOAuthToken());
                    authorizedBuilder.setMultipartParameter("booking_salt", bookingSalt);
                    // Every guest field goes as its own multipart form part; guestDetail must be
                    // non-null here, otherwise the resulting exception lands in the catch below,
                    // which closes the wait dialog and sends no request.
                    Builders.Any.M preparedRequest = authorizedBuilder.setMultipartParameter("guest_detail_id", guestDetail.id)
                            .setMultipartParameter("fname", guestDetail.firstName).setMultipartParameter("lname", guestDetail.lastName)
                            .setMultipartParameter("phone_number", guestDetail.mobileNumber)
                            .setMultipartParameter("nationality", guestDetail.nationality).setMultipartParameter("email", guestDetail.email)
                            .setMultipartParameter("id_proof_number", guestDetail.idProofNumber)
                            .setMultipartParameter("id_proof_type", guestDetail.idProofPype)
                            .setMultipartParameter("special_rquest", guestDetail.specialReq);
                    // The answer (Ion's Response of an OnlineCheckinResponse) goes to
                    // DispatchingCallback2, created with this activity.
                    FutureCallback callback = new DispatchingCallback2(this, 13);
                    preparedRequest.as(OnlineCheckinResponse.class).withResponse().setCallback(callback);
                } catch (Exception e) {
                    dismissProgressDialog();
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2 errorLogger2 = new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this),e.getMessage(), e);
                    }
                }
            }
            break;
        }
        // Tracked once per click, right after the request has been started, so the event does not
        // reflect whether the submission succeeded.
        AnalyticsUtils3.trackCleverTapEvent(eventName, eventMap);

    }

    @Override
    public final void onSuccess(ApiResponse apiResponse) {
    // Dismissed before the request id is checked, so the wait dialog closes for every reply.
    dismissProgressDialog();
    dismissProgressDialog();
        // Only replies with request id 130 are handled; any other reply just closes the dialog.
        if (apiResponse.requestId==130){
            OnlineCheckinResponse onlineCheckinResponse = (OnlineCheckinResponse) apiResponse.data;
            if(onlineCheckinResponse.success) {
                // On success the server message is shown as HTML, and confirming it closes this
                // screen.
                UiUtils.showHtmlDialogWithFlag(this, onlineCheckinResponse.msg, new UiUtils.ConfirmCallback() {
                    @Override
                    public final void onConfirm() {
                      finish();
                    }
                }, false);

            } else {
                // A failed submission that returns guest details replaces guestDetail, so a later
                // submit sends the server's version, and the fields are redrawn; the photo here is
                // loaded without the 100 by 70 crop used in onCreate.
                OnlineCheckinDetail onlineCheckinDetail = onlineCheckinResponse.guestDetaills;
                if(onlineCheckinDetail!=null){
                    guestDetail = onlineCheckinDetail;
                    firstNameText.setText(guestDetail.firstName);
                    lastNameText.setText(guestDetail.lastName);
                    phoneText.setText(guestDetail.mobileNumber);
                    emailText.setText(guestDetail.email);
                    nationalityText.setText(guestDetail.nationality);
                    idTypeText.setText(guestDetail.idProofPype);
                    idNumberText.setText(guestDetail.idProofNumber);
                    if(guestDetail.picture!=null)Glide.with(this).load(guestDetail.picture.url).into(photoView);
                }else{
                    // With no details returned, the guest is sent to the form exactly as the
                    // modify button does.
                    Intent intent = getIntent();
                    intent.setClass(this, OnlineCheckinFormActivity.class);
                    intent.putExtra("EXTRA_ONLINE_CHECKIN_SOURCE", "online checkin detail");
                    intent.putExtra("EXTRA_ORIGINAL_SOURCE",originalSource);
                    intent.putExtra("extra_hotel_code",hotelCode);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
