/*
 * Runs a hotel-area search screen: it shows a list of areas, swaps in typed search results, and
 * passes the chosen area, a near-me choice or a recent item to the inherited onAreaSelected,
 * sending analytics events about each choice. It also shows the stay dates, rooms and guests held
 * in the shared BookingSessionModel from BookingSessionHolder. This activity is the room picker's
 * listener (onRoomNumbersChosen) and the date picker's StateSaver (saveState), and both redraw the
 * text from the session. An area load runs on TaskExecutor: pendingLoad, set in onCreate, lets
 * refreshLabels start it, onStop cancels an unfinished run and marks it pending again, and
 * onResume restarts it.
 */
package com.belmelio.app.ui.activity.search;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.intf.HotelAreaItem;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.NearBySearchModel;
import com.belmelio.app.model.TranslationData;
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;
import com.belmelio.app.ui.fragment.RoomNumberPickerFragment;
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;

import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;
import unnamed.BookingSessionHolder;
import unnamed.ConfigUtils;
import unnamed.ErrorLogger2;
import unnamed.HotelAreaAdapter;
import unnamed.HotelAreaAdapter2;
import unnamed.HotelAreaHost;
import unnamed.HotelAreaLoadCallback;
import unnamed.HotelAreaLoadTask;
import unnamed.Logger3;
import unnamed.OnItemClickListener;
import unnamed.StateSaver;
import unnamed.StringUtils2;
import unnamed.TaskExecutor;
import unnamed.WeakContextHandler;
import unnamed.DateUtils;

public class SearchHotelAreaCategoryActivity extends HotelAreaHost implements OnItemClickListener, HotelAreaAdapter2.Listener, RoomNumberPickerFragment.RoomNumberListener, StateSaver {
  public static final int ZERO_VALUE = 0;
  public LinearLayoutManager layoutManager;
  public ProgressBar progressBar;
  public RecyclerView searchList;
  public RecyclerView areaList;
  public TextView allCityText;
  public TextView changeCityText;

  public String areaName;
  public String areaSlug;
  public boolean fromLongStay;
  public boolean source;

  /**
   * True when a load should start at the next refreshLabels or, once a task exists, at the next
   * onResume.
   */
  public boolean pendingLoad;
  /**
   * The last submitted area load, kept so onStop can cancel it; null until the first load starts.
   */
  public FutureTask loadTask;

  public TextView guestsText;
  public TextView roomsText;
  public TextView checkInText;
  public TextView checkOutText;
  public TextView checkInMonthYear;
  public TextView checkOutMonthYear;
  public TextView nightsText;

  public LinearLayout roomsLayout;
  public LinearLayout checkInLayout;
  public LinearLayout checkOutLayout;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate, so its views already exist when the base class's
    // onCreate runs.
    setContentView(R.layout.activity_search_area_category);
    super.onCreate(savedInstanceState);

    setupToolbar(false, true);

    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    allCityText = (TextView) findViewById(R.id.txt_all_city);
    changeCityText = (TextView) findViewById(R.id.txt_change_city);
    // The change-city text, the near-me row and the three booking rows all go to onClick below,
    // which tells them apart by view id.
    changeCityText.setOnClickListener(this);

    findViewById(R.id.rl_near_me).setOnClickListener(this);

    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    searchList = (RecyclerView) findViewById(R.id.lv_search_list);
    areaList = (RecyclerView) findViewById(R.id.lv_area_list);

    checkInMonthYear = (TextView) findViewById(R.id.tvCheckInMonthYear);
    checkOutMonthYear = (TextView) findViewById(R.id.tvCheckOutMonthYear);

    checkInText = (TextView) findViewById(R.id.tvCheckIn);
    checkOutText = (TextView) findViewById(R.id.tvCheckOut);

    nightsText = (TextView) findViewById(R.id.noOfNights);

    roomsText = (TextView) findViewById(R.id.tvNoOfRooms);
    guestsText = (TextView) findViewById(R.id.tvNoOfGuests);
    roomsLayout = (LinearLayout) findViewById(R.id.llNoOfRooms);
    checkInLayout = (LinearLayout) findViewById(R.id.llCheckInDate);
    checkOutLayout = (LinearLayout) findViewById(R.id.llCheckOutDate);
    roomsLayout.setOnClickListener(this);
    checkInLayout.setOnClickListener(this);
    checkOutLayout.setOnClickListener(this);

