/*
 * Shows a search summary panel for the area, the stay dates, the rooms and guests, and the travel
 * purpose, all read from the shared booking session that BookingSessionHolder provides. The
 * constructor inflates the layout, wires the click listeners and fills in the room and area text,
 * and onFinishInflate fills in default dates. While attached, the view registers with its host for
 * activity results, so onActivityResult receives the area chosen on the search screen, stores it
 * in selectedItem and refreshes the text. applySelectedArea then writes that item's fields into
 * the shared session according to its category type. onActivityResult does not call
 * applySelectedArea, so a caller must invoke it separately.
 */
package com.belmelio.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity;
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity;
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity;
import com.belmelio.app.bl.data.intf.AreaItemInterface;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.apparea.GoogleRedPlaceModel;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;
import com.belmelio.app.ui.fragment.dialog.TravelPurposeDialog;
import com.belmelio.app.ui.search.SearchCityActivity;
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import androidx.core.app.ActivityCompat;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.BookingSessionHolder;
import unnamed.CommonUtils;
import unnamed.DbHelper;
import unnamed.ErrorLogger2;
import unnamed.ActivityResultListener;
import unnamed.AnalyticsUtils3;
import unnamed.LabelUpdatable;
import unnamed.Logger3;
import unnamed.PurposeWidgetRunnable;
import unnamed.RoomClickListener;
import unnamed.ErrorListener;
import unnamed.SlugUtils;
import unnamed.StringUtils2;
import unnamed.DateUtils;

/**
 * Search widget showing the selected area, the stay dates and the rooms and guests.
 */
public class SearchQueryView extends RelativeLayout implements LabelUpdatable, View.OnClickListener, ActivityResultListener, TravelPurposeWidget.IntentSelectListener {

    public static final int defaultValue = 0;
    /**
     * Resolved during field initialization, before the constructor body runs, so onFinishInflate,
     * updateAreaText and applySelectedArea can use it to look up localized labels by key.
     */
    public DbHelper localizer = DbHelper.getInstance(getContext());
    /**
     * Assigned in the constructor and read later by the click handler, the result handler and the
     * error-logging guards.
     */
    public AppPreferences appPreferences;
    /**
     * Set to true only after an OK result for the area-search request, even when no new item was
     * parsed; nothing in this class resets it.
     */
    public boolean areaChanged = false;
    /**
     * Last area item returned by the search screen. It stays null until one arrives, and
     * updateAreaText and applySelectedArea both return early while it is null. Its runtime class
     * must match its category type, because both methods cast it by that type.
     */
    public AreaItemInterface selectedItem;
    /**
     * Epoch-millisecond snapshots copied from the session in onFinishInflate; updateDatesText
     * changes only the displayed text, not these fields.
     */
    public long checkInTime, checkOutTime;

    public TextView areaView, areaTitleView,checkInTitleView, checkInDayView,
            checkOutTitleView, checkOutDayView, roomCountView, roomsView, instruction1View, instruction2View;

    public TravelPurposeWidget purposeWidget;

    /**
     * The views must be looked up before updateRoomsText, the area text and refreshLabels use
     * them, so the lookups come first.
     */
    public SearchQueryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as the root attaches the layout's children to this
        // RelativeLayout, so the returned view is this view and findViewById on it finds the
        // children.
        View view = View.inflate(getContext(), R.layout.layout_search_hotel_query, this);

        // The session is read once here and used only for the initial area text.
        BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();

        areaTitleView = (TextView) view.findViewById(R.id.tv_select_area_title);
        areaView = (TextView) view.findViewById(R.id.tv_select_area);
        checkInTitleView = (TextView) view.findViewById(R.id.tv_checkin_title);
        checkInDayView = (TextView) view.findViewById(R.id.tv_check_in_day);
        checkOutTitleView = (TextView) view.findViewById(R.id.tv_checkout_title);
        checkOutDayView = (TextView) view.findViewById(R.id.tv_check_out_day);
        roomsView = (TextView) view.findViewById(R.id.tv_rooms);
        roomCountView = (TextView) view.findViewById(R.id.tv_number_of_rooms);
        instruction1View = (TextView) view.findViewById(R.id.tv_instruction_1);
        instruction2View = (TextView) view.findViewById(R.id.tv_instruction_2);
        purposeWidget = (TravelPurposeWidget) view.findViewById(R.id.travel_purpose_widget);

        areaView.setOnClickListener(this);
        // The rooms row gets its own listener object built around this view, so onClick has no
        // case for rlNoOfRooms.
        view.findViewById(R.id.rlNoOfRooms).setOnClickListener(new RoomClickListener(this));
        view.findViewById(R.id.rlCheckInDate).setOnClickListener(this);
        view.findViewById(R.id.rlCheckOutDate).setOnClickListener(this);
        appPreferences = AppPreferences.getInstance(getContext());
        // Runs before refreshLabels, and it guards roomCountView against null itself.
        updateRoomsText();
        // Shows the session's stored area detail until a new area is picked and updateAreaText
        // replaces it.
        areaView.setText(bookingSessionModel.mAreaDetail);
        // refreshLabels ignores its argument, so false has no effect here.
        refreshLabels(false);


