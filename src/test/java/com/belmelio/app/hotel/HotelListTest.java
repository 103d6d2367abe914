package com.belmelio.app.hotel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.model.HotelListModel;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.Resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel list job: HotelListActivity lists the hotels of the searched city that have a room for
 * the stay, and the sold-out ones come as suggestions; the search asks for its first page once. A
 * near-me search without the device's position asks for the location instead; a city without
 * hotels gets the no-data view.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HotelListTest extends BackendTest {
    @org.junit.Before
    public void clearPreferences() {
        // The near-me tests count the screen's nearby views in the preferences (a singleton across tests).
        unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
    }

    @Test
    public void listsTheCitysHotelsWithARoomForTheStay() throws Exception {
        int asked = server.requests().size();
        HotelListActivity activity = HotelListJobsTest.openList("jakarta", Calendar.FRIDAY);
        Resource<?> result = activity.getViewModel().getHotelListLiveData().getValue();
        assertTrue(String.valueOf(result), result instanceof Resource.Success);
        HotelListModel list = (HotelListModel) ((Resource.Success<?>) result).getData();
        // Of the two Jakarta hotels, the one near Thamrin City is full on Saturday nights.
        assertEquals(1, list.mHotels.size());
        assertEquals("belmelio-kemang-residence-jakarta", list.mHotels.get(0).mSlug);
        // Start and resume don't ask for the first page again.
        waitUntil(() -> false, 1_000);
        long firstPages = server.requests().subList(asked, server.requests().size()).stream()
                .filter(r -> r.contains("/api/v1/hotels/list?") && r.contains("&page=1&")).count();
        assertEquals(1, firstPages);
    }

    @Test
    public void theListShowsTheStaysTaxLine() throws Exception {
        HotelListActivity activity = HotelListJobsTest.openList("jakarta", Calendar.FRIDAY);
        // The server's label for the line under the list's hotels (listing_tax_lbl).
        TextView taxLine = activity.getHotelListBinding().getFooterText();
        waitUntil(() -> "incl. taxes".equals(taxLine.getText().toString()), 10_000);
        assertEquals("incl. taxes", taxLine.getText().toString());
        assertEquals(View.VISIBLE, taxLine.getVisibility());
    }

    @Test
    public void aNearMeSearchWithoutTheLocationAsksForItInsteadOfListing() throws Exception {
        int asked = server.requests().size();
        HotelListActivity activity = HotelListJobsTest.openList(Calendar.FRIDAY, session -> {
            // Near me, and the device's position is unknown: no location permission.
            session.mSearchType = 0;
            session.mAreaDetail = "Near me";
        });
        waitUntil(() -> false, 2_000);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals("Allow location access to find places near you",
                ((TextView) activity.findViewById(R.id.locPermText)).getText().toString());
        assertTrue(server.requests().subList(asked, server.requests().size()).stream()
                .noneMatch(r -> r.contains("/api/v1/hotels/list?")));
    }

    @Test
    public void afterADenialTheNoPermissionPanelsButtonAsksAgain() throws Exception {
        HotelListActivity activity = HotelListJobsTest.openList(Calendar.FRIDAY, session -> {
            session.mSearchType = 0;
            session.mAreaDetail = "Near me";
        });
        waitUntil(() -> false, 2_000);
        // The user denies the location request: the no-permission panel shows with its button.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        View panel = activity.findViewById(R.id.noPermissionViewConatinerCL);
        assertEquals(View.VISIBLE, panel.getVisibility());
        Button button = activity.findViewById(R.id.turnOnLocBtn);
        Object before = shadowOf(activity).getLastRequestedPermission();
        button.performClick();
        // Tapping it asks for the permission again.
        assertNotSame(before, shadowOf(activity).getLastRequestedPermission());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void aCityWithoutHotelsShowsTheNoDataView() throws Exception {
        // Yogyakarta has no hotels, free or sold out: after both lists come back empty, the no-data view shows.
        HotelListActivity activity = HotelListJobsTest.openList("yogyakarta", Calendar.MONDAY);
        View noData = activity.getHotelListBinding().getIncludedBanner().getNoDataContainer();
        View clearFilters = noData.findViewById(R.id.btn_clear_filters);
        waitUntil(() -> clearFilters.getVisibility() == View.GONE, 10_000);
        assertEquals("sold_hotel_list_api", activity.getApiEndpointName());
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.VISIBLE, noData.findViewById(R.id.rl_no_data_view).getVisibility());
        // No filter is on, so clearing them is not offered.
        assertEquals(View.GONE, clearFilters.getVisibility());
        assertTrue(activity.hotels.isEmpty());
    }
}
