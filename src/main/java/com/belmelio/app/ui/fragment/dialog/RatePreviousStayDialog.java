/*
 * Shows a bottom sheet asking the user to rate a past booking. The caller sets the booking field
 * before calling show, which adds the dialog to the back stack. onCreateView fills the hotel,
 * city, dates, arrival time and image from the booking, or dismisses when there is none. Rating
 * changes go to RatePreviousStayRatingListener. Closing the sheet stores the booking id in
 * preferences under "not_rated_booking_id".
 */
package com.belmelio.app.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belmelio.app.R;
import com.belmelio.app.model.CheckInModel;
import com.belmelio.app.ui.widget.SpannableTextView;

import hyogeun.github.com.colorratingbarlib.ColorRatingBar;

import java.util.HashMap;

import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.DbHelper;
import unnamed.ErrorLogger2;
import unnamed.GlideImageLoader;
import unnamed.LabelUpdatable;
import unnamed.RatePreviousStayRatingListener;
import unnamed.DateUtils;

public class RatePreviousStayDialog extends BottomSheetDialogFragment implements LabelUpdatable, View.OnClickListener {

    public TextView ratePreviousText, checkInTimeText, checkInDateText, cityNameText;
    public ImageView hotelImage;
    public SpannableTextView hotelNameText;
    public ColorRatingBar ratingBar;
    public DbHelper translationManager;
    public CheckInModel.Booking booking;

    public RatePreviousStayDialog() {
        // A fragment is not attached while it is being constructed, so this branch normally does
        // not run. onCreateView fills translationManager instead.
        if (getActivity() != null) {
            translationManager = DbHelper.getInstance(getActivity());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.addToBackStack(null);
            // show keeps the back-stack id, so dismiss pops the entry.
            show(ft, tag);
        } catch (IllegalStateException e) {
            // If beginning or committing the transaction throws IllegalStateException, the dialog
            // is not shown. The exception is logged only when Crashlytics is enabled.
            if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rate_previous_stay, container, false);

        hotelImage = view.findViewById(R.id.img_hotel);
        ratePreviousText = view.findViewById(R.id.txt_rate_previous);
        ImageView close = view.findViewById(R.id.iv_dismiss);
        hotelNameText = view.findViewById(R.id.txt_hotel_name);
        cityNameText = view.findViewById(R.id.txt_city_name);
        checkInDateText = view.findViewById(R.id.txt_check_in_date);
        checkInTimeText = view.findViewById(R.id.txt_check_in_time);
        ratingBar = view.findViewById(R.id.rating_bar);

        if (translationManager == null) {
            translationManager = DbHelper.getInstance(inflater.getContext());
        }
        // Labels are set before the booking check, so they are set even when the sheet dismisses
        // right away.
        refreshLabels(false);
        if (booking == null) {
            // The view is still returned, and the close listener, label and open event below still
            // run after this dismiss.
            dismiss();
        } else {
            hotelNameText.setText(booking.mHotelName);
            final String inputPattern = "yyyy-MM-dd";
            // Both dates are parsed as yyyy-MM-dd. Check-in is shown without a year and check-out
            // with one. If either formatted value is empty, the raw check-in string is shown
            // instead.
            final String checkInDate = DateUtils.formatDate(booking.mCheckInDate, inputPattern, "dd MMM");
            final String checkOutDate = DateUtils.formatDate(booking.mCheckOutDate, inputPattern, "dd MMM yyyy");
            if (!TextUtils.isEmpty(checkInDate) && !TextUtils.isEmpty(checkOutDate)) {
                checkInDateText.setText(String.format("%s - %s", checkInDate, checkOutDate));
            } else {
                checkInDateText.setText(booking.mCheckInDate);
            }
            ratingBar.setVisibility(View.VISIBLE);
            checkInTimeText.setText(booking.mExpectedArrivalTime);
            cityNameText.setText(booking.mCity);
            GlideImageLoader.loadCroppedImage(getContext(), booking.mImage, hotelImage, false);

            // The listener receives this dialog, so it can reach the booking and dismiss the
            // sheet.
            ratingBar.setOnRatingBarChangeListener(new RatePreviousStayRatingListener(this));
        }
        close.setOnClickListener(this);

        if (view.getContext() != null) {
            // Sets the same label again, through a DbHelper taken from the view's context rather
            // than translationManager.
            DbHelper.getInstance(view.getContext()).setTextLabel(ratePreviousText, "rt_your_previous_stay");
        }
        // The open event is tracked each time the view is created, including when the booking is
        // null.
        HashMap<String, Object> data = new HashMap<>();
        data.put("state", "opened");
        data.put("rating_flow", "old");
        AnalyticsUtils3.trackCleverTapEvent("ratestay_popup_open", data);
        return view;
    }

    @Override
    public void refreshLabels(boolean isFromBuildLabelsApi) {
        // Does nothing until translationManager has been obtained.
        if (translationManager != null) {
            translationManager.setTextLabel(ratePreviousText, "rt_your_previous_stay");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                if (booking != null) {
                    AppPreferences prefs = AppPreferences.getInstance(getContext());
                    // The booking id is written only when a booking exists. apply writes it
                    // asynchronously.
                    prefs.prefs.edit().putInt("not_rated_booking_id", booking.mBookingId).apply();
                }
                break;
        }
    }
}