    // Marks the first area load as wanted; loadTask is still null here, so onResume skips it and
    // refreshLabels starts it instead.
    pendingLoad = true;

    // Each RecyclerView needs its own LinearLayoutManager, since one manager cannot be attached to
    // two lists; layoutManager goes to the search results and llm1 to the area list.
    final LinearLayoutManager llm1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    searchList.setLayoutManager(layoutManager);
    areaList.setLayoutManager(llm1);

    getSearchInput().setHint(dbHelper.getLabel("rd_search_placeholder"));

    // Extras are read once; when the long-stay flag is absent it stays false, and areaName feeds
    // the all-city text in refreshLabels.
    final Intent intent = getIntent();
    if (intent != null) {
      areaName = intent.getStringExtra("area_name");
      areaSlug = intent.getStringExtra("area_slug");
      fromLongStay = intent.getBooleanExtra("from_long_stay", false);
    }

    // Long-stay searches hide the whole dates row and use orange for the change-city text; other
    // searches keep the dates and use red.
    if (fromLongStay) {
      findViewById(R.id.rlDates).setVisibility(View.GONE);
      changeCityText.setTextColor(ContextCompat.getColor(this, R.color.color_orange));
    } else {
      changeCityText.setTextColor(ContextCompat.getColor(this, R.color.color_red));
    }

    // source becomes true only when the intent has the widget extra set to true; the promo-code
    // flag is likewise passed on only when its extra is present.
    if (getIntent() != null && getIntent().hasExtra("extra_from_search_widget")) {
      source = getIntent().getBooleanExtra("extra_from_search_widget", false);
    }

