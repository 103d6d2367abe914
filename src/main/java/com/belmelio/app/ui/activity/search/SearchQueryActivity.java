/*
 * Lets the user pick an area and stay times in a SearchQueryView, then hands the choice to the
 * booking session held by BookingSessionHolder. The search button applies any selected area, logs
 * a skipped travel intent when none is stored, and then either opens the hotel list or returns
 * RESULT_OK, depending on the Source extra. Back and the cross button share one path that keeps
 * the view's check-in and check-out times and writes back the search keyword read when the screen
 * opened. saveState logs a calendar selection event and refreshes the view's date text.
 */
package com.belmelio.app.ui.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.ui.widget.SearchQueryView;

import java.util.HashMap;

import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import com.belmelio.app.ui.activity.BaseActivity;
import unnamed.BookingSessionHolder;
import unnamed.ErrorLogger2;
import unnamed.StateSaver;

public class SearchQueryActivity extends BaseActivity implements View.OnClickListener, StateSaver {
    public SearchQueryView searchQueryView;
    public Button searchButton;
    /**
     * Value of the Source intent extra; stays null when the extra is absent, and only
     * PromoCodeActivity, in any case, changes how back and search behave.
     */
    public String sourceName;
    /**
     * Read from preferences in onCreate and written back unchanged in onBackPressed.
     */
    public String searchKeyword="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_query);
        if (getIntent() != null && getIntent().hasExtra("Source")) {
            sourceName = getIntent().getStringExtra("Source");
        }
        searchButton = findViewById(R.id.btnSearch);
        searchQueryView = findViewById(R.id.search_query_view);
        searchButton.setOnClickListener(this);
        // Cleared on each create, so the mSans reset on search only follows an area change made
        // after this point.
        searchQueryView.areaChanged = false;
        findViewById(R.id.btnSearch).setOnClickListener(this);
        findViewById(R.id.crossBtn).setOnClickListener(this);

        searchKeyword=preferences.getPrefs().getString("pref_search_keyword", "");
    }

    @Override
    public final void onBackPressed() {
        // The keyword and times are stored after super.onBackPressed, on every exit through back
        // or the cross button.
        super.onBackPressed();
        preferences.setSearchKeyword(searchKeyword);
        // Store the times picked in the view on the booking session
        BookingSessionModel sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        sessionModel.mCheckInTime = searchQueryView.checkInTime;
        sessionModel.mCheckOutTime = searchQueryView.checkOutTime;
        if ("PromoCodeActivity".equalsIgnoreCase(sourceName)) {
            ((BelmeLioApp) getApplication()).returnFromPromoCode(this);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                try {
                    BookingSessionModel sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
                    String traveInetentLable = preferences.getTravelPurpose();
                    // With no stored travel purpose, the event reports both intents false and skip
                    // true.
                    if (traveInetentLable.equalsIgnoreCase("")) {
                        try {
                            HashMap<String, Object> propertyMap = new HashMap<String, Object>();


                            propertyMap.put("Work", false);
                            propertyMap.put("Leisure", false);
                            propertyMap.put("skip", true);
                            AnalyticsUtils3.trackCleverTapEvent("Travel_Intent", propertyMap);

                        } catch (Exception e) {

                            // A failure in this analytics call is logged only when crash reporting
                            // is enabled and never stops the search.
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                new ErrorLogger2();
                                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                            }
                        }


                    }

                    // Clears mSans only when the area changed on this screen; the non-promo path
                    // below clears it again whenever an item is selected.
                    if (sessionModel.mSans && searchQueryView.areaChanged) {
                        sessionModel.mSans = false;
                    }

                } catch (Exception e) {
                    // Any exception in this block, including a null travel purpose reaching
                    // equalsIgnoreCase, is logged the same way and the search still continues
                    // below.
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                // The value from isAbGroupB is only used on the promo path, where it is passed to
                // openHotelList.
                boolean creditCardPromo = preferences.isAbGroupB();
                if ("PromoCodeActivity".equalsIgnoreCase(sourceName)) {
                    // From the promo screen the selection is applied and the hotel list opened
                    // directly, leaving the deep link slug and mSans as they are.
                    if (searchQueryView.selectedItem != null) {
                        searchQueryView.applySelectedArea();
                    }
                    ((BelmeLioApp) getApplication()).openHotelList(this, creditCardPromo);
                } else {
                    if (searchQueryView.selectedItem != null) {
                        searchQueryView.applySelectedArea();
                        // A new area selection clears any deep link slug and the mSans flag before
                        // RESULT_OK is returned.
                        BookingSessionHolder.getInstance().getBookingSessionModel().mDeepLinkSlug = null;
                        BookingSessionHolder.getInstance().getBookingSessionModel().mSans = false;
                    }
                    setResult(RESULT_OK);
                }
                // Both branches close this screen after the search click.
                finish();
                break;
            case R.id.crossBtn:
                // The cross button takes the same path as the back key, including the promo
                // return.
                onBackPressed();
                break;
        }
    }

    @Override
    public final void saveState(@NonNull Bundle outState) {
        try {
            BookingSessionModel sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
            HashMap<String, Object> propertyMap = new HashMap<String, Object>();
            propertyMap.put("Check in date", AnalyticsUtils3.valueOrNullString(sessionModel.getCheckInDate()));
            propertyMap.put("Check out date", AnalyticsUtils3.valueOrNullString(sessionModel.getCheckOutDate()));
            propertyMap.put("source", "listingpage");
            propertyMap.put("Search ID", AnalyticsUtils3.valueOrNullString(searchQueryView.appPreferences.getSearchId()));
            propertyMap.put("hotel code", AnalyticsUtils3.valueOrNullString(searchQueryView.appPreferences.getPropertyCode()));
            AnalyticsUtils3.trackCleverTapEvent("calender_selected", propertyMap);
        } catch (Exception e) {
            // A tracking failure is logged when crash reporting is enabled, checked through the
            // view's context; the date text below is updated either way.
            if (searchQueryView.getContext() != null
                    && AppPreferences.getInstance(searchQueryView.getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(searchQueryView), e.getMessage(), e);
            }
        }
        searchQueryView.updateDatesText();
    }

    @Override
    public final void refreshLabels(boolean isEnglish) {
        // The search button label is set again after a language switch.
        dbHelper.setTextLabel(searchButton, "hm_search");
    }


}
