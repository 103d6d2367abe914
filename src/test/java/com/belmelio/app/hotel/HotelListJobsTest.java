package com.belmelio.app.hotel;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.HotelListModel;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.fragment.SortFilterFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;
import unnamed.Resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel list's other jobs: sort and price band, a place search's nearest hotels first, sold-out
 * suggestions, opening a hotel's detail. The map view is in HotelListMapTest. Not here: sharing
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
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
        assertEquals(List.of("belmelio-ubud-rice-fields-bali", "belmelio-kuta-beach-walk-bali"), awaitList(activity, before));

        // A price band up to 500,000 a night (the seek bar's final values): only Kuta (410,000) is left.
        before = activity.getViewModel().getHotelListLiveData().getValue();
        activity.findViewById(R.id.ll_sort_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SortFilterFragment prices = (SortFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("SortFilterFragment");
        assertEquals(View.VISIBLE, prices.requireView().findViewById(R.id.range_seek_bar).getVisibility());
        prices.finalValue(410_000, 500_000);
        prices.requireView().findViewById(R.id.btn_apply).performClick();
        assertEquals(List.of("belmelio-kuta-beach-walk-bali"), awaitList(activity, before));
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
