package com.belmelio.app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.fragment.PopularAreaFragment;
import com.belmelio.app.ui.search.SearchCategoryActivity;
import com.belmelio.app.ui.search.SearchCityActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.BookingSessionHolder;
import unnamed.DbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search jobs: the home's search box opens the city screen; a chosen city opens its areas, and the
 * chosen area becomes the session's search (the home then opens its hotel list) and a recent search.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchTest extends BackendTest {
    @org.junit.Before
    public void clearPreferences() {
        // Each test starts from a fresh install's preferences (the process-wide singleton keeps the last test's start data).
        unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
    }

    /** Clicks the row of list whose texts hold text. */
    public static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartRun.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + StartRun.texts(list));
    }

    @Test
    public void aChosenAreaBecomesTheSearchAndARecentSearch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class);
        intent.putExtra("extra_from_home_search_widget", true);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
        RecyclerView list = search.getViewBinding().areaListRv;
        waitUntil(() -> StartRun.texts(list).contains("Jakarta"), 20_000);
        clickRow(list, "Jakarta");
        Intent category = StartRun.nextStarted(5_000);
        assertEquals("jakarta", category.getStringExtra("city_slug"));
        SearchCategoryActivity categories = Robolectric.buildActivity(SearchCategoryActivity.class, category).setup().get();
        RecyclerView areas = categories.getViewBinding().areaListRv;
        waitUntil(() -> StartRun.texts(areas).contains("South Jakarta, Jakarta"), 10_000);
        clickRow(areas, "South Jakarta, Jakarta");
        waitUntil(categories::isFinishing, 10_000);
        // The chosen area goes back through the city screen to the home, which opens the hotel list.
        assertEquals(Activity.RESULT_OK, shadowOf(categories).getResultCode());
        shadowOf(search).receiveResult(category, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        assertTrue(search.isFinishing());
        // The home (NewHomeFragment.handlePendingSearch) opens the hotel list of this session area.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("south-jakarta", BookingSessionHolder.getInstance().getBookingSessionModel().mAreaSlug);

        // Opened again, the search screen shows the area among the recent searches.
        SearchCityActivity again = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
        RecyclerView header = again.getViewBinding().areaListRv;
        waitUntil(() -> StartRun.texts(header).contains(DbHelper.getInstance(again).getLabel("recent_search")), 10_000);
        List<String> shown = StartRun.texts(header);
        assertTrue(shown.toString(), shown.contains("South Jakarta, Jakarta"));
    }

    /**
     * A popular destination of the home that has districts (Jakarta) opens its districts, as the
     * search box's city does, instead of going straight to the hotel list.
     */
    @Test
    public void aPopularCityWithDistrictsOpensItsDistricts() throws Exception {
        HomeTest.freshStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), PopularAreaFragment.class) != null, 20_000);
        PopularAreaFragment popular = SearchJobsTest.find(main.getSupportFragmentManager(), PopularAreaFragment.class);
        waitUntil(() -> popular.getView() != null && StartRun.texts(popular.getTopLocationLayout()).contains("Jakarta"), 30_000);
        // The areas of the splash's start data are stored (rd_province) before the tap.
        waitUntil(() -> popular.getSearchSharedVm().getDbRepository().getAreaDataDbSource().getProvinceById("dis-south-jakarta") != null, 20_000);
        ViewGroup row = popular.getTopLocationLayout();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (StartRun.texts(row.getChildAt(i)).contains("Jakarta")) {
                row.getChildAt(i).performClick();
            }
        }
        Intent districts = StartRun.nextStarted(10_000);
        assertEquals(SearchCategoryActivity.class.getName(), districts.getComponent().getClassName());
        assertEquals("cit-jakarta", districts.getStringExtra("city_unique_slug"));
        SearchCategoryActivity categories = Robolectric.buildActivity(SearchCategoryActivity.class, districts).setup().get();
        RecyclerView areas = categories.getViewBinding().areaListRv;
        waitUntil(() -> StartRun.texts(areas).contains("South Jakarta, Jakarta"), 10_000);
        assertTrue(StartRun.texts(areas).toString(), StartRun.texts(areas).contains("South Jakarta, Jakarta"));
    }
}
