/*
 * Shows the hotel location search screen: a list of areas read from the local database, a list of
 * typed-search results, and the stay dates, rooms and guests of the shared booking session.
 * onStart checks the local tables once per instance and asks CommonController to fetch areas or
 * the hotel list when needed, and an API success with request id 13 then rebuilds the area list.
 * setupAreaList reads areas on a background task held in loadTask, which onPause cancels and
 * onResume restarts. Tapping an item either opens SearchHotelAreaCategoryActivity for request 116,
 * whose OK result closes this screen too, or selects the location and sends tracking events.
 */
package com.belmelio.app.ui.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.intf.HotelAreaItem;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.HotelCityModel;
import com.belmelio.app.model.NearBySearchModel;
import com.belmelio.app.model.TranslationData;
import com.belmelio.app.network.ErrorModel;
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;
import com.belmelio.app.ui.fragment.RoomNumberPickerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import unnamed.AnalyticsUtils3;
import unnamed.ApiResponse;
import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.AsyncTaskBase2;
import unnamed.BookingSessionHolder;
import unnamed.CommonController;
import unnamed.CommonUtils;
import unnamed.ConfigUtils;
import unnamed.DbHelper;
import unnamed.ErrorLogger2;
import unnamed.HandlerCallback;
import unnamed.HotelAreaAdapter;
import unnamed.HotelAreaAdapter3;
import unnamed.InjectableSearchActivity;
import unnamed.Logger3;
import unnamed.OnItemClickListener;
import unnamed.ResultCallback;
import unnamed.StateSaver;
import unnamed.StringUtils2;
import unnamed.TaskExecutor;
import unnamed.ViewAnimationHelper;
import unnamed.WeakContextHandler;
import androidx.core.view.ViewCompat;
import unnamed.DateUtils;

/**
 * Listens for list item taps, the room picker, area clicks and the StateSaver date callback;
 * dbHelper, preferences, the search input and the near-me text used throughout are inherited, not
 * declared here.
 */
public class SearchHotelActivity extends InjectableSearchActivity implements OnItemClickListener, RoomNumberPickerFragment.RoomNumberListener, HotelAreaAdapter3.AreaClickListener, StateSaver
{
    public static final int defaultPosition = 0;
    public View progressLayout;
    /**
     * Background read of table_hotel_area started by setupAreaList; a cancelled task is the signal
     * onResume uses to start the read again.
     */
    public FutureTask loadTask;
    public LinearLayoutManager areaListLayoutManager;
    public LinearLayoutManager searchListLayoutManager;
    /**
     * Copied from the launching intent in onCreate and forwarded to
     * SearchHotelAreaCategoryActivity; stays false when the extra is absent.
     */
    public boolean fromSearchWidget;
    public RecyclerView areaListView;

    public TextView guestsText;
    public TextView roomsText;
    public TextView checkInText;
    public TextView checkOutText;
    public TextView checkInMonthText;
    public TextView checkOutMonthText;
    public LinearLayout checkInLayout;
    public LinearLayout checkOutLayout;
    public LinearLayout roomsLayout;
    public TextView nightsText;

