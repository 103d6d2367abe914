/*
 * Lets the user pick a travel purpose with two radio buttons, and starts hidden, so something else
 * must make it visible. A click stores the choice, the current time and the booking session's city
 * slug in app preferences, unchecks the other button, sends a Travel_Intent analytics event and
 * then calls the registered listener. setSelectedPurpose only checks a button and skips all of
 * those side effects, while refreshLabels fills all three texts from label keys.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.fragment.dialog.TravelPurposeDialog;

import java.util.HashMap;

import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;
import unnamed.ErrorLogger2;
import unnamed.LabelUpdatable;
import unnamed.UiUtils;

public class TravelPurposeWidget extends LinearLayout implements View.OnClickListener, LabelUpdatable {


    /**
     * Callback fired after either radio button has been clicked and the choice has been saved.
     */
    public interface IntentSelectListener {
        void onIntentSelected();

    }
    public TextView titleText;

    public RadioButton leisureRadio;

    public RadioButton workRadio;

    public IntentSelectListener intentListener;

    public TravelPurposeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Hidden as soon as the layout is inflated; nothing in this class shows it again.
        setVisibility(GONE);

        titleText = findViewById(R.id.txt_traveling_purpose_title);
        leisureRadio = findViewById(R.id.rb_leisure);
        workRadio = findViewById(R.id.rb_work);
        // Both buttons share this class's onClick, which tells them apart by view id.
        workRadio.setOnClickListener(this);
        leisureRadio.setOnClickListener(this);
        UiUtils.setRegularButtonFont(leisureRadio);
        UiUtils.setRegularButtonFont(workRadio);
        UiUtils.setBoldTextFont(titleText);
    }

    public void setOnIntentSelectListener(IntentSelectListener intentSelectListener) {
        this.intentListener = intentSelectListener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){


            case R.id.rb_leisure:
                // Preferences are written before analytics and the listener, so a listener that
                // reads them sees the new purpose; the city slug requires BookingSessionHolder to
                // already hold a session model.
                AppPreferences.getInstance(getContext()).setTravelSelectSkipTime(System.currentTimeMillis());
                AppPreferences.getInstance(getContext()).setTravelPurpose("leisure");
                AppPreferences.getInstance(getContext()).setTravelSelectedCity(BookingSessionHolder.getInstance().getBookingSessionModel().mCitySlug);
                // The other button is cleared by hand so only one purpose stays checked.
                workRadio.setChecked(false);

                // Analytics failures are caught and logged when crash reporting is enabled, so
                // they never stop the listener call below.
                try {
                    HashMap<String, Boolean> props = new HashMap<String, Boolean>();
                    props.put("Work", false);
                    props.put("Leisure", true);
                    props.put("skip", false);
                    AnalyticsUtils3.trackCleverTapEvent("Travel_Intent", props);
                } catch (Exception e) {
                    if (getContext() != null &&
                            AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }

                if (intentListener != null) {
                    intentListener.onIntentSelected();
                }
                break;

            case R.id.rb_work:
                AppPreferences.getInstance(getContext()).setTravelSelectSkipTime(System.currentTimeMillis());
                // The work button is stored as the purpose value business, not work.
                AppPreferences.getInstance(getContext()).setTravelPurpose("business");
                AppPreferences.getInstance(getContext()).setTravelSelectedCity(BookingSessionHolder.getInstance().getBookingSessionModel().mCitySlug);
                leisureRadio.setChecked(false);
                try {
                    HashMap<String, Boolean> props = new HashMap<String, Boolean>();
                    props.put("Work", true);
                    props.put("Leisure", false);
                    props.put("skip", false);
                    AnalyticsUtils3.trackCleverTapEvent("Travel_Intent", props);
                } catch (Exception e) {
                    if (getContext() != null &&
                            AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                if (intentListener != null) {
                    intentListener.onIntentSelected();
                }
                break;

        }
    }

    @Override
    public void refreshLabels(boolean animate) {
        // Each view gets the text looked up by its label key, so titleText and both buttons must
        // already be bound by onFinishInflate.
        DbHelper.getInstance(getContext()).setTextLabel(titleText, "hm_travelling_for");
        DbHelper.getInstance(getContext()).setTextLabel(leisureRadio, "hm_leisure");
        DbHelper.getInstance(getContext()).setTextLabel(workRadio, "hm_business");

    }

    /**
     * Only checks the matching button. setChecked does not fire the click listener, so
     * preferences, analytics and the listener are left alone. A null or any other value changes
     * nothing.
     */
    public void setSelectedPurpose(TravelPurposeDialog.TravelPurpose purpose) {
        if (purpose == TravelPurposeDialog.TravelPurpose.LEISURE) {
            leisureRadio.setChecked(true);
        } else if ( purpose == TravelPurposeDialog.TravelPurpose.WORK){
            workRadio.setChecked(true);
        }
    }
}
