package com.belmelio.app.hotel;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.HotelListModel;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.fragment.SortFilterFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;
import com.belmelio.app.ui.search.SearchCityActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;
import unnamed.Resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel list's other jobs: sort and price band, amenities and property categories, clearing filters from the no-data view, a place
 * search's nearest hotels first, a picked place's own hotels, sold-out suggestions, opening a hotel's detail. The map view is in HotelListMapTest. Not here: sharing
 * the list (the list's code starts no share intent).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HotelListJobsTest extends BackendTest {
    /** Starts the app (the splash loads the list's filters), then the list of a city for two nights from weekday. */
    static HotelListActivity openList(String city, int weekday) throws Exception {
        HotelListActivity activity = openList(weekday, session -> {
            // A city chosen on the search screen.
            session.mSearchType = 1;
            session.mSearchCategory = "city";
            session.mAreaSlug = city;
            session.mAreaDetail = city;
        });
        awaitList(activity, null);
        return activity;
    }

    /** The list of the search the search screen left in the session, for two nights from weekday. */
    static HotelListActivity openList(int weekday, Consumer<BookingSessionModel> search) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        AppPreferences preferences = AppPreferences.getInstance(app);
        waitUntil(() -> preferences.getFilters() != null && !preferences.getFilters().sortByFilters.isEmpty(), 30_000);
        // The list reads its labels once, when it starts: the splash's labels must be stored first.
        waitUntil(() -> !"listing_tax_lbl".equals(DbHelper.getInstance(app).getLabel("listing_tax_lbl")), 30_000);
        HotelDetailTest.search(weekday, 2, 1);
        search.accept(BookingSessionHolder.getInstance().getBookingSessionModel());
        Intent intent = new Intent(app, HotelListActivity.class);
        return Robolectric.buildActivity(HotelListActivity.class, intent).setup().get();
    }

    /** Waits for a list other than before and returns the slugs of its hotels. */
    static List<String> awaitList(HotelListActivity activity, Object before) throws InterruptedException {
        waitUntil(() -> activity.getViewModel().getHotelListLiveData().getValue() instanceof Resource.Success
                && activity.getViewModel().getHotelListLiveData().getValue() != before, 20_000);
        Resource<?> result = activity.getViewModel().getHotelListLiveData().getValue();
        List<String> slugs = new ArrayList<>();
        for (HotelModel hotel : ((HotelListModel) ((Resource.Success<?>) result).getData()).mHotels) {
            slugs.add(hotel.mSlug);
        }
        return slugs;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void sortAndPriceBandChangeTheList() throws Exception {
        HotelListActivity activity = openList("bali", Calendar.MONDAY);
        List<String> popular = awaitList(activity, null);
        assertEquals(List.of("belmelio-kuta-beach-walk-bali", "belmelio-ubud-rice-fields-bali"), popular);

        // Sort by rating in the sort & filter sheet: the better rated Ubud hotel comes first.
        Object before = activity.getViewModel().getHotelListLiveData().getValue();
        activity.findViewById(R.id.ll_sort_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SortFilterFragment");
        assertNotNull(sheet);
        View rating = sheet.requireView().findViewWithTag("rating");
        assertNotNull(rating);
        rating.performClick();
        // In a phone-sized window (1080x1920) the options scroll and Apply keeps its height: a tap at its middle applies.
        HelpJobsTest.tapAtMiddleOfPhone(sheet.getDialog().getWindow(), sheet.requireView().findViewById(R.id.btn_apply));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("belmelio-ubud-rice-fields-bali", "belmelio-kuta-beach-walk-bali"), awaitList(activity, before));

        // The price band's upper thumb dragged from 690,000 to the middle (550,000 a night): only Kuta (410,000) is left.
        before = activity.getViewModel().getHotelListLiveData().getValue();
        SortFilterFragment prices = openFilters(activity);
        View bar = prices.requireView().findViewById(R.id.range_seek_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getHeight() > 0);
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        prices.requireView().findViewById(R.id.btn_apply).performClick();
        assertEquals(List.of("belmelio-kuta-beach-walk-bali"), awaitList(activity, before));
    }

    /** The list's sort & filter sheet, opened from its toolbar. */
    private static SortFilterFragment openFilters(HotelListActivity activity) {
        activity.findViewById(R.id.ll_sort_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SortFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("SortFilterFragment");
    }

    @Test
    public void amenitiesAndPropertyCategoriesNarrowTheList() throws Exception {
        HotelListActivity activity = openList("bali", Calendar.MONDAY);
        // Parking: the Ubud hotel has it, the Kuta one not.
        Object before = activity.getViewModel().getHotelListLiveData().getValue();
        SortFilterFragment sheet = openFilters(activity);
        sheet.amenitiesGroup.findViewWithTag("parking").performClick();
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
        assertEquals(List.of("belmelio-ubud-rice-fields-bali"), awaitList(activity, before));
        // Parking off, resorts only: Kuta.
        before = activity.getViewModel().getHotelListLiveData().getValue();
        sheet = openFilters(activity);
        sheet.amenitiesGroup.findViewWithTag("parking").performClick();
        sheet.propertyCatGroup.findViewWithTag("resort").performClick();
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
        assertEquals(List.of("belmelio-kuta-beach-walk-bali"), awaitList(activity, before));
    }

    @Test
    public void clearFiltersBringsTheHotelsBackInPlaceOfTheNoDataView() throws Exception {
        HotelListActivity activity = openList("bali", Calendar.MONDAY);
        // Parking and resorts: no Bali hotel is both, so the no-data view offers to clear the filters.
        SortFilterFragment sheet = openFilters(activity);
        sheet.amenitiesGroup.findViewWithTag("parking").performClick();
        sheet.propertyCatGroup.findViewWithTag("resort").performClick();
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
        View noData = activity.getHotelListBinding().getIncludedBanner().getNoDataContainer();
        View clear = noData.findViewById(R.id.btn_clear_filters);
        waitUntil(() -> clear.isShown(), 20_000);
        Object before = activity.getViewModel().getHotelListLiveData().getValue();
        clear.performClick();
        assertEquals(2, awaitList(activity, before).size());
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void aPlaceSearchListsTheNearestHotelsFirst() throws Exception {
        // A landmark picked on the search screen: Tegallalang, north of Ubud.
        HotelListActivity activity = openList(Calendar.MONDAY, session -> {
            session.mSearchType = 3;
            session.mAreaSlug = "tegallalang";
            session.mAreaName = "Tegallalang";
            session.mAreaDetail = "Tegallalang";
            session.latitude = "-8.4330";
            session.longitude = "115.2790";
        });
        List<String> nearest = awaitList(activity, null).subList(0, 3);
        assertEquals(List.of("belmelio-ubud-rice-fields-bali", "belmelio-kuta-beach-walk-bali",
                "belmelio-kemang-residence-jakarta"), nearest);
    }

    @Test
    public void aPickedPlaceListsItsHotels() throws Exception {
        // The search as the list's "Change" opens it: "Ubud", the place search's "Ubud, Gianyar, Bali".
        HotelListActivity list = openList("bali", Calendar.MONDAY);
        list.getHotelListBinding().getIncludeToolbarFilter().txtChange.performClick();
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, StartRun.nextStarted(5_000)).setup().get();
        waitUntil(() -> StartRun.texts(search.getViewBinding().areaListRv).contains("Jakarta"), 20_000);
        search.viewSearchDateBinding.searchEt.setText("Ubud");
        RecyclerView found = search.getViewBinding().userSearchRv;
        // "load more" is the list's last row: the list is scrolled to its end.
        waitUntil(() -> {
            found.scrollToPosition(found.getAdapter() == null ? 0 : found.getAdapter().getItemCount() - 1);
            View more = found.getChildCount() > 1 ? found.getChildAt(found.getChildCount() - 1).findViewById(R.id.loadMoreBtn) : null;
            return more != null && more.isShown();
        }, 20_000);
        found.getChildAt(found.getChildCount() - 1).findViewById(R.id.loadMoreBtn).performClick();
        waitUntil(() -> StartRun.texts(found.getChildAt(0)).equals(List.of("Ubud, Gianyar, Bali")), 10_000);
        found.getChildAt(0).performClick();
        // The search asks for the location first: the user says no.
        waitUntil(() -> shadowOf(search).getLastRequestedPermission() != null, 5_000);
        ShadowActivity.PermissionsRequest asked = shadowOf(search).getLastRequestedPermission();
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        HotelListActivity ubud = Robolectric.buildActivity(HotelListActivity.class, StartRun.nextStarted(10_000)).setup().get();
        assertEquals(List.of("belmelio-ubud-rice-fields-bali"), awaitList(ubud, null));
    }

    @Test
    public void soldOutHotelsComeAsSuggestionsWhenNoneIsFree() throws Exception {
        // Ubud (Gianyar's only hotel) is full on Friday and Saturday nights: it is suggested as sold out.
        HotelListActivity activity = openList("gianyar", Calendar.FRIDAY);
        waitUntil(() -> !activity.hotels.isEmpty(), 20_000);
        assertEquals("sold_hotel_list_api", activity.getApiEndpointName());
        // The list's rows besides the widget slots it inserts.
        List<String> rows = new ArrayList<>();
        for (HotelModel hotel : activity.hotels) {
            if (hotel.mSlug != null) {
                rows.add(hotel.mSlug);
            }
        }
        assertEquals(List.of("belmelio-ubud-rice-fields-bali"), rows);
        // Its row carries no price: it reads "Sold out".
        RecyclerView list = activity.findViewById(R.id.rv_hotel_list);
        int at = activity.hotels.indexOf(activity.hotels.stream().filter(h -> h.mSlug != null).findFirst().get());
        waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null, 10_000);
        assertEquals("Sold out", ((TextView) list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.txt_final_price)).getText().toString());
    }

    @Test
    public void aRowOpensTheHotelsDetailForTheSearch() throws Exception {
        HotelListActivity activity = openList("bali", Calendar.MONDAY);
        RecyclerView rows = activity.findViewById(R.id.rv_hotel_list);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null, 10_000);
        // The second row (Ubud).
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HdActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("belmelio-ubud-rice-fields-bali", detail.getStringExtra("extra_hotel_slug"));
        assertEquals(2, detail.getIntExtra("extra_hotel_rank", 0));
        assertTrue(detail.getBooleanExtra("extra_from_list_page", false));
        HdActivity hd = Robolectric.buildActivity(HdActivity.class, detail).setup().get();
        waitUntil(() -> hd.hotelDetail != null, 20_000);
        assertEquals("BelmeLio Ubud Rice Fields", hd.hotelDetail.hotelName);
    }
}
