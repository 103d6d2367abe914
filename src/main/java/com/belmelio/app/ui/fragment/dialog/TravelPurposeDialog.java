/*
 * Bottom sheet asking the user's travel purpose, offering work, leisure and skip. onCreateView
 * binds the four text views, routes their clicks to this fragment, underlines the skip option and
 * fills the localized labels. Choosing work or leisure stores the current time, the city slug of
 * the current booking session and a purpose string through AppPreferences; skipping or cancelling
 * stores only the current time under the "pref_travel_purpose_skip" key. Each click path then
 * dismisses the sheet.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belmelio.app.R;

import java.util.Calendar;

import unnamed.AppPreferences;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;
import unnamed.LabelUpdatable;

public class TravelPurposeDialog extends BottomSheetDialogFragment implements LabelUpdatable, View.OnClickListener {

    public TextView workButton, leisureButton, skipButton, titleText;
    /**
     * Final, so it is fetched once when the fragment object is constructed and reused by every
     * refreshLabels call.
     */
    public final DbHelper localizer = DbHelper.getInstance(getActivity());

    public enum TravelPurpose {WORK, LEISURE, SKIP}

    @Override
    public void refreshLabels(boolean hardRefresh) {
        localizer.setTextLabel(titleText, "what_travel_purpose");
        localizer.setTextLabel(leisureButton, "travel_leisure");
        localizer.setTextLabel(workButton, "travel_work");
        localizer.setTextLabel(skipButton, "skip_this");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        AppPreferences preferences = AppPreferences.getInstance(getContext());
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        preferences.getPrefs().edit().putLong("pref_travel_purpose_skip", timeInMillis).apply();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The work option is stored as the purpose string "business", not "work".
            case R.id.txt_for_work:
                AppPreferences.getInstance(getContext()).setTravelSelectSkipTime(Calendar.getInstance().getTimeInMillis());
                // Dereferences the booking session model directly, so a session model must exist
                // whenever this option is tapped.
                AppPreferences.getInstance(getContext()).setTravelSelectedCity(BookingSessionHolder.getInstance().getBookingSessionModel().mCitySlug);
                AppPreferences.getInstance(getContext()).setTravelPurpose("business");
                dismiss();
                break;
            case R.id.txt_for_leisure:
                AppPreferences.getInstance(getContext()).setTravelSelectSkipTime(Calendar.getInstance().getTimeInMillis());
                AppPreferences.getInstance(getContext()).setTravelSelectedCity(BookingSessionHolder.getInstance().getBookingSessionModel().mCitySlug);
                AppPreferences.getInstance(getContext()).setTravelPurpose("leisure");
                dismiss();
                break;
            // The braces give the local variables their own scope inside the switch.
            case R.id.txt_skip: {
                AppPreferences preferences = AppPreferences.getInstance(getContext());
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                preferences.getPrefs().edit().putLong("pref_travel_purpose_skip", timeInMillis).apply();
                dismiss();
                break;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_travel_purpose, container, false);
        titleText = view.findViewById(R.id.txt_travel_purpose_title);
        workButton = view.findViewById(R.id.txt_for_work);
        leisureButton = view.findViewById(R.id.txt_for_leisure);
        skipButton = view.findViewById(R.id.txt_skip);

        workButton.setOnClickListener(this);
        leisureButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        // OR-ing keeps the view's existing paint flags and only adds underlining.
        skipButton.setPaintFlags(skipButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        refreshLabels(false);
        // Being cancelable is what lets onCancel run on a back press or an outside touch.
        setCancelable(true);
        return view;
    }
}
