package com.belmelio.app.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.search.SearchCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The place search's Google fallback: with the settings' search type 1 (redplaces_enabled),
 * "more" results of a text the app's own place API has nothing for (a place outside the user's
 * site) come from Google Places autocomplete; when Google has nothing either, the search says so.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GooglePlacesSearchTest extends BackendTest {
    /** The search screen as the home's search box opens it, the text typed, its local results' "more" tapped. */
    static SearchCityActivity moreResultsOf(String text) throws Exception {
        // The launch's global settings (redplaces_enabled 1): the app's own place API first, then Google.
        HomeTest.freshStart();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> prefs.getSearchType() == 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class);
        intent.putExtra("from_search_box", true);
        intent.putExtra("extra_from_home_search_widget", true);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
        RecyclerView list = search.getViewBinding().areaListRv;
        waitFor(() -> StartRun.texts(list).contains("Jakarta"));
        search.viewSearchDateBinding.searchEt.setText(text);
        RecyclerView found = search.getViewBinding().userSearchRv;
        // The area database knows the places of every site (Manila and its Makati among them).
        waitFor(() -> found.getChildCount() > 1 && found.getChildAt(found.getChildCount() - 1).findViewById(R.id.loadMoreBtn).isShown());
        found.getChildAt(found.getChildCount() - 1).findViewById(R.id.loadMoreBtn).performClick();
        return search;
    }

    @Test
    public void morePlacesTheAppsPlaceApiLacksComeFromGoogle() throws Exception {
        SearchCityActivity search = moreResultsOf("Manila");
        RecyclerView found = search.getViewBinding().userSearchRv;
        // The app's place API answers for the user's site (Indonesia) only: Google's places replace the list.
        waitFor(() -> StartRun.texts(found).contains("Rizal Park, Ermita, Manila, Philippines"));
        assertEquals(1, found.getChildCount());
    }

    @Test
    public void whenGoogleHasNothingEitherTheSearchSaysNothingWasFound() throws Exception {
        SearchCityActivity search = moreResultsOf("Makati");
        waitFor(() -> search.getViewBinding().noDataFoundView.isShown());
        assertTrue(search.getViewBinding().noDataFoundView.isShown());
        assertEquals(0, search.getViewBinding().userSearchRv.getChildCount());
    }
}
