package com.belmelio.app.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.model.HotelListModel;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;
import com.belmelio.app.ui.fragment.HomeFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;
import com.belmelio.app.ui.home.HomeFilterWidgetFragment;
import com.belmelio.app.ui.search.SearchCategoryActivity;
import com.belmelio.app.ui.search.SearchCityActivity;
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView;
import com.google.android.gms.location.LocationResult;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;
import unnamed.Resource;

import static com.belmelio.app.home.SearchTest.clickRow;
import static com.belmelio.app.BackendTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search's dates, rooms and guests: chosen on the search screen that the home's search box opens,
 * they reach the hotel list's request.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchJobsTest extends BackendTest {
    @org.junit.Before
    public void clearPreferences() {
        // Each test starts from a fresh install's preferences (the process-wide singleton keeps the last test's home data).
        unnamed.AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the calendar's cell of day (the month titled as the calendar titles it). */
    public static void tapDay(CalendarPickerView calendar, Calendar day) throws InterruptedException {
        dayCell(calendar, day).performClick();
    }

    /** The calendar's cell of day, its month scrolled to. */
    static TextView dayCell(CalendarPickerView calendar, Calendar day) throws InterruptedException {
        Calendar now = Calendar.getInstance();
        calendar.scrollToPosition((day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH));
        waitUntil(() -> false, 300);
        String month = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime());
        for (int i = 0; i < calendar.getChildCount(); i++) {
            ViewGroup holder = (ViewGroup) calendar.getChildAt(i);
            if (!month.equals(((TextView) holder.getChildAt(0)).getText().toString())) {
                continue;
            }
            for (int r = 2; r < holder.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) holder.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    TextView cell = (TextView) row.getChildAt(c);
                    if (cell.getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                        return cell;
                    }
                }
            }
        }
        throw new AssertionError(month + " not shown");
    }

    static void tapCount(RecyclerView list, int count) throws InterruptedException {
        list.scrollToPosition(count - 1);
        waitUntil(() -> false, 300);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(String.valueOf(count))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(count + " not in " + StartRun.texts(list));
    }

    /** Starts the main screen and taps the home's search box; returns the main screen (the search's intent in searchIntent). */
    static MainActivity openSearchFromHome(Intent[] searchIntent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> find(main.getSupportFragmentManager(), HomeFragment.class) != null
                && find(main.getSupportFragmentManager(), HomeFragment.class).getView() != null, 20_000);
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        home.requireView().findViewById(R.id.ll_search_area).performClick();
        searchIntent[0] = StartRun.nextStarted(5_000);
        assertEquals(SearchCityActivity.class.getName(), searchIntent[0].getComponent().getClassName());
        return main;
    }

    /** A screen started for its result by caller, as the home starts the search and the search its areas. */
    public static <T extends Activity> T startedBy(Activity caller, Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        return controller.setup().get();
    }

    /** Picks Jakarta, then South Jakarta among its areas; the search screen gets the area back. */
    public static void pickSouthJakarta(SearchCityActivity search) throws Exception {
        SearchCategoryActivity categories = tapSouthJakarta(search);
        waitUntil(categories::isFinishing, 10_000);
        shadowOf(search).receiveResult(categories.getIntent(), Activity.RESULT_OK, shadowOf(categories).getResultIntent());
    }

    /** Taps Jakarta, then South Jakarta on the areas' screen it opens; returns that screen. */
    public static SearchCategoryActivity tapSouthJakarta(SearchCityActivity search) throws Exception {
        SearchCategoryActivity categories = jakartasAreas(search);
        clickRow(categories.getViewBinding().areaListRv, "South Jakarta, Jakarta");
        return categories;
    }

    /** Taps Jakarta; returns the areas' screen it opens, once that lists South Jakarta. */
    private static SearchCategoryActivity jakartasAreas(SearchCityActivity search) throws Exception {
        RecyclerView list = search.getViewBinding().areaListRv;
        waitUntil(() -> StartRun.texts(list).contains("Jakarta"), 20_000);
        clickRow(list, "Jakarta");
        SearchCategoryActivity categories = startedBy(search, SearchCategoryActivity.class, StartRun.nextStarted(5_000));
        RecyclerView areas = categories.getViewBinding().areaListRv;
        waitUntil(() -> StartRun.texts(areas).contains("South Jakarta, Jakarta"), 10_000);
        return categories;
    }

    /** Types "Kemang" once the areas show; returns the list of what the search finds. */
    static RecyclerView searchKemang(SearchCityActivity search) throws Exception {
        RecyclerView list = search.getViewBinding().areaListRv;
        waitUntil(() -> StartRun.texts(list).contains("Jakarta"), 20_000);
        search.viewSearchDateBinding.searchEt.setText("Kemang");
        RecyclerView found = search.getViewBinding().userSearchRv;
        waitUntil(() -> StartRun.texts(found).contains("BelmeLio Kemang Residence"), 20_000);
        return found;
    }

    @Test
    public void aHotelFoundByNameOpensItsDetail() throws Exception {
        Intent[] searchIntent = new Intent[1];
        MainActivity main = openSearchFromHome(searchIntent);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, searchIntent[0]).setup().get();
        RecyclerView found = searchKemang(search);
        clickRow(found, "BelmeLio Kemang Residence");
        waitUntil(search::isFinishing, 10_000);
        shadowOf(main).receiveResult(searchIntent[0], shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent detail = StartRun.nextStarted(10_000);
        assertNotNull(detail);
        assertEquals(HdActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("belmelio-kemang-residence-jakarta", detail.getStringExtra("extra_hotel_slug"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void moreGuestsThanTheRoomsHoldGetTheLimit() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchCityActivity.class);
        intent.putExtra("extra_from_home_search_widget", true);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
        HelpJobsTest.tapAtMiddle(search.getWindow(), search.viewSearchDateBinding.roomsTv);
        waitUntil(() -> search.getSupportFragmentManager().findFragmentByTag("RoomNumberPickerFragment") != null, 5_000);
        View picker = search.getSupportFragmentManager().findFragmentByTag("RoomNumberPickerFragment").requireView();
        waitUntil(() -> ((RecyclerView) picker.findViewById(R.id.rvGuestCount)).getChildCount() > 4, 5_000);
        // One room holds at most four guests: a fifth is refused with the allowed range.
        tapCount(picker.findViewById(R.id.rvRoomCount), 1);
        tapCount(picker.findViewById(R.id.rvGuestCount), 5);
        TextView alert = picker.findViewById(R.id.txtAlert);
        assertTrue(alert.getText().toString(), alert.getText().toString().endsWith(": 1 - 4"));
        picker.findViewById(R.id.btn_done).performClick();
        // The refused count is not what the search keeps.
        assertTrue(unnamed.BookingSessionHolder.getInstance().getBookingSessionModel().mNumOfGuests <= 4);
    }

    @Test
    public void aPlaceOfThePlaceApiOpensTheHotelListAroundIt() throws Exception {
        Intent[] started = new Intent[1];
        MainActivity main = openSearchFromHome(started);
        SearchCityActivity search = startedBy(main, SearchCityActivity.class, started[0]);
        RecyclerView found = searchKemang(search);
        // The last row offers more: the app's own place API answers with its places ("name, city").
        View loadMore = found.getChildAt(found.getChildCount() - 1).findViewById(R.id.loadMoreBtn);
        assertTrue(loadMore.isShown());
        loadMore.performClick();
        waitUntil(() -> StartRun.texts(found).contains("BelmeLio Kemang Residence, Jakarta"), 20_000);
        // The place API's place (not the area database's hotel row) is picked: the search goes back to the home.
        clickRow(found, "BelmeLio Kemang Residence, Jakarta");
        waitUntil(search::isFinishing, 10_000);
        assertTrue(search.isFinishing());
        int asked = server.requests().size();
        shadowOf(main).receiveResult(started[0], shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent listIntent = StartRun.nextStarted(10_000);
        assertNotNull(listIntent);
        assertEquals(HotelListActivity.class.getName(), listIntent.getComponent().getClassName());
        HotelListActivity hotels = Robolectric.buildActivity(HotelListActivity.class, listIntent).setup().get();
        waitUntil(() -> hotels.getViewModel().getHotelListLiveData().getValue() instanceof Resource.Success, 20_000);
        // The list is asked for the hotels around the place, the nearest first.
        assertTrue(server.requests().subList(asked, server.requests().size()).stream()
                .anyMatch(r -> r.contains("hotels/list") && r.contains("search_type=red_place") && r.contains("latitude=")));
        HotelListModel shown = (HotelListModel) ((Resource.Success<?>) hotels.getViewModel().getHotelListLiveData().getValue()).getData();
        assertEquals("belmelio-kemang-residence-jakarta", shown.mHotels.get(0).mSlug);
    }

    @Test
    public void aTextNothingMatchesSaysSo() throws Exception {
        Intent[] started = new Intent[1];
        openSearchFromHome(started);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, started[0]).setup().get();
        RecyclerView list = search.getViewBinding().areaListRv;
        waitUntil(() -> StartRun.texts(list).contains("Jakarta"), 20_000);
        search.viewSearchDateBinding.searchEt.setText("Zzqxw");
        // No city, area or hotel holds the text: the screen says so instead of loading on.
        waitUntil(() -> search.getViewBinding().noDataFoundView.isShown(), 10_000);
        assertTrue(search.getViewBinding().noDataFoundView.isShown());
        assertFalse(search.getViewBinding().searchShimmerView.isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the room picker's guest column shows under the rooms
    public void chosenDatesRoomsAndGuestsReachTheHotelList() throws Exception {
        Intent[] started = new Intent[1];
        MainActivity main = openSearchFromHome(started);
        Intent searchIntent = started[0];
        SearchCityActivity search = startedBy(main, SearchCityActivity.class, searchIntent);
        // Nothing typed yet: no clear button.
        assertEquals(View.GONE, search.viewSearchDateBinding.clearIv.getVisibility());

        // Dates: two nights from three days on, picked on the calendar that a tap on the date opens, and applied.
        HelpJobsTest.tapAtMiddle(search.getWindow(), search.viewSearchDateBinding.checkInDateTv);
        DatePickerBottomSheetDialog picker = shownPicker(search);
        Calendar checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DAY_OF_MONTH, 3);
        Calendar checkOut = (Calendar) checkIn.clone();
        checkOut.add(Calendar.DAY_OF_MONTH, 2);
        tapDay(picker.getBinding().calendarView, checkIn);
        waitUntil(() -> false, 300);
        tapDay(picker.getBinding().calendarView, checkOut);
        waitUntil(() -> picker.getBinding().btnDone.isEnabled() && picker.getBinding().calendarView.getSelectedDates().size() == 3, 5_000);
        picker.getBinding().btnDone.performClick();
        waitUntil(() -> !picker.isAdded(), 5_000);
        // The search screen shows the chosen stay.
        String shownCheckIn = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(checkIn.getTime());
        assertEquals(shownCheckIn, search.viewSearchDateBinding.checkInDateTv.getText().toString());

        // Rooms and guests: two rooms for five guests, on the picker that a tap on the rooms opens.
        HelpJobsTest.tapAtMiddle(search.getWindow(), search.viewSearchDateBinding.roomsTv);
        waitUntil(() -> search.getSupportFragmentManager().findFragmentByTag("RoomNumberPickerFragment") != null, 5_000);
        View rooms = search.getSupportFragmentManager().findFragmentByTag("RoomNumberPickerFragment").requireView();
        waitUntil(() -> ((RecyclerView) rooms.findViewById(R.id.rvGuestCount)).getChildCount() > 4, 5_000);
        tapCount(rooms.findViewById(R.id.rvRoomCount), 2);
        waitUntil(() -> ((RecyclerView) rooms.findViewById(R.id.rvGuestCount)).getChildCount() > 4, 5_000);
        tapCount(rooms.findViewById(R.id.rvGuestCount), 5);
        rooms.findViewById(R.id.btn_done).performClick();
        waitUntil(() -> search.viewSearchDateBinding.guestsTv.getText().toString().startsWith("05"), 5_000);
        assertTrue(search.viewSearchDateBinding.roomsTv.getText().toString().startsWith("02"));

        // The place: Jakarta, then South Jakarta; the search goes back to the home.
        pickSouthJakarta(search);
        assertTrue(search.isFinishing());
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // The home opens the hotel list, whose request carries the stay: the list prices the one room type
        // with beds for five guests in two rooms (FAM), for two nights of two rooms.
        Intent listIntent = StartRun.nextStarted(10_000);
        assertNotNull(listIntent);
        assertEquals(HotelListActivity.class.getName(), listIntent.getComponent().getClassName());
        int asked = server.requests().size();
        HotelListActivity hotels = Robolectric.buildActivity(HotelListActivity.class, listIntent).setup().get();
        waitUntil(() -> hotels.getViewModel().getHotelListLiveData().getValue() instanceof Resource.Success, 20_000);
        // The list's request carries the chosen stay exactly.
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        assertTrue(server.requests().subList(asked, server.requests().size()).stream().anyMatch(r -> r.contains("hotels/list")
                && r.contains("check_in_date=" + day.format(checkIn.getTime())) && r.contains("check_out_date=" + day.format(checkOut.getTime()))
                && r.contains("&rooms=2&") && r.contains("&guest_count=5&")));
        HotelListModel shown = (HotelListModel) ((Resource.Success<?>) hotels.getViewModel().getHotelListLiveData().getValue()).getData();
        assertEquals(1, shown.mHotels.size());
        assertEquals("FAM", shown.mHotels.get(0).mPriceModel.roomCode);
        assertEquals(4, shown.mHotels.get(0).mPriceModel.roomNights);
    }

    /** The date picker that a tap on the search's date opened, once its calendar is laid out. */
    private static DatePickerBottomSheetDialog shownPicker(SearchCityActivity search) throws Exception {
        waitUntil(() -> search.getSupportFragmentManager().findFragmentByTag("DatePickerBottomSheetDialog") != null, 5_000);
        DatePickerBottomSheetDialog picker = (DatePickerBottomSheetDialog)
                search.getSupportFragmentManager().findFragmentByTag("DatePickerBottomSheetDialog");
        waitUntil(() -> picker.getBinding() != null && picker.getBinding().calendarView.getChildCount() > 0, 5_000);
        return picker;
    }

    /** On a phone's screen (1080x1920) the date picker opens whole: two days and Apply, tapped at their middle, give the search screen the stay. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void datesTappedOnAPhonesDatePickerShowOnTheSearch() throws Exception {
        Intent[] started = new Intent[1];
        MainActivity main = openSearchFromHome(started);
        SearchCityActivity search = startedBy(main, SearchCityActivity.class, started[0]);
        HelpJobsTest.tapAtMiddleOfPhone(search.getWindow(), search.viewSearchDateBinding.checkInDateTv);
        DatePickerBottomSheetDialog picker = shownPicker(search);
        Calendar checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DAY_OF_MONTH, 3);
        Calendar checkOut = (Calendar) checkIn.clone();
        checkOut.add(Calendar.DAY_OF_MONTH, 2);
        HelpJobsTest.tapAtMiddleOfPhone(picker.requireDialog().getWindow(), dayCell(picker.getBinding().calendarView, checkIn));
        HelpJobsTest.tapAtMiddleOfPhone(picker.requireDialog().getWindow(), dayCell(picker.getBinding().calendarView, checkOut));
        waitUntil(() -> picker.getBinding().btnDone.isEnabled() && picker.getBinding().calendarView.getSelectedDates().size() == 3, 5_000);
        HelpJobsTest.tapAtMiddleOfPhone(picker.requireDialog().getWindow(), picker.getBinding().btnDone);
        waitUntil(() -> !picker.isAdded(), 5_000);
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        assertEquals(shown.format(checkIn.getTime()), search.viewSearchDateBinding.checkInDateTv.getText().toString());
        assertEquals(shown.format(checkOut.getTime()), search.viewSearchDateBinding.checkOutDateTv.getText().toString());
    }

    /** An area searched from the home is kept: back from its hotel list, the home's search history shows it. */
    @Test
    public void aSearchedAreaShowsInTheHomesSearchHistory() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil(() -> find(main.getSupportFragmentManager(), HomeFragment.class) != null
                && find(main.getSupportFragmentManager(), HomeFragment.class).getSearchHistoryBinding() != null, 20_000);
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        assertEquals(View.GONE, home.getSearchHistoryBinding().getHistoryContainer().getVisibility());
        home.requireView().findViewById(R.id.ll_search_area).performClick();
        Intent searchIntent = StartRun.nextStarted(5_000);
        SearchCityActivity search = startedBy(main, SearchCityActivity.class, searchIntent);
        pickSouthJakarta(search);
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent listIntent = StartRun.nextStarted(10_000);
        assertEquals(HotelListActivity.class.getName(), listIntent.getComponent().getClassName());
        HotelListActivity hotels = Robolectric.buildActivity(HotelListActivity.class, listIntent).setup().get();
        waitUntil(() -> hotels.getViewModel().getHotelListLiveData().getValue() instanceof Resource.Success, 20_000);
        controller.pause().resume();
        waitUntil(() -> home.getSearchHistoryBinding().getHistoryContainer().getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, home.getSearchHistoryBinding().getHistoryContainer().getVisibility());

        // The app opened again: the search screen lists the area among its recent searches.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> find(again.getSupportFragmentManager(), HomeFragment.class) != null
                && find(again.getSupportFragmentManager(), HomeFragment.class).getView() != null, 20_000);
        find(again.getSupportFragmentManager(), HomeFragment.class).requireView().findViewById(R.id.ll_search_area).performClick();
        SearchCityActivity next = Robolectric.buildActivity(SearchCityActivity.class, StartRun.nextStarted(5_000)).setup().get();
        waitUntil(() -> StartRun.texts(next.getViewBinding().areaListRv).contains("South Jakarta, Jakarta"), 20_000);
        assertTrue(StartRun.texts(next.getViewBinding().areaListRv).contains("South Jakarta, Jakarta"));
    }

    /** The home's property-category chip ("Hotels") searches that category: the list it opens asks for it. */
    @Test
    public void aPropertyCategoryChipsSearchListsThatCategory() throws Exception {
        Application app = HomeTest.freshStart();
        // Location allowed, so the search goes on without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> find(main.getSupportFragmentManager(), HomeFilterWidgetFragment.class) != null
                && find(main.getSupportFragmentManager(), HomeFilterWidgetFragment.class).getBinding() != null, 20_000);
        RecyclerView chips = find(main.getSupportFragmentManager(), HomeFilterWidgetFragment.class).getBinding().getPropertyCategoryRv();
        waitUntil(() -> StartRun.texts(chips).contains("Hotels"), 20_000);
        clickRow(chips, "Hotels");
        Intent searchIntent = StartRun.nextStarted(5_000);
        SearchCityActivity search = startedBy(main, SearchCityActivity.class, searchIntent);
        pickSouthJakarta(search);
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent listIntent = StartRun.nextStarted(10_000);
        assertEquals(HotelListActivity.class.getName(), listIntent.getComponent().getClassName());
        int asked = server.requests().size();
        HotelListActivity hotels = Robolectric.buildActivity(HotelListActivity.class, listIntent).setup().get();
        waitUntil(() -> hotels.getViewModel().getHotelListLiveData().getValue() instanceof Resource.Success, 20_000);
        assertEquals("hotel", hotels.getViewModel().getHomeFilterValue());
        assertTrue(server.requests().subList(asked, server.requests().size()).stream()
                .anyMatch(r -> r.contains("hotels/list") && r.contains("property_category=hotel")));
    }

    /**
     * A first search after the launch asks for the location (the system's dialog): once the user
     * allows it, the search goes on with the device's first position and returns the area.
     */
    @Test
    public void aSearchGoesOnOnceTheUserAllowsLocation() throws Exception {
        Application app = HomeTest.freshStart();
        // The launch's global settings turn the location prompt on.
        waitUntil(() -> AppPreferences.getInstance(app).isLocationPermissionEnabled(), 20_000);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent[] started = new Intent[1];
        openSearchFromHome(started);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, started[0]).setup().get();
        SearchCategoryActivity categories = tapSouthJakarta(search);
        // Asked for the location (the system's dialog), the search waits for the answer.
        waitUntil(() -> shadowOf(categories).getLastRequestedPermission() != null, 5_000);
        assertFalse(categories.isFinishing());
        ShadowActivity.PermissionsRequest asked = shadowOf(categories).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        categories.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The device's first position carries the search on: the area goes back to the search screen.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2610);
        here.setLongitude(106.8140);
        categories.getLocationTracker().onLocationResult(LocationResult.create(Collections.singletonList(here)));
        waitUntil(categories::isFinishing, 5_000);
        assertTrue(categories.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(categories).getResultCode());
    }

    /**
     * The districts' screen shows the stay the home left, tonight to tomorrow, as one night; the first
     * district, tapped at its middle as a user taps it, is picked: the districts' screen goes back with it.
     */
    @Test
    public void aTapOnTheFirstDistrictPicksIt() throws Exception {
        Intent[] started = new Intent[1];
        MainActivity main = openSearchFromHome(started);
        SearchCategoryActivity categories = jakartasAreas(startedBy(main, SearchCityActivity.class, started[0]));
        assertEquals("1 " + DbHelper.getInstance(categories).getLabel("hm_nights"), categories.viewSearchDateBinding.nightsTv.getText().toString());
        RecyclerView areas = categories.getViewBinding().areaListRv;
        assertTrue(StartRun.texts(areas.getChildAt(0)).contains("South Jakarta, Jakarta"));
        HelpJobsTest.tapAtMiddle(categories.getWindow(), areas.getChildAt(0));
        waitUntil(categories::isFinishing, 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(categories).getResultCode());
        assertEquals("south-jakarta", BookingSessionHolder.getInstance().getBookingSessionModel().mAreaSlug);
    }

    /** The areas' screen, once it has opened a list and asks to close all the search's screens, closes the city screen too. */
    @Test
    public void theAreasScreensCloseAllClosesTheCityScreen() throws Exception {
        Intent[] started = new Intent[1];
        SearchCityActivity search = startedBy(openSearchFromHome(started), SearchCityActivity.class, started[0]);
        SearchCategoryActivity categories = jakartasAreas(search);
        categories.setCloseAllResult();
        shadowOf(search).receiveResult(categories.getIntent(), shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertTrue(search.isFinishing());
    }
}
