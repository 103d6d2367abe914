/*
 * Drives the near-me row of the city search screen, which is opened as the home's search box would
 * open it through SearchJobsTest.openSearchFromHome. Both tests wait until the area list shows
 * Jakarta, then click viewNearByLoc in the list's first child. With both location permissions
 * granted, GPS enabled and a fix given to the screen's tracker, the click must start the hotel
 * list with the coordinates stored in the BookingSessionHolder session. Without them, nothing
 * starts and a new permission request appears. All preferences are wiped before each test.
 */
package com.belmelio.app.home;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.HotelListModel;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.search.SearchCityActivity;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.BookingSessionHolder;
import unnamed.Resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Near-me search: on the search screen that the home's search box opens, with the device's position known,
 * the "near me" row opens the hotel list for that position; without it, it asks for the location permission.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NearMeSearchTest extends BackendTest {
    @org.junit.Before
    public void clearPreferences() {
        // commit writes synchronously, so the cleared preferences are in place before the test
        // body runs.
        unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
    }

    @Test
    public void nearMeOpensTheHotelListForTheDevicePosition() throws Exception {
        // Location granted and GPS on; the device is in Kemang, Jakarta (near BelmeLio Kemang Residence).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2610);
        here.setLongitude(106.8140);

        // The one-element array carries back the search intent that openSearchFromHome fills in.
        Intent[] searchIntent = new Intent[1];
        SearchJobsTest.openSearchFromHome(searchIntent);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, searchIntent[0]).setup().get();
        RecyclerView list = search.getViewBinding().areaListRv;
        // Waiting for Jakarta means the area list has loaded, so its header row can be laid out.
        waitUntil(() -> StartRun.texts(list).contains("Jakarta"), 20_000);
        // The fused client reports the fix to the screen's location tracker.
        search.getLocationTracker().onLocationResult(LocationResult.create(Collections.singletonList(here)));

        // The list's header row offers "near me".
        list.scrollToPosition(0);
        // getChildAt(0) is null until the list has laid out a row, so the view is polled for.
        waitUntil(() -> list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.viewNearByLoc) != null, 5_000);
        list.getChildAt(0).findViewById(R.id.viewNearByLoc).performClick();

        Intent listIntent = StartRun.nextStarted(10_000);
        assertNotNull(listIntent);
        assertEquals(HotelListActivity.class.getName(), listIntent.getComponent().getClassName());
        // The search keeps the position for the list's request.
        BookingSessionModel session = BookingSessionHolder.getInstance().getBookingSessionModel();
        // The session holds the coordinates as strings: the latitude -6.2610 set on the fix is
        // expected as "-6.261" and the longitude 106.8140 as "106.814".
        assertEquals("-6.261", session.latitude);
        assertEquals("106.814", session.longitude);
        HotelListActivity hotels = Robolectric.buildActivity(HotelListActivity.class, listIntent).setup().get();
        // The hotel list loads through its view model's live data, so the test waits for a
        // Resource.Success value before reading the hotels.
        waitUntil(() -> hotels.getViewModel().getHotelListLiveData().getValue() instanceof Resource.Success, 20_000);
        HotelListModel shown = (HotelListModel) ((Resource.Success<?>) hotels.getViewModel().getHotelListLiveData().getValue()).getData();
        assertFalse(shown.mHotels.isEmpty());
    }

    @Test
    public void withoutThePositionNearMeAsksForTheLocationPermission() throws Exception {
        Intent[] searchIntent = new Intent[1];
        SearchJobsTest.openSearchFromHome(searchIntent);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, searchIntent[0]).setup().get();
        RecyclerView list = search.getViewBinding().areaListRv;
        waitUntil(() -> StartRun.texts(list).contains("Jakarta"), 20_000);
        list.scrollToPosition(0);
        waitUntil(() -> list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.viewNearByLoc) != null, 5_000);
        // Keeping the previous request lets assertNotSame prove that the click made a new one.
        Object before = shadowOf(search).getLastRequestedPermission();
        list.getChildAt(0).findViewById(R.id.viewNearByLoc).performClick();
        // No position known and no permission: the screen asks for it and opens nothing.
        assertNull(StartRun.nextStarted(2_000));
        assertNotSame(before, shadowOf(search).getLastRequestedPermission());
        // The new request must include fine location among the permissions it asks for.
        assertTrue(java.util.Arrays.asList(shadowOf(search).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }
}