    if (getIntent() != null && getIntent().hasExtra("extra_from_promo_code_activity")) {
      setFromPromoCode(getIntent().getBooleanExtra("extra_from_promo_code_activity", false));
    }
  }

  /**
   * The date picker's callback (StateSaver): the chosen stay dates and nights are shown again, as
   * onResume shows them.
   */
  @Override
  public final void saveState(@NonNull Bundle bundle) {
    showStayDates();
  }

  /** Shows the session's stay dates and night count: on resume and when the date picker returns. */
  private void showStayDates() {
    final BookingSessionModel sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
    final String checkInDate = sessionModel.getCheckInDate();
    final String checkOutDate = sessionModel.getCheckOutDate();

    Logger3.debug("SearchHotelAreaCategoryActivity", "checkInDate = " + checkInDate);
    Logger3.debug("SearchHotelAreaCategoryActivity", "checkOutDate = " + checkOutDate);

    // Both dates are stored as day-month-year strings and shown twice: as day, short month name
    // and year, and as the full weekday name alone.
    final String checkInMonthYearDate = DateUtils.formatDate(checkInDate, "dd-MM-yyyy", "dd MMM, yyyy");
    final String checkOutMonthYearDate = DateUtils.formatDate(checkOutDate, "dd-MM-yyyy", "dd MMM, yyyy");
    checkInMonthYear.setText(checkInMonthYearDate);
    checkInText.setText(DateUtils.formatDate(checkInDate, "dd-MM-yyyy", "EEEE"));
    checkOutMonthYear.setText(checkOutMonthYearDate);
    checkOutText.setText(DateUtils.formatDate(checkOutDate, "dd-MM-yyyy", "EEEE"));

    // daysBetween gets the check-out time first and the check-in time second. Exactly one night
    // picks the singular label key; any other count, zero included, picks the plural key. For a
    // three-night stay the builder starts with "3 " before the label is appended.
    final int diffDays = DateUtils.daysBetween(sessionModel.mCheckOutTime, sessionModel.mCheckInTime);
    final StringBuilder nightsBuilder = new StringBuilder().append(diffDays).append(" ");
    String nightValue = ConfigUtils.appendLabel(dbHelper, diffDays == 1 ? "pm_night" : "hm_nights", nightsBuilder);

    nightsText.setText(nightValue);
  }

  @Override
  public final void onResume() {
    super.onResume();
    showStayDates();

    updateGuestsAndRooms();

    // A load interrupted by onStop starts again here.
    if (pendingLoad && loadTask != null) {
      pendingLoad = false;
      // The new FutureTask replaces the cancelled one, so a later onStop can cancel it too.
      loadTask = TaskExecutor.execute(new HotelAreaLoadTask(this, new WeakContextHandler<>(this, new HotelAreaLoadCallback(this))));
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Interrupts a load still running when the screen stops. pendingLoad is set again for an
    // interrupted load, so onResume reloads it.
    if (loadTask != null) {
      // cancel(true) returns false when the task already finished or was cancelled, so a completed
      // load is not marked pending and is not repeated on resume.
      if (loadTask.cancel(true)) {
        pendingLoad = true;
      }
    }
  }

  @Override
  public final void refreshLabels(boolean adapterInitialized) {
    super.refreshLabels(adapterInitialized);

    // The all-city text joins the label and the area name from the intent with one space.
    allCityText.setText(dbHelper.getLabel("hm_all_text") + " " + areaName);
    changeCityText.setText(dbHelper.getLabel("hm_change_city"));

    // The near-me label key follows the long-stay flag; onTranslationUpdated treats both keys the
    // same way.
    if (fromLongStay) {
      getNearMeText().setText(dbHelper.getLabel("search_koolkost_near_me"));
    } else {
      getNearMeText().setText(dbHelper.getLabel("ss_nearby_rooms"));
    }

    // The flag is cleared before the task is submitted, so repeated label refreshes start at most
    // one load for each time the flag was set.
    if (pendingLoad) {
      pendingLoad = false;
      loadTask = TaskExecutor.execute(new HotelAreaLoadTask(this, new WeakContextHandler<>(this, new HotelAreaLoadCallback(this))));
    }
  }

  @Override
  public final void showSearchProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public final void showTopSearchView() {
    // Returning to the area list also drops the results adapter, so no old result rows stay bound
    // while that list is hidden.
    areaList.setVisibility(View.VISIBLE);
    searchList.setVisibility(View.GONE);
    searchList.setAdapter(null);
  }

  @Override
  public final void showSearchResults(List<? extends HotelAreaItem> list) {
    super.showSearchResults(list);

    progressBar.setVisibility(View.GONE);

    // A null or empty result hides the results list; the area list is hidden either way, so an
    // empty search shows neither list.
    if (list != null && !list.isEmpty()) {
      final HotelAreaAdapter adapter = new HotelAreaAdapter(this, list, this, fromLongStay);
      searchList.setAdapter(adapter);
      searchList.setVisibility(View.VISIBLE);
    } else {
      searchList.setVisibility(View.GONE);
      searchList.setAdapter(null);
    }
    areaList.setVisibility(View.GONE);
  }

  @Override
  public final void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
    // Two adapters report clicks here: HotelAreaAdapter holds typed search results and
    // HotelAreaAdapter2 the area list. A null item from the first ends the click with nothing
    // selected.
    if (adapter instanceof HotelAreaAdapter) {
      final HotelAreaItem item = ((HotelAreaAdapter) adapter).getAreaItem(position);
      if (item == null) {
        return;
      }

      // The selection is made before the analytics block, so a failure while tracking, caught
      // below, does not stop it.
      onAreaSelected(item);

      // These defaults cover types the switch does not name: location type Area and input method
      // Search. Types 0 to 2 set their own location type and send a screen event, type 3 only
      // sends the event, and type 4 changes just the input method to Recent.
      String locationType = "Area";
      String locationInput = "Search";

      switch (item.getAreaType()) {
        case 0:
          AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Type city name and then select it on list view screen");
          locationType = "City";
          break;

        case 1:
          AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Type main area and then select it on list view screen");
          locationType = "Area";
          break;

        case 2:
          AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Type sub area and then select it on list view screen");
          locationType = "Sub Area";
          break;

        case 3:
          AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Type property name and then select it on list view screen");
          break;

        case 4:
          locationInput = "Recent";
          break;
      }

      try {
        final BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        bookingSessionModel.locationSelected = item.getHotelAreaName();
        final HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("Search Engine", AnalyticsUtils3.valueOrNullString(item.getSearchEngineType()));
        eventProps.put("Location type", AnalyticsUtils3.valueOrNullString(locationType));
        eventProps.put("Location Input Method", AnalyticsUtils3.valueOrNullString(locationInput));
        eventProps.put("Location Selected", AnalyticsUtils3.valueOrNullString(item.getHotelAreaName()));
        eventProps.put("Login status", preferences.getLoginStatus());
        eventProps.put("Search keyword", AnalyticsUtils3.valueOrNullString(getSearchInput().getText().toString()));
        eventProps.put("source", BelmeLioApp.lastBrandSlug);
        trackLocationInputted(eventProps);

      } catch (Exception e) {
        if (preferences != null) {
          if (preferences.isLoggedIn()) {
            new ErrorLogger2();
            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
          }
        }
      }
    } else if (adapter instanceof HotelAreaAdapter2) {
      final HotelAreaAdapter2 hotelAdapter = (HotelAreaAdapter2) adapter;
      HotelAreaItem item = null;
      try {
        // A position outside the list leaves item null, and that null is still passed on to
        // onAreaSelected and trackLocationSelection.
        item = hotelAdapter.items.get(position);
      } catch (Exception e) {
        // position out of range: item stays null
      }
      onAreaSelected(item);
      trackLocationSelection(item);
    }
  }

  /**
   * Records a selection from the area list: types 0 to 7 map to a location type name, any other
   * type leaves it empty, and the input method is always List. With a null item the type stays
   * empty and reading its name throws inside the try, so no event is sent and the catch handles
   * it.
   */
  public final void trackLocationSelection(HotelAreaItem item) {
    try {
      String locationType = "";
      if (item != null) {
        switch (item.getAreaType()) {
          case 0:
            locationType = "City";
            break;
          case 1:
            locationType = "Area";
            break;
          case 2:
            locationType = "Sub Area";
            break;
          case 3:
            locationType = "Hotel";
            break;
          case 4:
            locationType = "Recent";
            break;
          case 5:
            locationType = "nearby";
            break;
          case 6:
            locationType = "google";
            break;
          case 7:
            locationType = "redplace";
            break;
        }
      }

      final BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
      bookingSessionModel.locationSelected = item.getHotelAreaName();

      final HashMap<String, Object> eventProps = new HashMap<>();
      eventProps.put("Search Engine", AnalyticsUtils3.valueOrNullString(item.getSearchEngineType()));
      eventProps.put("Location type", AnalyticsUtils3.valueOrNullString(locationType));
      eventProps.put("Location Input Method", "List");
      eventProps.put("Location Selected", AnalyticsUtils3.valueOrNullString(item.getHotelAreaName()));
      eventProps.put("Login status", preferences.getLoginStatus());
      eventProps.put("Search keyword", AnalyticsUtils3.valueOrNullString(getSearchInput().getText().toString()));
      eventProps.put("source", BelmeLioApp.lastBrandSlug);
      trackLocationInputted(eventProps);
    } catch (Exception e) {
      if (preferences != null) {
        if (preferences.isLoggedIn()) {
          new ErrorLogger2();
          ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);

    final int id = v.getId();
    // Change city leaves this screen through the back action instead of opening a picker.
    if (id == R.id.txt_change_city) {
      onBackPressed();

    } else if (id == R.id.rl_near_me) {
      // Near me marks the session's flow as a guided search, then selects a near-me item named
      // with the translated label.
      BookingSessionHolder.getInstance().getBookingSessionModel().mSearchFlowType = "Guided Search";
      onAreaSelected(new NearBySearchModel(dbHelper.getLabel("belmelio_near_me")));

    } else if (id == R.id.llNoOfRooms) {
      RoomNumberPickerFragment fragment = RoomNumberPickerFragment.newInstance();
      // The check uses the platform fragment manager while the dialog is shown with the support
      // manager. The listener is assigned after show, which only commits a transaction, so it is
      // in place before the dialog can report a choice.
      if (null != this.getFragmentManager()) {
        fragment.show(getSupportFragmentManager(), "SearchHotelAreaCategoryActivity");
      }
      fragment.listener = this;
      AnalyticsUtils3.trackCleverTapEvent("homepage_roomnum_clicked", new HashMap<>());

    } else if (id == R.id.llCheckInDate || id == R.id.llCheckOutDate) {
      // The calendar event reads the session dates and the stored search id and property code; a
      // failure here is logged as above and does not stop the picker from opening.
      try {
        final BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        final HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", "homepage");
        eventProps.put("Check in date", AnalyticsUtils3.valueOrNullString(bookingSessionModel.getCheckInDate()));
        eventProps.put("Check out date", AnalyticsUtils3.valueOrNullString(bookingSessionModel.getCheckOutDate()));
        eventProps.put("Search ID", AnalyticsUtils3.valueOrNullString(preferences.getSearchId()));
        eventProps.put("hotel code", AnalyticsUtils3.valueOrNullString(preferences.getPropertyCode()));
        AnalyticsUtils3.trackCleverTapEvent("calender_clicked", eventProps);
      } catch (Exception e) {
        if (preferences != null) {
          if (preferences.isLoggedIn()) {
            new ErrorLogger2();
            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
          }
        }
      }

      final ArrayList<String> selectedDates = CalendarPickerView.selectedDates;
      // Both the check-in and check-out rows open the same bottom-sheet picker with an empty
      // Bundle; the screen redraws the dates when saveState is called back.
      final DatePickerBottomSheetDialog datePickerDialog = DatePickerBottomSheetDialog.Factory.INSTANCE.newInstance(new Bundle());
      datePickerDialog.show(getSupportFragmentManager(), "DatePickerBottomSheetDialog");
    }
  }

  @Override
  public final void onTranslationUpdated(TranslationData tData) {
    // Only the keys named below change the screen; other keys and a null update are ignored.
    if (tData != null) {
      final BookingSessionModel model = BookingSessionHolder.getInstance().getBookingSessionModel();

      switch (tData.getKey()) {
        case "hm_change_city":
          changeCityText.setText(tData.getValue());
          break;
        case "ss_nearby_rooms":
        case "search_koolkost_near_me":
          getNearMeText().setText(tData.getValue());
          break;
        case "guests":
          int guests = model.mNumOfGuests;
          // %02d pads the count to two digits, so 2 guests show as "02" before the label and 12
          // stay "12", matching updateGuestsAndRooms.
          String value = String.format("%02d %s", guests, tData.getValue());
          guestsText.setText(value);
          break;
        case "sh_rooms":
          int rooms = model.mNumOfRooms;
          value = String.format("%02d %s", rooms, tData.getValue());
          roomsText.setText(value);
          break;

        case "rd_search_placeholder":
          getSearchInput().setHint(tData.getValue());
          break;
      }
    }
  }

  @Override
  public final void onRoomNumbersChosen() {
    final BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
    // The text and the event are updated only when the session is flagged as changed; otherwise
    // the callback does nothing.
    if (bookingSessionModel.mIsSearchChanged) {

      updateGuestsAndRooms();

      final HashMap<String, String> eventProps = new HashMap<>();
      // The room count is sent as a string value.
      eventProps.put("rooms", BookingSessionHolder.getInstance().getBookingSessionModel().mNumOfRooms + "");
      AnalyticsUtils3.trackCleverTapEvent("homepage_roomnum_selected", eventProps);
    }
  }

  /**
   * Redraws both counts from the session with the stored labels, in the same two-digit format as
   * onTranslationUpdated; called on resume and after a room change.
   */
  public final void updateGuestsAndRooms() {
    final int noOfRooms;
    final int noOfGuests;

    final BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
    noOfGuests = bookingSessionModel.mNumOfGuests;
    guestsText.setText(String.format("%02d %s", noOfGuests, dbHelper.getLabel("guests")));

    noOfRooms = bookingSessionModel.mNumOfRooms;
    roomsText.setText(String.format("%02d %s", noOfRooms, dbHelper.getLabel("sh_rooms")));
  }

  @Override
  public final void finish() {
    super.finish();
    // The exit uses a still animation for the screen underneath and slides this one out to the
    // right.
    overridePendingTransition(R.anim.anim_still, R.anim.anim_slide_right);
  }

  @Override
  public final void clearSearchResults() {
  }
}
