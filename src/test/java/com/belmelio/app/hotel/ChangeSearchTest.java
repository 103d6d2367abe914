package com.belmelio.app.hotel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.home.SearchJobsTest;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;
import com.belmelio.app.ui.search.SearchCategoryActivity;
import com.belmelio.app.ui.search.SearchCityActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list's "Change" link (ChangeSearchAction; the long-stay list's search bar, ListingChangeSearchAction):
 * a list not opened from the search screen opens a new city search, flagged as from the search box, and closes;
 * with no caller to take its result, that search opens the list of the new search itself and stays under it,
 * so that list's Change (Source=search_screen) only closes the list and returns to the search.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ChangeSearchTest extends BackendTest {
    @Test
    public void changeOpensANewSearchAndClosesTheList() throws Exception {
        HotelListActivity list = HotelListJobsTest.openList("bali", Calendar.MONDAY);
        shadowOf(list).clearNextStartedActivities();
        list.getHotelListBinding().getIncludeToolbarFilter().txtChange.performClick();
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("from_search_box", false));
        assertTrue(search.getBooleanExtra("extra_from_home_search_widget", false));
        assertTrue(list.isFinishing());

        // Jakarta, then its South Jakarta on the category screen (which the city screen starts for its result).
        SearchCityActivity cities = Robolectric.buildActivity(SearchCityActivity.class, search).setup().get();
        SearchCategoryActivity areas = SearchJobsTest.tapSouthJakarta(cities);
        // The search asks for the location first: the user says no.
        waitUntil(() -> shadowOf(areas).getLastRequestedPermission() != null, 5_000);
        ShadowActivity.PermissionsRequest asked = shadowOf(areas).getLastRequestedPermission();
        areas.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        waitUntil(areas::isFinishing, 10_000);
        shadowOf(cities).receiveResult(areas.getIntent(), Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(HotelListActivity.class.getName(), next.getComponent().getClassName());
        HotelListActivity newList = Robolectric.buildActivity(HotelListActivity.class, next).setup().get();
        assertEquals(List.of("belmelio-kemang-residence-jakarta"), HotelListJobsTest.awaitList(newList, null));
        shadowOf(newList).clearNextStartedActivities();
        newList.getHotelListBinding().getIncludeToolbarFilter().txtChange.performClick();
        assertTrue(newList.isFinishing());
        assertEquals(null, shadowOf(newList).getNextStartedActivity());
        assertFalse(cities.isFinishing());
    }

    @Test
    public void theLongStayListsSearchBarOpensANewSearch() throws Exception {
        // The search of the city list, then the long-stay list as BelmeLioApp opens it for that search.
        HotelListJobsTest.openList("bali", Calendar.MONDAY).finish();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHotelListActivity.class);
        NewHotelListActivity list = Robolectric.buildActivity(NewHotelListActivity.class, intent).setup().get();
        shadowOf(list).clearNextStartedActivities();
        list.getHotelListBinding().getIncludeToolbarFilter().getSearchFilter().performClick();
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("from_search_box", false));
        assertTrue(list.isFinishing());
    }
}