        // The stored preference "business" selects WORK and "leisure" selects LEISURE; any other
        // value leaves the widget's own default selection. equals is called on the returned
        // string, so getTravelPurpose must not return null here.
        if (AppPreferences.getInstance(getContext()).getTravelPurpose().equals("business")) {
            purposeWidget.setSelectedPurpose(TravelPurposeDialog.TravelPurpose.WORK);
        } else if (AppPreferences.getInstance(getContext()).getTravelPurpose().equals("leisure")) {
            purposeWidget.setSelectedPurpose(TravelPurposeDialog.TravelPurpose.LEISURE);
        }
        // The widget calls back into onIntentSelected below.
        purposeWidget.setOnIntentSelectListener(this);


        if (appPreferences != null) {
            instruction2View.setVisibility(GONE);

        }
    }

    public final void updateRoomsText() {
        BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        int rooms = bookingSessionModel.mNumOfRooms;
        int adults = bookingSessionModel.mNumOfGuests;

        String roomsString = rooms + " " + DbHelper.getInstance(getContext()).getLabel("sh_rooms");
        String adultsString = adults + " " + DbHelper.getInstance(getContext()).getLabel("guests");

        if (roomCountView != null) {
            roomCountView.setText(String.format("%s, %s", roomsString, adultsString));
        }
    }

    /**
     * Fills in the date rows and the purpose widget once the view is inflated from XML.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // A value of -1 marks an unset time. Defaults are written back into the shared session,
        // not only shown, so other readers of the session see the same dates.
        BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        // set default dates
        if (bookingSessionModel.mCheckInTime == -1) {
            bookingSessionModel.mCheckInTime = Calendar.getInstance().getTimeInMillis();
        }

        // The check-out default is derived from the check-in value, which may have just been
        // defaulted, so this block must follow the check-in block. For example, with both values
        // at -1, check-in becomes the current time and check-out becomes DateUtils.nextDay of that
        // time.
        if (bookingSessionModel.mCheckOutTime == -1) {
            bookingSessionModel.mCheckOutTime = DateUtils.nextDay(bookingSessionModel.mCheckInTime);
        }

        checkInTime = bookingSessionModel.mCheckInTime;
        checkOutTime = bookingSessionModel.mCheckOutTime;

        // These titles use the pm_ label keys. The constructor's refreshLabels has already run, so
        // the pm_ text replaces the rc_ text until refreshLabels runs again.
        checkInTitleView.setText(localizer.getLabel("pm_check_in"));
        checkInDayView.setText(CommonUtils.formatDisplayDate(new Date(checkInTime)));

        checkOutTitleView.setText(localizer.getLabel("pm_check_out"));
        checkOutDayView.setText(CommonUtils.formatDisplayDate(new Date(checkOutTime)));

        // Resource id 0 removes the widget's background.
        purposeWidget.setBackgroundResource(0);
        purposeWidget.refreshLabels(false);
        // Posting queues the runnable on the widget's message queue, so it runs after the current
        // inflation pass rather than immediately.
        purposeWidget.post(new PurposeWidgetRunnable(purposeWidget));
    }

    /**
     * Reads the session's check-in and check-out strings in the dd-MM-yyyy pattern and reformats
     * them to the EEE, dd MMM pattern (short weekday, day, short month). The checkInTime and
     * checkOutTime fields are not updated.
     */
    public final void updateDatesText() {
        BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        String checkinTime = bookingSessionModel.getCheckInDate();
        String checkoutTime = bookingSessionModel.getCheckOutDate();

        String checkinDay = DateUtils.formatDate(checkinTime, "dd-MM-yyyy", "EEE, dd MMM");
        String checkoutDay = DateUtils.formatDate(checkoutTime, "dd-MM-yyyy", "EEE, dd MMM");

        checkInDayView.setText(checkinDay);
        checkOutDayView.setText(checkoutDay);
    }

    /**
     * Registers for activity results only when the host context implements ErrorListener; with any
     * other host, onActivityResult here is never driven by the host.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof ErrorListener) {
            ((ErrorListener) getContext()).addActivityResultListener(this);
        }
    }

    /**
     * Removes the registration made in onAttachedToWindow, so a detached view stops receiving
     * results and is no longer referenced by the host's listener list.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getContext() instanceof ErrorListener) {
            ((ErrorListener) getContext()).removeActivityResultListener(this);
        }
    }

    /**
     * Sets five labels by key through DbHelper.setTextLabel. The updateDate argument is not read,
     * and instruction2View and roomCountView are not touched here.
     */
    @Override
    public final void refreshLabels(boolean updateDate) {
        DbHelper.getInstance(getContext()).setTextLabel(checkInTitleView, "rc_check_in");
        DbHelper.getInstance(getContext()).setTextLabel(checkOutTitleView, "rc_check_out");
        DbHelper.getInstance(getContext()).setTextLabel(roomsView, "bk_room_guest");
        DbHelper.getInstance(getContext()).setTextLabel(instruction1View, "sv_instruction1");
        DbHelper.getInstance(getContext()).setTextLabel(areaTitleView, "sv_search_place_title");

    }

    /**
     * Dispatches on the clicked view's id; only the area text and the two date rows are routed
     * here.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_select_area:

                // The search screen is started only from an ErrorListener host, because only such
                // a host passes the result back through the listener registered on attach. The
                // host is then cast to BaseActivity to start the screen.
                if (getContext() instanceof ErrorListener) {
                    // This global value later becomes the "source" entry of the Location Inputted
                    // event built in applySelectedArea for recent items.
                    BelmeLioApp.lastBrandSlug = "listingpage";
                    appPreferences.getClass();
                    Intent searchIntent = new Intent(getContext(), SearchCityActivity.class);
                    // Two boolean extras tell the search screen which widget launched it.
                    searchIntent.putExtra("extra_from_home_search_widget", true);
                    searchIntent.putExtra("extra_from_search_widget", true);
                    // 110: request code for changing the searched area
                    ActivityCompat.startActivityForResult((BaseActivity) getContext(), searchIntent, 110, null);
                }
                break;
            // Both date rows open the same picker; which row was tapped does not change the
            // picker's setup.
            case R.id.rlCheckInDate:
            case R.id.rlCheckOutDate:
                // track the calendar click
                try {
                    BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("source", "listingpage");
                    map.put("Check in date", AnalyticsUtils3.valueOrNullString(bookingSessionModel.getCheckInDate()));
                    map.put("Check out date", AnalyticsUtils3.valueOrNullString(bookingSessionModel.getCheckOutDate()));
                    // AnalyticsUtils3.valueOrNullString is applied to each value that may be
                    // missing before it goes into the event map.
                    map.put("Search ID", AnalyticsUtils3.valueOrNullString(appPreferences.getSearchId()));
                    map.put("hotel code", AnalyticsUtils3.valueOrNullString(appPreferences.getPropertyCode()));
                    AnalyticsUtils3.trackCleverTapEvent("calender_clicked", map);
                } catch (Exception e) {
                    if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                // This simple event is sent outside the try block, so it fires even when the
                // detailed event failed.
                AnalyticsUtils3.trackSimpleEvent("listingpage_calender_clicked");
                ArrayList<String> selectedDates = CalendarPickerView.selectedDates;
                // The bottom sheet needs the support FragmentManager, so the host is cast to
                // BaseActivity.
                FragmentManager fm = ((BaseActivity) getContext()).getSupportFragmentManager();

                Bundle args = new Bundle();
                // The picker is always opened with "Long Stay" set to false from this widget.
                args.putBoolean("Long Stay", false);
                DatePickerBottomSheetDialog datePickerBottomSheetDialog = DatePickerBottomSheetDialog.Factory.INSTANCE.newInstance(args);
                datePickerBottomSheetDialog.show(fm, "DatePickerBottomSheetDialog");

                break;
            default:
                break;
        }
    }

    /**
     * Handles only request code 110, the area search. On an OK result it takes the returned item,
     * when there is one, and refreshes the area, dates and rooms text from the session. On a
     * cancelled result it refreshes only dates and rooms. Any other result code is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                // A null data intent makes hasExtra throw; the catch below logs it, and
                // selectedItem and the displayed text stay unchanged.
                if (requestCode == 110 && getContext() instanceof BaseActivity) {
                    appPreferences.getClass();
                    // The instanceof check guards the cast. When the extra is missing or of
                    // another type, selectedItem keeps its previous value, yet the area text
                    // refresh and areaChanged = true still follow.
                    if (data.hasExtra("hotel_area_item") && data.getParcelableExtra("hotel_area_item") instanceof AreaItemInterface) {
                        selectedItem = (AreaItemInterface) data.getParcelableExtra("hotel_area_item");
                    }
                    appPreferences.getClass();

                    // Only the displayed text changes here; the session's area fields are written
                    // by applySelectedArea.
                    updateAreaText();
                    areaChanged = true;
                    // Dates and rooms are re-read from the shared session after returning from the
                    // search screen.
                    updateDatesText();
                    updateRoomsText();
                }
            } catch (Exception e) {
                if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled search keeps the old area text but still re-reads dates and rooms from
            // the session.
            if (requestCode == 110) {
                updateDatesText();
                updateRoomsText();
            }
        }
    }

    // category types: 1 city, 2 district, 3 sub city, 4 area, 5 hotel, 6 recent,
    // 7 near by, 8 google place, 9 redplace, 10 main area
    public final void updateAreaText() {
        // With nothing selected, the constructor's session-based area text stays.
        if (selectedItem == null) {
            return;
        }
        // A ClassCastException from an item whose class does not match its category type is caught
        // and logged, and the previous text is kept.
        try {
            // Category types with no case here leave the area text unchanged.
            switch (selectedItem.getCategoryType()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 10: {
                    ProvinceListEntity P = (ProvinceListEntity) selectedItem;
                    // The detail name is preferred, and the full name is shown only when the
                    // detail name is null or empty.
                    if (TextUtils.isEmpty(P.getDetailName())) {
                        areaView.setText(P.getFullName());
                    } else {
                        areaView.setText(P.getDetailName());
                    }
                    break;
                }
                // For types 8 and 9 the text changes only when the description is non-null;
                // otherwise the previous text stays.
                case 9:
                case 8: {
                    GoogleRedPlaceModel p = (GoogleRedPlaceModel) selectedItem;
                    if (p.getDescription() != null)
                        areaView.setText(p.getDescription());
                    break;
                }
                case 5: {
                    HotelItemEntity P = (HotelItemEntity) selectedItem;
                    areaView.setText(P.getHotelAreaName());
                    break;
                }
                // Fallback order for recent items: the detail name, then the full name, then the
                // hotel area name. For example, an item with an empty detail name and an empty
                // full name shows its hotel area name.
                case 6: {
                    RecentItemEntity P = (RecentItemEntity) selectedItem;
                    if (TextUtils.isEmpty(P.getDetailName())) {
                        if (TextUtils.isEmpty(P.getFullName())) {
                            areaView.setText(P.getHotelAreaName());
                        } else {
                            areaView.setText(P.getFullName());
                        }
                    } else {
                        areaView.setText(P.getDetailName());
                    }
                    break;
                }
                // Near-me items show the localized label, not any name from the item.
                case 7: {
                    areaView.setText(localizer.getLabel("belmelio_near_me"));
                    break;
                }
            }
        } catch (Exception e) {
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
        }
    }

    /**
     * Copies the selected item's location data into the shared booking session. The category type
     * chooses which fields are written, and any field a case does not write keeps its earlier
     * session value. Each case catches its own exceptions, so a failed cast leaves the session
     * partly written up to the failing line.
     */
    public final void applySelectedArea() {
        if (selectedItem == null) {
            return;
        }

        BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();

        // Default search type; cases 5, 7, 8 and 9 overwrite it, case 6 sets it again, and a
        // category type with no case leaves only this value written.
        bookingSessionModel.mSearchType = 1;

        switch (selectedItem.getCategoryType()) {
            case 1: {
                try {
                    ProvinceListEntity P = (ProvinceListEntity) selectedItem;

                    // For cities, mAreaDetail and mAreaName get the same value: the detail name
                    // when it is non-empty, otherwise the hotel area name.
                    if (!TextUtils.isEmpty(P.getDetailName())) {
                        bookingSessionModel.mAreaDetail = P.getDetailName();
                        bookingSessionModel.mAreaName = P.getDetailName();
                    } else {
                        bookingSessionModel.mAreaDetail = P.getHotelAreaName();
                        bookingSessionModel.mAreaName = P.getHotelAreaName();
                    }
                    // mDomainName comes from the item's country name getter and mCountryName from
                    // its country getter; the two are kept separate.
                    bookingSessionModel.mDomainName = P.getItemCountryName();
                    bookingSessionModel.mCountryName = P.getCountryName();

                    bookingSessionModel.mSearchCategory = "city";

                    // The city case uses one item slug for the search-area, city and area slugs
                    // alike.
                    bookingSessionModel.mSearchAreaSlug = P.getItemSlug();

                    bookingSessionModel.mCitySlug = P.getItemSlug();
                    bookingSessionModel.mAreaSlug = P.getItemSlug();
                    bookingSessionModel.mSearchAreaUniqueSlug = P.getUniqueSlug();
                    // Province, district and sub-city slugs are derived from the numeric-style ids
                    // through SlugUtils.toSafeString, not from slug fields.
                    bookingSessionModel.mProvinceSlug = SlugUtils
                            .toSafeString(P.getProvinceId());
                    bookingSessionModel.mDistrictSlug = SlugUtils
                            .toSafeString(P.getDistrictId());
                    bookingSessionModel.mSubCitySlug = SlugUtils.toSafeString(P.getSubCityId());
                    bookingSessionModel.mCityId = P.getCityId();
                    bookingSessionModel.mProvinceId = P.getProvinceId();
                    bookingSessionModel.mSubCityId = P.getSubCityId();
                    bookingSessionModel.mDistrictId = P.getDistrictId();
                    bookingSessionModel.mAreaId = P.getAreaId();
                    // newSearchCategory mirrors the category type for types 1 to 5 and 7; case 10
                    // does not set it.
                    bookingSessionModel.newSearchCategory = 1;


                    AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Select city" + selectedItem.getHotelAreaName() + " " + "city on list view screen");
                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }
            case 2: {

                try {
                    ProvinceListEntity P = (ProvinceListEntity) selectedItem;
                    bookingSessionModel.mAreaSlug = P.getItemSlug();
                    bookingSessionModel.mDomainName = P.getItemCountryName();
                    // For districts the city slug is built from the city id rather than from a
                    // slug.
                    bookingSessionModel.mCitySlug = SlugUtils
                            .toSafeString(P.getCityId());
                    bookingSessionModel.mCountryName = P.getCountryName();
                    // mAreaName is set before the mAreaDetail rule below, because that rule reads
                    // it.
                    bookingSessionModel.mAreaName = P.getHotelAreaName();

                    bookingSessionModel.mSearchCategory = "district";


                    // The search-area slug copies the area slug just written above.
                    bookingSessionModel.mSearchAreaSlug = bookingSessionModel.mAreaSlug;
                    bookingSessionModel.mSearchAreaUniqueSlug = P.getUniqueSlug();
                    bookingSessionModel.mProvinceSlug = SlugUtils
                            .toSafeString(P.getProvinceId());
                    bookingSessionModel.mDistrictSlug = SlugUtils
                            .toSafeString(P.getDistrictId());
                    bookingSessionModel.mSubCitySlug = SlugUtils.toSafeString(P.getSubCityId());
                    bookingSessionModel.mCityId = P.getCityId();
                    bookingSessionModel.mProvinceId = P.getProvinceId();
                    bookingSessionModel.mSubCityId = P.getSubCityId();
                    bookingSessionModel.mDistrictId = P.getDistrictId();
                    bookingSessionModel.mAreaId = P.getAreaId();
                    bookingSessionModel.newSearchCategory = 2;

                    String cityName = P.getCityName();
                    // mAreaDetail is the detail name when there is one. Otherwise it is "area
                    // name, city name" when both are non-empty and the area name does not already
                    // end with the city name, and otherwise just the area name. For example,
                    // "North Quarter" in "Riverton" becomes "North Quarter, Riverton", while "Old
                    // Riverton" in "Riverton" stays "Old Riverton".
                    if (!TextUtils.isEmpty(P.getDetailName())) {
                        bookingSessionModel.mAreaDetail = P.getDetailName();
                    } else if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(bookingSessionModel.mAreaName)
                            && !bookingSessionModel.mAreaName.endsWith(cityName)) {
                        bookingSessionModel.mAreaDetail = P.getHotelAreaName() + ", " + cityName;
                    } else {
                        bookingSessionModel.mAreaDetail = bookingSessionModel.mAreaName;
                    }

                    AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Select district " + selectedItem.getHotelAreaName() + " " + "on list view screen");

                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }

            // Sub-city items follow the district pattern, except that the mAreaDetail suffix comes
            // from the full name rather than the city name.
            case 3: {

                try {
                    ProvinceListEntity P = (ProvinceListEntity) selectedItem;
                    bookingSessionModel.mAreaSlug = P.getItemSlug();
                    bookingSessionModel.mDomainName = P.getItemCountryName();
                    bookingSessionModel.mCitySlug = SlugUtils
                            .toSafeString(P.getCityId());
                    bookingSessionModel.mCountryName = P.getCountryName();
                    bookingSessionModel.mAreaName = P.getHotelAreaName();

                    bookingSessionModel.mSearchCategory = "sub_city";

                    bookingSessionModel.mSearchAreaSlug = bookingSessionModel.mAreaSlug;
                    bookingSessionModel.mSearchAreaUniqueSlug = P.getUniqueSlug();
                    bookingSessionModel.mProvinceSlug = SlugUtils
                            .toSafeString(P.getProvinceId());
                    bookingSessionModel.mDistrictSlug = SlugUtils
                            .toSafeString(P.getDistrictId());
                    bookingSessionModel.mSubCitySlug = SlugUtils.toSafeString(P.getSubCityId());
                    bookingSessionModel.mCityId = P.getCityId();
                    bookingSessionModel.mProvinceId = P.getProvinceId();
                    bookingSessionModel.mSubCityId = P.getSubCityId();
                    bookingSessionModel.mDistrictId = P.getDistrictId();
                    bookingSessionModel.mAreaId = P.getAreaId();
                    bookingSessionModel.newSearchCategory = 3;

                    // The suffix check is the same endsWith test as for districts, applied to the
                    // full name.
                    String Fullname = P.getFullName();
                    if (!TextUtils.isEmpty(P.getDetailName())) {
                        bookingSessionModel.mAreaDetail = P.getDetailName();
                    } else if (!TextUtils.isEmpty(Fullname) && !TextUtils.isEmpty(bookingSessionModel.mAreaName)
                            && !bookingSessionModel.mAreaName.endsWith(Fullname)) {

                        bookingSessionModel.mAreaDetail = selectedItem.getHotelAreaName() + ", " + Fullname;
                    } else {
                        bookingSessionModel.mAreaDetail = bookingSessionModel.mAreaName;
                    }
                    AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Select sub city " + selectedItem.getHotelAreaName() + " " + "on list view screen");
                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }


            // Area items are handled like districts, with the category string "area".
            case 4: {

                try {
                    ProvinceListEntity P = (ProvinceListEntity) selectedItem;
                    bookingSessionModel.mAreaSlug = P.getItemSlug();
                    bookingSessionModel.mDomainName = P.getItemCountryName();
                    bookingSessionModel.mCitySlug = SlugUtils
                            .toSafeString(P.getCityId());
                    bookingSessionModel.mCountryName = P.getCountryName();
                    bookingSessionModel.mAreaName = P.getHotelAreaName();

                    bookingSessionModel.mSearchCategory = "area";

                    bookingSessionModel.mSearchAreaSlug = bookingSessionModel.mAreaSlug;

                    bookingSessionModel.mSearchAreaUniqueSlug = P.getUniqueSlug();
                    bookingSessionModel.mProvinceSlug = SlugUtils
                            .toSafeString(P.getProvinceId());
                    bookingSessionModel.mDistrictSlug = SlugUtils
                            .toSafeString(P.getDistrictId());
                    bookingSessionModel.mSubCitySlug = SlugUtils.toSafeString(P.getSubCityId());

                    bookingSessionModel.mCityId = P.getCityId();
                    bookingSessionModel.mProvinceId = P.getProvinceId();
                    bookingSessionModel.mSubCityId = P.getSubCityId();
                    bookingSessionModel.mDistrictId = P.getDistrictId();
                    bookingSessionModel.mAreaId = P.getAreaId();
                    bookingSessionModel.newSearchCategory = 4;
                    // The city name feeds the same detail rule as in the district case.
                    String cityName = P.getCityName();

                    if (!TextUtils.isEmpty(P.getDetailName())) {
                        bookingSessionModel.mAreaDetail = P.getDetailName();
                    } else if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(bookingSessionModel.mAreaName)
                            && !bookingSessionModel.mAreaName.endsWith(cityName)) {
                        bookingSessionModel.mAreaDetail = P.getHotelAreaName() + ", " + cityName;
                    } else {
                        bookingSessionModel.mAreaDetail = bookingSessionModel.mAreaName;
                    }
                    AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Select area " + selectedItem.getHotelAreaName() + " " + "on list view screen");
                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }
            // Main areas reuse the "area" category string like type 4, but this case writes
            // neither mCitySlug nor newSearchCategory, so both keep whatever values the session
            // held before.
            case 10: {

                try {
                    ProvinceListEntity P = (ProvinceListEntity) selectedItem;
                    bookingSessionModel.mAreaSlug = P.getItemSlug();
                    bookingSessionModel.mDomainName = P.getItemCountryName();
                    bookingSessionModel.mCountryName = P.getCountryName();
                    bookingSessionModel.mAreaName = P.getHotelAreaName();

                    bookingSessionModel.mSearchCategory = "area";

                    bookingSessionModel.mSearchAreaSlug = bookingSessionModel.mAreaSlug;

                    bookingSessionModel.mSearchAreaUniqueSlug = P.getUniqueSlug();
                    bookingSessionModel.mProvinceSlug = SlugUtils
                            .toSafeString(P.getProvinceId());
                    bookingSessionModel.mDistrictSlug = SlugUtils
                            .toSafeString(P.getDistrictId());
                    bookingSessionModel.mSubCitySlug = SlugUtils.toSafeString(P.getSubCityId());

                    bookingSessionModel.mCityId = P.getCityId();
                    bookingSessionModel.mProvinceId = P.getProvinceId();
                    bookingSessionModel.mSubCityId = P.getSubCityId();
                    bookingSessionModel.mDistrictId = P.getDistrictId();
                    bookingSessionModel.mAreaId = P.getAreaId();
                    // The mAreaDetail suffix here comes from the full name, as in the sub-city
                    // case.
                    String fullName = P.getFullName();

                    if (!TextUtils.isEmpty(P.getDetailName())) {
                        bookingSessionModel.mAreaDetail = P.getDetailName();
                    } else if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(bookingSessionModel.mAreaName)
                            && !bookingSessionModel.mAreaName.endsWith(fullName)) {
                        bookingSessionModel.mAreaDetail = P.getHotelAreaName() + ", " + fullName;
                    } else {
                        bookingSessionModel.mAreaDetail = bookingSessionModel.mAreaName;
                    }
                    AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Select main area " + selectedItem.getHotelAreaName() + " " + "on list view screen");
                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }

            // A hotel selection switches the search type to 2 and clears the category and the
            // unique slug, so the search is by property rather than by location.
            case 5: {
                try {
                    HotelItemEntity P = (HotelItemEntity) selectedItem;
                    bookingSessionModel.mSearchType = 2;
                    bookingSessionModel.mDomainName = P.getItemCountryName();
                    bookingSessionModel.mAreaDetail = P.getHotelAreaName();
                    bookingSessionModel.mAreaName = P.getHotelAreaName();
                    // The current city slug is copied to the backup only when it is non-empty, so
                    // an empty slug never overwrites an earlier backup. mCitySlug itself stays
                    // unchanged.
                    if (!TextUtils.isEmpty(bookingSessionModel.mCitySlug))
                        bookingSessionModel.mCitySlugBackup = bookingSessionModel.mCitySlug;
                    bookingSessionModel.mAreaSlug = P.getItemSlug();
                    bookingSessionModel.mSearchCategory = "";

                    bookingSessionModel.mSearchAreaUniqueSlug = "";


                    bookingSessionModel.newSearchCategory = 5;
                    AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Select property " + selectedItem.getHotelAreaName() + " " + "on list view screen");
                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }

            // Recent items carry their own area type and hotel flag, so the search type and
            // category are rebuilt from those rather than from the category type.
            case 6: {
                try {
                    RecentItemEntity P = (RecentItemEntity) selectedItem;
                    bookingSessionModel.mAreaName = P.getHotelAreaName();
                    if (!TextUtils.isEmpty(P.getDetailName())) {
                        bookingSessionModel.mAreaDetail = P.getDetailName();
                    } else {
                        bookingSessionModel.mAreaDetail = P.getHotelAreaName();
                    }
                    bookingSessionModel.mDomainName = P.getItemCountryName();
                    // For recent items the area and city slugs are built from ids, while the
                    // search-area slug takes the item slug.
                    bookingSessionModel.mAreaSlug = SlugUtils
                            .toSafeString(P.getAreaId());
                    bookingSessionModel.mCitySlug = SlugUtils
                            .toSafeString(P.getCityId());
                    bookingSessionModel.mCountryName = P.getCountryName();
                    bookingSessionModel.mSearchAreaSlug = P.getItemSlug();
                    bookingSessionModel.mSearchAreaUniqueSlug = P.getUniqueSlug();

                    bookingSessionModel.mProvinceSlug = SlugUtils
                            .toSafeString(P.getProvinceId());
                    bookingSessionModel.mDistrictSlug = SlugUtils
                            .toSafeString(P.getDistrictId());
                    bookingSessionModel.mSubCitySlug = SlugUtils.toSafeString(P.getSubCityId());

                    bookingSessionModel.mCityId = P.getCityId();
                    bookingSessionModel.mProvinceId = P.getProvinceId();
                    bookingSessionModel.mSubCityId = P.getSubCityId();
                    bookingSessionModel.mDistrictId = P.getDistrictId();
                    bookingSessionModel.mAreaId = P.getAreaId();
                    // Hotel searches set only the search type, so the category fields keep their
                    // earlier session values. Area types other than 1 to 4 do the same.
                    if (P.isHotelSearch()) {
                        bookingSessionModel.mSearchType = 2;

                    } else {
                        bookingSessionModel.mSearchType = 1;
                        switch (P.getAreaType()) {
                            case 1:
                                bookingSessionModel.mSearchCategory = "city";
                                bookingSessionModel.newSearchCategory = 1;
                                break;
                            case 2:
                                bookingSessionModel.mSearchCategory = "district";
                                bookingSessionModel.newSearchCategory = 2;
                                break;
                            case 3:
                                bookingSessionModel.mSearchCategory = "sub_city";
                                bookingSessionModel.newSearchCategory = 3;
                                break;
                            case 4:
                                bookingSessionModel.mSearchCategory = "area";
                                bookingSessionModel.newSearchCategory = 4;
                                break;
                        }
                    }

                    // The location-input tracking sits in its own try block, so a failure in it
                    // cannot undo the session fields already written above.
                    try {
                        String locationType = "";

                        // Maps the item's area type to the "Location type" value; an unmapped type
                        // leaves it as the empty string.
                        switch (selectedItem.getAreaType()) {
                            case 4:
                                locationType = "Area";
                                break;
                            case 1:
                                locationType = "City";
                                break;
                            case 2:
                                locationType = "District";
                                break;
                            case 8:
                                locationType = "google";
                                break;
                            case 5:
                                locationType = "Hotel";
                                break;
                            case 7:
                                locationType = "nearby";
                                break;
                            case 6:
                                locationType = "Recent";
                                break;
                            case 9:
                                locationType = "redplace";
                                break;
                            case 3:
                                locationType = "Sub City";
                                break;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("Search Engine", AnalyticsUtils3.valueOrNullString(selectedItem.getSearchEngineType()));
                        map.put("Location type", AnalyticsUtils3.valueOrNullString(locationType));
                        // The input method is always "List" here, so in the is_recent test below
                        // only the location type can match.
                        map.put("Location Input Method", "List");
                        map.put("Location Selected", AnalyticsUtils3.valueOrNullString(selectedItem.getHotelAreaName()));
                        map.put("Login status", appPreferences.isLoggedIn());
                        // Uses the global slug set when the area row was tapped, for example
                        // "listingpage".
                        map.put("source", BelmeLioApp.lastBrandSlug);
                        map.put("is_new_search_flow", true);
                        Logger3.log("sendLocationInputtedEvent", "Location Inputted -- 6");
                        try {
                            map.put("Engagement_Type", "Shopper");
                            map.put("Category", "HOTELS");
                            BookingSessionModel bookingSessionModel1 = BookingSessionHolder.getInstance().getBookingSessionModel();
                            if (bookingSessionModel1 != null) {
                                map.put("Check in date", AnalyticsUtils3.valueOrNullString(bookingSessionModel1.getCheckInDate()));
                                map.put("Check out date", AnalyticsUtils3.valueOrNullString(bookingSessionModel1.getCheckOutDate()));
                            }
                            // The A/B label is "A" when the search-option feature is on for this
                            // context and "B" otherwise.
                            if (AppUtils.isSearchOptionFeatureOn(this.getContext(), localizer)) {
                                map.put("search_improvement_abtest", "A");
                            } else
                                map.put("search_improvement_abtest", "B");
                            // is_recent is true only when the location type equals "recent"
                            // regardless of case, which happens only for area type 6, mapped to
                            // "Recent".
                            if ((map.get("Location type") != null
                                    &&
                                    map.get("Location type").
                                            toString().equalsIgnoreCase
                                                    ("recent")) ||
                                    (map.get("Location Input Method") != null
                                            && map.get("Location Input Method").
                                            toString().equalsIgnoreCase
                                                    ("recent")))
                                map.put("is_recent", true);
                            else
                                map.put("is_recent", false);

                            if (appPreferences != null) {

                                map.put("pre_search_id", AnalyticsUtils3.valueOrNullString(appPreferences.getPreSearchId()));
                            }
                            // The same map is sent to two analytics calls, one before and one
                            // after the global fields are copied from it.
                            AnalyticsUtils3.trackCleverTapEvent("Location Inputted", map);
                            // Copies the selected name, the input method and the location type out
                            // of the map into these static fields of BelmeLioApp. "Location
                            // Selected" always holds a non-null value here, because it was put
                            // through valueOrNullString.
                            BelmeLioApp.pendingCampaign = map.get("Location Selected").toString();
                            BelmeLioApp.lastCutOffText = map.get("Location Input Method").toString();
                            BelmeLioApp.lastVoucherCode = map.get("Location type").toString();
                            AnalyticsUtils3.trackEventMap("Location Inputted", map);
                            AnalyticsUtils3.trackShopperEvent("Location Inputted", "Hotel List Screen", appPreferences);
                        } catch (Exception e) {
                            if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                        }

                        // This action is sent even when the inner tracking block failed, because
                        // it sits outside that block's try.
                        AnalyticsUtils3.sendGaCategoryLabelAction("Recently-Viewed-Click", selectedItem.getHotelAreaName(), "Hotel name");
                    } catch (Exception e) {
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }

            // Near-me selection sets search type 0 and clears the city slug and city id to empty
            // strings; the other location fields keep their previous values.
            case 7: {

                try {
                    // The area detail is the localized near-me label, matching the text
                    // updateAreaText shows for type 7.
                    bookingSessionModel.mAreaDetail = localizer.getLabel("belmelio_near_me");
                    bookingSessionModel.mSearchType = 0;
                    bookingSessionModel.newSearchCategory = 7;
                    bookingSessionModel.mCitySlug = "";
                    bookingSessionModel.mCityId = "";
                    AnalyticsUtils3.sendGaCategoryAction("List View Screen", "Select belmelio around you option on list view screen");
                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }

            // Cases 8 and 9 write the same fields and differ only in search type, 3 versus 4. Both
            // clear the unique slug and the city id.
            case 8: {
                try {
                    GoogleRedPlaceModel p = (GoogleRedPlaceModel) selectedItem;
                    bookingSessionModel.mAreaSlug = selectedItem.getItemSlug();
                    bookingSessionModel.mAreaName = selectedItem.getHotelAreaName();
                    bookingSessionModel.mSearchType = 3;
                    bookingSessionModel.mSearchAreaUniqueSlug = "";
                    bookingSessionModel.mCityId = "";
                    // Coordinates, place types and the description are copied only when both
                    // latitude and longitude are non-null; otherwise the previous session values
                    // for these fields stay.
                    if (p.getLatitude() != null && p.getLongitude() != null) {
                        bookingSessionModel.latitude = p.getLatitude();
                        bookingSessionModel.longitude = p.getLongitude();
                        // The place-type string is split on commas into a new list, so "a,b"
                        // becomes the two entries "a" and "b".
                        if (p.getMPlaceType() != null)
                            bookingSessionModel.mPlaceType = new ArrayList<String>(Arrays.asList(p.getMPlaceType().split(",")));
                        if (p.getDescription() != null)
                            bookingSessionModel.mAreaDetail = p.getDescription();
                    }
                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }

            case 9: {
                try {
                    GoogleRedPlaceModel p = (GoogleRedPlaceModel) selectedItem;
                    bookingSessionModel.mAreaSlug = selectedItem.getItemSlug();
                    bookingSessionModel.mAreaName = selectedItem.getHotelAreaName();
                    bookingSessionModel.mSearchType = 4;
                    bookingSessionModel.mSearchAreaUniqueSlug = "";
                    bookingSessionModel.mCityId = "";
                    if (p.getLatitude() != null && p.getLongitude() != null) {
                        bookingSessionModel.latitude = p.getLatitude();
                        bookingSessionModel.longitude = p.getLongitude();
                        if (p.getMPlaceType() != null)
                            bookingSessionModel.mPlaceType = new ArrayList<String>(Arrays.asList(p.getMPlaceType().split(",")));
                        if (p.getDescription() != null)
                            bookingSessionModel.mAreaDetail = p.getDescription();
                    }
                } catch (Exception e) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled())
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
                break;
            }


        }
    }

    /**
     * Callback from the purpose widget, registered in the constructor; choosing a purpose triggers
     * no work in this view.
     */
    @Override
    public final void onIntentSelected() {
    }
}