    /**
     * Set in onCreate and cleared by the first onStart, so the database probes and fetches run
     * once per activity instance, not on every return to the screen.
     */
    public boolean isInitialLoad;
    public ProgressBar progressBar;
    public RecyclerView searchListView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.search_area_activity);
        super.onCreate(savedInstanceState);
        setupToolbar(false, true);
        // The value 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
        // reverse; the area list below uses the same settings.
        this.searchListLayoutManager = new LinearLayoutManager(this, 1, false);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        findViewById(R.id.rl_near_me).setOnClickListener(this);
        searchListView = (RecyclerView) findViewById(R.id.lv_search_list);
        searchListView.setLayoutManager(this.searchListLayoutManager);
        searchListView.setNestedScrollingEnabled(false);
        areaListView = (RecyclerView) findViewById(R.id.rv_area_list);
        areaListLayoutManager = new LinearLayoutManager(this, 1, false);
        areaListView.setLayoutManager(areaListLayoutManager);
        areaListLayoutManager.setSmoothScrollbarEnabled(true);
        this.progressLayout = findViewById(R.id.rl_progress);

        checkInMonthText = findViewById(R.id.tvCheckInMonthYear);
        checkOutMonthText = findViewById(R.id.tvCheckOutMonthYear);
        checkInText = findViewById(R.id.tvCheckIn);
        checkOutText = findViewById(R.id.tvCheckOut);
        nightsText = findViewById(R.id.noOfNights);
        roomsText = findViewById(R.id.tvNoOfRooms);
        guestsText = findViewById(R.id.tvNoOfGuests);
        roomsLayout = findViewById(R.id.llNoOfRooms);
        checkInLayout = findViewById(R.id.llCheckInDate);
        checkOutLayout = findViewById(R.id.llCheckOutDate);

        roomsLayout.setOnClickListener(this);
        checkInLayout.setOnClickListener(this);
        checkOutLayout.setOnClickListener(this);

        // Long stays hide the whole date row, though the date texts are still filled on resume.
        if (isLongStay()) {
            findViewById(R.id.rlDates).setVisibility(View.GONE);
        }
        this.isInitialLoad = true;
        // Fills the all-cities title from the label stored under the key "ss_all_cities".
        dbHelper.setTextLabel(getAllCitiesTitle(), "ss_all_cities");
        View tv = findViewById(R.id.rl_search);
        // Gives the search field the shared-element transition name "input_field_transition", so a
        // transition into this screen can only match it through that same name.
        ViewCompat.setTransitionName(tv, "input_field_transition");
        if (getIntent() != null && getIntent().hasExtra("extra_from_search_widget")) {
            fromSearchWidget = getIntent().getBooleanExtra("extra_from_search_widget", false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling with interruption stops the area read when the screen leaves; onResume sees
        // isCancelled and starts it again.
        if (this.loadTask != null) {
            loadTask.cancel(true);
        }
    }


    @Override
    public final void onResume()
    {
        super.onResume();
        // Only a cancelled read is restarted; with no task, or one that finished normally, the
        // list is left as it is.
        if (this.loadTask != null && this.loadTask.isCancelled()) {
            setupAreaList(1);
        }
        // Date and room texts are rebuilt from the shared booking session on every resume, since
        // it may have changed while the screen was away. A failure is logged only for logged-in
        // users and never stops the resume.
        try {
            updateDateAndNightsText();
            updateGuestAndRoomText();
        } catch (Exception e) {
            if((preferences != null) && (preferences.isLoggedIn())) {
                ErrorLogger2.logError(AppUtil.classTag(this), "Search Hotel Activity onResume- "
                        + e.getMessage(), e);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs once per activity instance. Later onStart calls only refresh the search hint, so
        // the list is rebuilt afterwards only by an API response with code 13 or by onResume
        // after onPause cancelled the read.
        if (this.isInitialLoad) {
            this.isInitialLoad = false;
            // Type 1 marks this first build; the type only reaches the debug log inside
            // setupAreaList.
            setupAreaList(1);

            // Probes table_hotel_area with a row limit of "1" just to learn whether any area is
            // stored; a null or empty cursor counts as no areas.
            DbHelper helper = dbHelper;
            SQLiteDatabase database = helper.database;
            Cursor cursor = null;
            boolean hasAreas;
            try {
                database.beginTransaction();
                cursor = helper.database.query("table_hotel_area", new String[]{"cn_city_name"}, null, null, null,
                        null, null, "1");
                if (cursor != null && cursor.getCount() > 0) {
                    // The cursor may be closed early here; finally closes it only if still open,
                    // so it is closed once on either path.
                    cursor.close();
                    hasAreas = true;
                } else {
                    hasAreas = false;
                }
                database.setTransactionSuccessful();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                database.endTransaction();
            }
            // With no stored areas, the progress overlay fades in and a fetch starts; onSuccess
            // with request id 13 hides the overlay and rebuilds the list, and onError hides it
            // too.
            if (!hasAreas) {
                ViewAnimationHelper.fadeIn(this.progressLayout);
                new CommonController(this).fetchAreas(false);
            }
            // the stored hotel list is only checked when the preferences don't ask for a refresh
            boolean hotelListFound = false;
            if(!preferences.isHotelListTimestampChanged())
            {
                // Same one-row probe on table_hotel_data. When the preference reports a changed
                // timestamp, the probe is skipped, hotelListFound stays false and the hotel list
                // is fetched.
                DbHelper hotelHelper = dbHelper;
                SQLiteDatabase hotelDatabase = hotelHelper.database;
                Cursor hotelCursor = null;
                try {
                    hotelDatabase.beginTransaction();
                    hotelCursor = hotelHelper.database.query("table_hotel_data", null, null, null, null, null, null,
                            "1");
                    if (hotelCursor != null && hotelCursor.getCount() > 0) {
                        hotelCursor.close();
                        hotelListFound = true;
                    }
                    hotelDatabase.setTransactionSuccessful();
                } finally {
                    if (hotelCursor != null && !hotelCursor.isClosed()) {
                        hotelCursor.close();
                    }
                    hotelDatabase.endTransaction();
                }
            }
            if (!hotelListFound) {
                new CommonController(this).fetchHotelList();
            }

        }
        // Runs on every onStart, unlike the block above. Long stays always get the sh_search_city
        // hint; otherwise rd_search_placeholder is set only when the search-option feature is on,
        // and with it off the hint is not touched here.
        if (!isLongStay()){
            if ( AppUtils.isSearchOptionFeatureOn(this, dbHelper) ){
                getSearchInput().setHint(dbHelper.getLabel("rd_search_placeholder"));
            }
        } else {
            getSearchInput().setHint(dbHelper.getLabel("sh_search_city"));
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Hides the keyboard for whichever view holds focus when the screen stops.
        hideKeyboard(getCurrentFocus());
    }

    @Override
    public final void onSuccess(ApiResponse response)
    {
        super.onSuccess(response);
        // Request id 13 hides the progress overlay shown in onStart and rebuilds the area list
        // with type 2; other ids only reach the superclass.
        if (response.requestId == 13) {
            ViewAnimationHelper.fadeOutAndGone(this.progressLayout);
            setupAreaList(2);
        }
    }

    @Override
    public final void showSearchResults(List<? extends HotelAreaItem> areas) {
        super.showSearchResults(areas);
        progressBar.setVisibility(View.INVISIBLE);
        // Null or empty results hide both lists and drop the results adapter, so nothing shows
        // until showTopSearchView brings the area list back.
        if ((areas == null) || (areas.isEmpty())) {
            searchListView.setVisibility(View.GONE);
            searchListView.setAdapter(null);
            areaListView.setVisibility(View.GONE);
            return;
        }
        // Non-empty results go into a new HotelAreaAdapter with this activity as its listener, so
        // taps arrive in onItemClick; the area list is hidden while results show.
        HotelAreaAdapter areaListAdapter = new HotelAreaAdapter(this,
                areas,this, isLongStay());
        searchListView.setAdapter(areaListAdapter);
        searchListView.setVisibility(View.VISIBLE);
        areaListView.setVisibility(View.GONE);
    }

    /**
     * Builds the area list. With the search-option feature on and not a long stay, it sets an
     * HotelAreaAdapter3 with an empty city list and a final flag of true, and reads nothing.
     * Otherwise it reads every row of table_hotel_area through TaskExecutor and hands the list to
     * the callback through a WeakContextHandler.
     */
    public final void setupAreaList(final int type) {
        boolean isSearchOptionOn =  AppUtils.isSearchOptionFeatureOn(this, dbHelper);
        if ( isSearchOptionOn && !isLongStay() ){
            HotelAreaAdapter3 areaListAdapter = new HotelAreaAdapter3(this,new ArrayList<HotelCityModel>(),this, this, isLongStay(), true);
            areaListView.setAdapter(areaListAdapter);
        } else {
            WeakContextHandler<SearchHotelActivity> loader = new WeakContextHandler<>(this,
                    new HandlerCallback() {
                @Override
                public void onResult(Object result) {
                    List<HotelCityModel> cityList = (List<HotelCityModel>) result;
                    // A null or empty result leaves the current adapter and visibility as they
                    // are, so an empty table never blanks a list already shown.
                    if(cityList != null && !cityList.isEmpty()) {
                        HotelAreaAdapter3 areaListAdapter = new HotelAreaAdapter3(SearchHotelActivity.this, cityList, SearchHotelActivity.this, SearchHotelActivity.this, isLongStay(), false);
                        areaListView.setAdapter(areaListAdapter);

                        if (areaListLayoutManager != null) {
                            areaListLayoutManager.setSmoothScrollbarEnabled(false);
                        }
                        Logger3.debug("EXTRA_WIGIET", "------" + type);
                        // Visible typed-search results are removed and hidden; the area list's own
                        // visibility is not changed here.
                        if( searchListView!= null && searchListView.getAdapter() != null && searchListView.getVisibility() == View.VISIBLE){
                            searchListView.setVisibility(View.GONE);
                            searchListView.setAdapter(null);
                        }
                    }
                }
            });

            this.loadTask = TaskExecutor.execute(new AsyncTaskBase2<List<HotelCityModel>>(loader) {
                @Override
                public List<HotelCityModel> doInBackground() {
                    DbHelper helper = dbHelper;
                    SQLiteDatabase database = helper.database;
                    Cursor cursor = null;
                    ArrayList<HotelCityModel> cityList;
                    // The read runs inside a transaction ended in finally. An empty or null cursor
                    // returns an empty list, not null, which the callback then ignores.
                    try {
                        database.beginTransaction();
                        cityList = new ArrayList<>();
                        cursor = helper.database.query("table_hotel_area", null, null, null, null, null, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            while (cursor.moveToNext()) {
                                // Each row becomes a HotelCityModel built from the cursor's
                                // current position, kept in query order.
                                cityList.add(new HotelCityModel(cursor));
                            }
                            cursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                        database.endTransaction();
                    }
                    return cityList;
                }
            });
        }
    }

    @Override
    public final void onTranslationUpdated(TranslationData data) {
        // Null data is ignored, and the key picks which view takes the new label text; keys not
        // listed change nothing. For guests and rooms the count is zero-padded to two digits, so 2
        // guests with the label "Guests" shows "02 Guests", and counts of 100 or more print all
        // their digits.
        if (data != null) {
            BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
            switch (data.getKey()) {
                case "guests":
                    int numOfGuests = bookingSessionModel.mNumOfGuests;
                    this.guestsText.setText(String.format("%02d %s", numOfGuests, data.getValue()));
                    break;
                case "sh_rooms" :
                    int numOfRooms = bookingSessionModel.mNumOfRooms;
                    this.roomsText.setText(String.format("%02d %s", numOfRooms, data.getValue()));
                    break;
                case "sh_search_city":
                // Both hint keys set the same search hint.
                case "rd_search_placeholder":
                    getSearchInput().setHint(data.getValue());
                    break;
                case "ss_nearby_rooms":
                case "search_koolkost_near_me":
                    getNearMeText().setText(data.getValue());
                    break;
            }
        }
    }

    @Override
    public final void showTopSearchView() {
        // Switches back from typed results to the area list and drops the results adapter.
        areaListView.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
        searchListView.setAdapter(null);
    }

    /**
     * Uses the same "%02d %s" format as onTranslationUpdated, but the labels come from dbHelper; 1
     * room shows "01" followed by the sh_rooms label.
     */
    public final void updateGuestAndRoomText() {
        BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        int numOfGuests = bookingSessionModel.mNumOfGuests;
        this.guestsText.setText(String.format("%02d %s", numOfGuests,dbHelper.getLabel("guests")));
        int numOfRooms = bookingSessionModel.mNumOfRooms;
        this.roomsText.setText(String.format("%02d %s", numOfRooms, dbHelper.getLabel("sh_rooms")));
    }

    @Override
    public final void onRoomNumbersChosen() {
        // Nothing is redrawn or tracked unless the booking session marks the search as changed.
        // The room count is tracked as a string, so 3 rooms become "3".
        if (!BookingSessionHolder.getInstance().getBookingSessionModel().mIsSearchChanged) {
            return;
        }
        updateGuestAndRoomText();

        HashMap<String, Object> prop = new HashMap();
        prop.put("rooms", "" + BookingSessionHolder.getInstance().getBookingSessionModel().mNumOfRooms);
        AnalyticsUtils3.trackCleverTapEvent("homepage_roomnum_selected", prop);
    }

    /**
     * The date picker's callback (StateSaver): the stay dates were chosen, so show them again.
     */
    @Override
    public final void saveState(@NonNull Bundle bundle) {
        // The bundle is not read; the new dates come from the shared booking session.
        updateDateAndNightsText();
    }

    /**
     * Fills both date rows and the night count from the shared booking session. The stored
     * dd-MM-yyyy strings are reformatted to "dd MMM, yyyy" for the month-year text, while the main
     * date text uses CommonUtils.formatDisplayDate.
     */
    public final void updateDateAndNightsText() {
        BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        String checkInDate = bookingSessionModel.getCheckInDate();
        String checkOutDate = bookingSessionModel.getCheckOutDate();
        Logger3.debug("SearchHotelAreaCategoryActivity", "checkInDate = " + checkInDate);
        Logger3.debug("SearchHotelAreaCategoryActivity", "checkOutDate = " + checkOutDate);
        String checkInMonthYear = DateUtils.formatDate(checkInDate, "dd-MM-yyyy", "dd MMM, yyyy");
        String checkOutMonthYear = DateUtils.formatDate(checkOutDate, "dd-MM-yyyy", "dd MMM, yyyy");
        this.checkInMonthText.setText(checkInMonthYear);
        this.checkInText.setText(CommonUtils.formatDisplayDate(checkInDate));
        this.checkOutMonthText.setText(checkOutMonthYear);
        this.checkOutText.setText(CommonUtils.formatDisplayDate(checkOutDate));
        // The night count comes from the session's check-out and check-in times, passed in that
        // order. Exactly 1 night uses the pm_night key; every other count, 0 included, uses
        // hm_nights. The builder holds the count and a space, for example "3 ", and goes with the
        // key to ConfigUtils.appendLabel, whose result is shown.
        int nights = DateUtils.daysBetween(bookingSessionModel.mCheckOutTime, bookingSessionModel.mCheckInTime);
        StringBuilder sf = new StringBuilder();
        sf.append(nights);
        sf.append(" ");
        String key = (nights == 1) ? "pm_night" : "hm_nights";
        String manySubjectStr = ConfigUtils.appendLabel(dbHelper, key, sf);
        this.nightsText.setText(manySubjectStr);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 116 is the SearchHotelAreaCategoryActivity started from onItemClick. On
        // RESULT_OK the returned data is passed upward only for the home search widget, a long
        // stay, or the breakfast, sale or hygiene lists; otherwise RESULT_OK goes up without data.
        // This screen then closes, so the caller gets the result in one step. Any other result
        // leaves this screen open.
        if(requestCode == 116 && resultCode == Activity.RESULT_OK) {
            if (getFromHomeSearchWidget() || isLongStay() || getShowBreakfastHotels() || getShowSaleHotels() || getFromHygieneList()){
                setResult(Activity.RESULT_OK, data);
            } else {
                setResult(Activity.RESULT_OK);
            }
            SearchHotelActivity.this.onBackPressed();
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llNoOfRooms:
                RoomNumberPickerFragment dialog = RoomNumberPickerFragment.newInstance();
                // The picker is shown only while the activity is alive and not finishing; the
                // listener is assigned whether or not it was shown.
                if ((getFragmentManager() != null) && (!isDestroyed()) && (!dialog.isVisible()) && (!isFinishing())) {
                    dialog.show(getSupportFragmentManager(), "SearchHotelAreaCategoryActivity");
                }

                dialog.listener = this;
                AnalyticsUtils3.trackCleverTapEvent("homepage_roomnum_clicked", new HashMap());
                break;
            case R.id.llCheckInDate:
            case R.id.llCheckOutDate:
                // Both date rows open the same picker. Tracking sits in its own try, so a failure
                // there is only logged for logged-in users and the picker still opens; missing
                // values go through valueOrNullString.
                try {
                    BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
                    HashMap<String, Object> properties = new HashMap();
                    properties.put("source", "homepage");
                    properties.put("Check in date", AnalyticsUtils3.valueOrNullString(bookingSessionModel.getCheckInDate()));
                    properties.put("Check out date", AnalyticsUtils3.valueOrNullString(bookingSessionModel.getCheckOutDate()));
                    properties.put("Search ID", AnalyticsUtils3.valueOrNullString(preferences.getSearchId()));
                    properties.put("hotel code", AnalyticsUtils3.valueOrNullString(preferences.getPropertyCode()));

                    AnalyticsUtils3.trackCleverTapEvent("calender_clicked", properties);
                } catch (Exception e) {
                    if((preferences != null) && (preferences.isLoggedIn())) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }

                }
                Bundle args = new Bundle();
                // The bottom sheet gets an empty argument Bundle.
                DatePickerBottomSheetDialog newsDetailsBottomSheet = DatePickerBottomSheetDialog.Factory.INSTANCE.newInstance(args);
                newsDetailsBottomSheet.show(getSupportFragmentManager(), "DatePickerBottomSheetDialog");
                break;
            case R.id.rl_near_me:
                // Near me marks the session flow as guided search and selects a NearBySearchModel
                // named by the belmelio_near_me label, through the same onAreaSelected call a list
                // tap uses. The tracked A/B value is "A" when the search-option feature is on and
                // "B" otherwise.
                BookingSessionHolder.getInstance().getBookingSessionModel().mSearchFlowType = "Guided Search";
                String pro = dbHelper.getLabel("belmelio_near_me");
                NearBySearchModel model = new NearBySearchModel(pro);
                onAreaSelected(model);
                try {
                    BookingSessionHolder.getInstance().getBookingSessionModel().locationSelected = "Stayvana near me";
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("Search Engine", "Stayvana");
                    properties.put("Location type", "Near By");
                    properties.put("Location Input Method", "List");
                    properties.put("Location Selected", "Stayvana near me");
                    properties.put("Is Search Google?", false);
                    properties.put("Login status", preferences.getLoginStatus());
                    if ( AppUtils.isSearchOptionFeatureOn(this, dbHelper) ){
                        properties.put("search_improvement_abtest", "A");
                    } else {
                        properties.put("search_improvement_abtest", "B");
                    }
                    properties.put("source", BelmeLioApp.lastBrandSlug);
                    trackLocationInputted(properties);
                } catch (Exception e) {
                    if((preferences != null) && (preferences.isLoggedIn())) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                break;
        }
    }

    @Override
    public final void refreshLabels(boolean isEnable) {
        super.refreshLabels(isEnable);
        // Long stays take the search_koolkost_near_me label and other stays ss_nearby_rooms;
        // onTranslationUpdated handles the same two keys when their text changes later.
        if (isLongStay()) {
            getNearMeText().setText(dbHelper.getLabel("search_koolkost_near_me"));
        } else {
            getNearMeText().setText(dbHelper.getLabel("ss_nearby_rooms"));
        }
    }

    @Override
    public final void onError(ErrorModel error) {
        super.onError(error);
        // Any error hides the progress overlay from the onStart fetch so it doesn't stay on
        // screen; the list is not rebuilt.
        ViewAnimationHelper.fadeOutAndGone(this.progressLayout);
    }

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, View view, int position)
    {

        // Taps come from HotelAreaAdapter3 on the area list or HotelAreaAdapter on the
        // typed-search list; taps from any other adapter type do nothing.
        if (adapter instanceof HotelAreaAdapter3) {
            HotelAreaAdapter3 areaListAdapter = (HotelAreaAdapter3) adapter;
            HotelCityModel model = null;
            try {
                model = areaListAdapter.cities.get(position);
            } catch (Exception e) {
                // a position outside the list leaves the model empty
            }
            if(model != null) {
                // Popular locations get their stored timestamp set to now, keyed by slug, before
                // anything else happens.
                if(model.isPopularLocation()) {
                    dbHelper.updateCityTimestamp(model.getHotelAreaSlug(), DateUtils.currentDateTime());
                }
            }
            // Areas with categories open SearchHotelAreaCategoryActivity for request 116. The
            // breakfast, hygiene, home-widget and sale flags are put only when true, while promo
            // code, long stay and search widget are always put; onActivityResult handles the
            // reply.
            if (model != null && model.hasAreaCategory(this)) {
                Intent intent = new Intent(this, SearchHotelAreaCategoryActivity.class);
                if (getShowBreakfastHotels()) {
                    intent.putExtra("SHOW_BREAKFAST_HOTEL_LIST", getShowBreakfastHotels());
                }
                if (getFromHygieneList()) {
                    intent.putExtra("SHOW_HOTEL_LIST_FROM_HYGIENE", getFromHygieneList());
                }
                if (getFromHomeSearchWidget()) {
                    intent.putExtra("extra_from_home_search_widget", getFromHomeSearchWidget());
                }
                if (getShowSaleHotels()) {
                    intent.putExtra("SHOW_SALE_HOTEL_LIST", getShowSaleHotels());
                }
                intent.putExtra("extra_from_promo_code_activity", getFromPromoCode());
                intent.putExtra("from_long_stay", isLongStay());
                intent.putExtra("area_name",model.getHotelAreaName());
                intent.putExtra("from_long_stay",isLongStay());
                intent.putExtra("area_slug",model.getHotelAreaSlug());
                intent.putExtra("extra_from_search_widget", fromSearchWidget);
                startActivityForResult(intent, 116);
                overridePendingTransition(R.anim.anim_slide_left, R.anim.anim_still);
            } else {
                // A null model, from a position out of range, still reaches onAreaSelected here;
                // the tracking below runs only for a non-null model.
                onAreaSelected(model);
                String searchType = "Search";
                String locationType = "Hotel";
                if (model != null) {
                    // The area type picks the tracked labels, which start as "Search" and "Hotel":
                    // 6 gives google and Area, 7 redplace and Area, 4 Recent and Area, 0 City, 1
                    // Sub Area, 3 keeps both defaults, and any other value gives Area. A type-1
                    // item is therefore tracked as Search and Sub Area.
                    switch (model.getAreaType()) {
                        case 6:
                            searchType = "google";
                            locationType = "Area";
                            break;
                        case 0:
                            locationType = "City";
                            break;
                        case 1:
                            locationType = "Sub Area";
                            break;
                        case 7:
                            searchType = "redplace";
                            locationType = "Area";
                            break;
                        case 4:
                            searchType = "Recent";
                            locationType = "Area";
                            break;
                        case 3:
                            break;
                        default:
                            locationType = "Area";
                            break;
                    }
                    // The chosen name is stored in the booking session before tracking; a failure
                    // is logged only for logged-in users and doesn't undo the selection.
                    try {
                        BookingSessionHolder.getInstance().getBookingSessionModel().locationSelected = model.getHotelAreaName();
                        HashMap<String, Object> properties = new HashMap<>();

                        properties.put("Search Engine", AnalyticsUtils3.valueOrNullString(model.getSearchEngineType()));
                        properties.put("Location type", AnalyticsUtils3.valueOrNullString(locationType));
                        properties.put("Location Input Method", AnalyticsUtils3.valueOrNullString(searchType));
                        properties.put("Location Selected", AnalyticsUtils3.valueOrNullString(model.getHotelAreaName()));
                        properties.put("Login status", preferences.getLoginStatus());
                        properties.put("Search keyword", AnalyticsUtils3.valueOrNullString(getSearchInput().getText().toString()));
                        properties.put("source", BelmeLioApp.lastBrandSlug);
                        trackLocationInputted(properties);
                    } catch (Exception e) {
                        if ((preferences != null) && (preferences.isLoggedIn())) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                        }
                    }
                }
            }
        } else if (adapter instanceof HotelAreaAdapter) {
            HotelAreaAdapter areaListAdapter = (HotelAreaAdapter) adapter;
            // The item is read by position. A HotelCityModel item gets the same popular-location
            // timestamp update as in the area list, and this runs before the null check returns
            // for a missing item.
            HotelAreaItem areaItem = areaListAdapter.getAreaItem(position);
            String type = "Hotel";
            String searchType = "Search";
            String recentType = "redplace";
            HotelCityModel cityModel = null;
            if(areaListAdapter.getAreaItem(position) instanceof HotelCityModel) {
                cityModel = (HotelCityModel) areaListAdapter.getAreaItem(position);
            }
            if(cityModel != null) {
                if(cityModel.isPopularLocation()) {
                    dbHelper.updateCityTimestamp(cityModel.getHotelAreaSlug(), DateUtils.currentDateTime());
                }
            }
            if(areaItem == null) {
                return;
            }
            onAreaSelected(areaItem);
            // Here type 1 is tracked as Area and 2 as Sub Area. Types 0 to 3 also make a
            // sendGaCategoryAction call, and type 3 adds a label event with the hotel name.
            switch (areaItem.getAreaType()) {
                case 0:
                    AnalyticsUtils3.sendGaCategoryAction("List View Screen",
                            "Type city name and then select it on list view screen");
                    type = "City";
                    break;
                case 1:
                    AnalyticsUtils3.sendGaCategoryAction("List View Screen",
                            "Type main area and then select it on list view screen");
                    type = "Area";
                    break;
                case 2:
                    AnalyticsUtils3.sendGaCategoryAction("List View Screen",
                            "Type sub area and then select it on list view screen");
                    type = "Sub Area";
                    break;
                case 3:
                    AnalyticsUtils3.sendGaCategoryAction("List View Screen",
                            "Type property name and then select it on list view screen");
                    AnalyticsUtils3.sendGaCategoryLabelAction("Type-search-property",
                            areaItem.getHotelAreaName(), "Hotel name");
                    type = "Hotel";
                    break;
                case 6:
                    searchType = "google";
                    type = "Area";
                    break;
                case 7:
                    searchType = "redplace";
                    type = "Area";
                    break;
                case 4:
                    searchType = "Recent";
                    // Recent items send an extra location event with input method "List", and then
                    // the common event after the switch, so each recent tap makes two
                    // trackLocationInputted calls. The inner switch reads getAreaType again; when
                    // it returns 4, as the outer switch saw, the location type is "Recent".
                    try  {
                        switch (areaItem.getAreaType()) {
                            case 0:
                                recentType = "City";
                                break;
                            case 1:
                                recentType = "Area";
                                break;
                            case 2:
                                recentType = "Sub Area";
                                break;
                            case 3:
                                recentType = "Hotel";
                                break;
                            case 4:
                                recentType = "Recent";
                                break;
                            case 5:
                                recentType = "nearby";
                                break;
                            case 6:
                                recentType = "google";
                                break;
                            case 7:
                                break;
                            default:
                                recentType = "";
                                break;
                        }
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("Search Engine", AnalyticsUtils3.valueOrNullString(areaItem.getSearchEngineType()));
                        properties.put("Location type", AnalyticsUtils3.valueOrNullString(recentType));
                        properties.put("Location Input Method", "List");
                        properties.put("Location Selected", AnalyticsUtils3.valueOrNullString(areaItem.getHotelAreaName()));
                        properties.put("Login status", preferences.getLoginStatus());
                        properties.put("source", BelmeLioApp.lastBrandSlug);
                        trackLocationInputted(properties);

                        AnalyticsUtils3.sendGaCategoryLabelAction("Recently-Viewed-Click",
                                areaItem.getHotelAreaName(), "Hotel name");
                    } catch (Exception e) {
                        if ((preferences != null) && (preferences.isLoggedIn())) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                        }
                    }
                    type = "Area";
                    break;
                default:
                    type = "Area";
                    break;
            }
            // The common event for every item that reaches here, using the type and input method
            // set by the switch; type 5 and unknown types are tracked as Search and Area.
            try {

                BookingSessionHolder.getInstance().getBookingSessionModel().locationSelected = areaItem.getHotelAreaName();
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("Search Engine", AnalyticsUtils3.valueOrNullString(areaItem.getSearchEngineType()));
                properties.put("Location type", AnalyticsUtils3.valueOrNullString(type));
                properties.put("Location Input Method", AnalyticsUtils3.valueOrNullString(searchType));
                properties.put("Location Selected", AnalyticsUtils3.valueOrNullString(areaItem.getHotelAreaName()));
                properties.put("Login status", preferences.getLoginStatus());
                properties.put("Search keyword", AnalyticsUtils3.valueOrNullString(getSearchInput().getText().toString()));
                properties.put("source", BelmeLioApp.lastBrandSlug);
                trackLocationInputted(properties);
            } catch (Exception e) {
                if((preferences != null) && (preferences.isLoggedIn())) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }

            }
        }
    }

    /**
     * Does nothing. The lists are hidden only by showSearchResults with null or empty results, or
     * switched by showTopSearchView.
     */
    @Override
    public final void clearSearchResults()
    {
    }

    @Override
    public final void showSearchProgress() {
        // showSearchResults sets the bar back to INVISIBLE, which keeps its layout space.
        this.progressBar.setVisibility(View.VISIBLE);
    }

}
