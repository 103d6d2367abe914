package com.belmelio.app.hotel;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;
import com.belmelio.app.ui.search.SearchCityActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list's "Change" link (ChangeSearchAction; the long-stay list's search bar, ListingChangeSearchAction):
 * a list not opened from the search screen opens a new city search, flagged as from the search box, and closes.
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
