package com.belmelio.app.hotel;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;
import com.belmelio.app.ui.fragment.SortFilterFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import unnamed.DbHelper;
import unnamed.MapDetailHideListener;
import unnamed.NewHotelListBinding;
import unnamed.TranslationsRequest;

import static com.belmelio.app.BackendTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel list's map view: the toolbar's map icon flips the list over to the map, which gets a
 * marker for each listed hotel. The served maps client needs Play services, which the host lacks,
 * so it never answers getMapAsync: the map it would hand to onMapReady is stood in for here (a
 * camera, and calls that draw nothing). The new list (list group B) flips to its map from its toolbar's Map too,
 * and back to its hotels from its back; its no-results view and its rows are here as well.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out as the start command lays it out
public class HotelListMapTest extends BackendTest {
    /** The markers the list hands to the map. */
    private static final List<MarkerOptions> MARKERS = Collections.synchronizedList(new ArrayList<>());

    /** A Play services object of the given kind whose calls draw nothing: a camera over Bali, proxies for the objects they return. */
    private static Object nothingDrawn(Class<?> kind) {
        return Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] {kind}, (proxy, method, args) -> {
            Class<?> type = method.getReturnType();
            if (method.getName().equals("addMarker")) {
                MARKERS.add((MarkerOptions) args[0]);
            }
            if (type == VisibleRegion.class) {
                LatLng sw = new LatLng(-9.5, 114.5);
                LatLng ne = new LatLng(-8.0, 116.0);
                return new VisibleRegion(sw, new LatLng(-9.5, 116.0), new LatLng(-8.0, 114.5), ne,
                        new LatLngBounds(sw, ne));
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : kind.getSimpleName();
            }
            if (type == CameraPosition.class) {
                return new CameraPosition(new LatLng(-8.6, 115.2), 10, 0, 0);
            }
            if (type == IObjectWrapper.class) {
                // A point on the screen, the one answer of this kind a map's caller unwraps (its projection).
                return ObjectWrapper.wrap(new Point());
            }
            if (type.isInterface()) {
                return nothingDrawn(type);
            }
            if (type == boolean.class) {
                return args != null && args.length == 1 && args[0] == proxy;
            }
            return type == float.class ? (Object) 0f : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L
                    : type == double.class ? (Object) 0d : null;
        });
    }

    /** The map onMapReady would get, after what MapsInitializer does with Play services (the icon and camera factories). */
    public static GoogleMap map() throws Exception {
        for (Class<?> factory : new Class<?>[] {BitmapDescriptorFactory.class, CameraUpdateFactory.class}) {
            for (Method m : factory.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isInterface()) {
                    m.invoke(null, nothingDrawn(m.getParameterTypes()[0]));
                }
            }
        }
        return new GoogleMap((IGoogleMapDelegate) nothingDrawn(IGoogleMapDelegate.class));
    }

    @Test
    public void theMapViewGetsTheListedHotels() throws Exception {
        HotelListActivity list = HotelListJobsTest.openList("bali", Calendar.MONDAY);
        list.onMapReady(map());
        waitUntil(() -> list.getClusterManager() != null, 5_000);
        // The toolbar's map icon flips the list over to the map: each listed hotel gets a marker at
        // its place, titled with its price for the two nights.
        list.findViewById(R.id.ll_map_list).performClick();
        waitUntil(() -> MARKERS.size() >= 2, 10_000);
        List<String> markers = new ArrayList<>();
        for (MarkerOptions m : MARKERS) {
            markers.add(m.getTitle() + " at " + m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        Collections.sort(markers);
        assertEquals(List.of("Rp1.380.000 at -8.5069,115.2625", "Rp820.000 at -8.7177,115.1686"), markers);
        // A tapped marker (as the map hands it to the list's cluster manager) shows its hotel's card,
        // whose tap opens the hotel.
        waitUntil(() -> !list.getClusterManager().getMarkerCollection().getMarkers().isEmpty(), 10_000);
        Marker marker = list.getClusterManager().getMarkerCollection().getMarkers().iterator().next();
        HotelModel tapped = ((DefaultClusterRenderer<HotelModel>) list.getClusterManager().getRenderer()).getClusterItem(marker);
        list.getClusterManager().onMarkerClick(marker);
        View card = list.findViewById(R.id.timerContainer).findViewById(R.id.lyot_hotel_map_item);
        assertTrue(StartRun.texts(card).toString(), StartRun.texts(card).contains(tapped.mName));
        card.performClick();
        Intent detail = StartRun.nextStarted(5_000);
        assertEquals(HdActivity.class.getName(), detail == null ? null : detail.getComponent().getClassName());
    }

    @Test
    public void theNewListsToolbarOpensTheWishlistAndTheMap() throws Exception {
        HotelListJobsTest.openList("bali", Calendar.MONDAY).finish();
        NewHotelListActivity list = Robolectric.buildActivity(NewHotelListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHotelListActivity.class)).setup().get();
        waitUntil(() -> !list.getHotels().isEmpty(), 20_000);
        NewHotelListBinding.IncludeToolbarFilter toolbar = list.getHotelListBinding().getIncludeToolbarFilter();
        // The wishlist's count (as its icon) opens the wishlist: a guest is asked to log in.
        HelpJobsTest.tapAtMiddle(list.getWindow(), toolbar.getInitialOffset());
        Intent login = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals("listingpage", login == null ? null : login.getStringExtra("screen_source"));
        // Map flips the list over to the map, whose label then offers the list.
        HelpJobsTest.tapAtMiddle(list.getWindow(), toolbar.getHtMap());
        TextView toggle = list.getHotelListBinding().getFilterInclude().getToggleLabel();
        waitUntil(() -> "List".equals(toggle.getText().toString()), 5_000);
        assertTrue(list.getCanLoadMore());
    }

    @Test
    public void theNewListsBackGoesFromItsMapToTheList() throws Exception {
        NewHotelListActivity list = openNewList();
        NewHotelListBinding binding = list.getHotelListBinding();
        TextView toggle = binding.getFilterInclude().getToggleLabel();
        // Map: the map takes the hotels' place.
        HelpJobsTest.tapAtMiddle(list.getWindow(), binding.getIncludeToolbarFilter().getHtMap());
        waitUntil(() -> "List".equals(toggle.getText().toString()), 5_000);
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.map_container).requireView().isShown());
        assertFalse(binding.getHotelRecyclerView().isShown());
        // The toolbar's back flips back to the hotels, and the screen stays.
        HelpJobsTest.tapAtMiddle(list.getWindow(), binding.getIncludeToolbarFilter().getToolbarAction());
        waitUntil(() -> "Map".equals(toggle.getText().toString()), 5_000);
        assertTrue(binding.getHotelRecyclerView().isShown());
        assertFalse(binding.getMapContainer().isShown());
        assertFalse(list.isFinishing());
    }

    @Test
    public void theNewListsMapButtonFlipsTheMapBackToTheList() throws Exception {
        NewHotelListActivity list = openNewList();
        NewHotelListBinding binding = list.getHotelListBinding();
        TextView toggle = binding.getFilterInclude().getToggleLabel();
        HelpJobsTest.tapAtMiddle(list.getWindow(), binding.getIncludeToolbarFilter().getHtMap());
        waitUntil(() -> "List".equals(toggle.getText().toString()), 5_000);
        // The same button, now offering the list, flips back to the hotels.
        HelpJobsTest.tapAtMiddle(list.getWindow(), binding.getIncludeToolbarFilter().getHtMap());
        waitUntil(() -> "Map".equals(toggle.getText().toString()), 5_000);
        assertTrue(binding.getHotelRecyclerView().isShown());
        assertFalse(list.getCanLoadMore());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theNewListsHotelsComeBackWithoutNoResults() throws Exception {
        NewHotelListActivity list = openNewList();
        View noResults = list.findViewById(R.id.rl_no_data_view), clear = noResults.findViewById(R.id.btn_clear_filters);
        // Parking and resorts: no Bali hotel is both, so "No results found" offers to clear the filters.
        applyFilters(list, "parking", "resort");
        waitUntil(clear::isShown, 20_000);
        // Parking off again in the sheet: Kuta, a resort, comes back in place of "No results found".
        applyFilters(list, "parking");
        waitUntil(() -> !list.getHotels().isEmpty(), 20_000);
        assertFalse(list.getHotels().isEmpty());
        assertFalse(noResults.isShown());
        // Parking on again: no results. In a phone-sized window (1080x1920) Clear filters keeps its height: a tap at its
        // middle brings the hotels back in place of "No results found".
        applyFilters(list, "parking");
        waitUntil(clear::isShown, 20_000);
        HelpJobsTest.tapAtMiddleOfPhone(list.getWindow(), clear);
        waitUntil(() -> !list.getHotels().isEmpty(), 20_000);
        assertFalse(list.getHotels().isEmpty());
        assertFalse(noResults.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTapAtTheMiddleOfANewListsRowOpensTheHotel() throws Exception {
        NewHotelListActivity list = openNewList();
        // In a phone-sized window (1080x1920) the first hotel's row (after the count of stays) fits: a tap at its middle opens it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        View window = list.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        View row = list.getHotelListBinding().getHotelRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        shadowOf(list).clearNextStartedActivities();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, middle = at[1] + row.getHeight() / 2f;
        list.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, middle, 0));
        list.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, middle, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HdActivity.class.getName(), detail == null ? null : detail.getComponent().getClassName());
    }

    @Test
    public void theNewListsMarkerCardShowsOnlyForATappedMarker() throws Exception {
        NewHotelListActivity list = openNewList();
        NewHotelListBinding binding = list.getHotelListBinding();
        HelpJobsTest.tapAtMiddle(list.getWindow(), binding.getIncludeToolbarFilter().getHtMap());
        waitUntil(() -> binding.getMapContainer().isShown(), 5_000);
        // No card over the map until a marker is tapped; a tap off the markers takes it away, and the next marker's brings it back.
        View card = binding.getMapDetailView();
        assertFalse(card.isShown());
        HotelModel hotel = list.getHotels().stream().filter(h -> h.mName != null).findFirst().get();
        list.onClusterItemClick(hotel);
        assertTrue(card.isShown());
        new MapDetailHideListener(list).onMapClick(hotel.getPosition());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(card.isShown());
        list.onClusterItemClick(hotel);
        assertTrue(card.isShown());
        assertTrue(StartRun.texts(card).contains(hotel.mName));
        // Back to the list and to the map again: no marker is tapped, so no card.
        TextView toggle = binding.getFilterInclude().getToggleLabel();
        HelpJobsTest.tapAtMiddle(list.getWindow(), binding.getIncludeToolbarFilter().getToolbarAction());
        waitUntil(() -> "Map".equals(toggle.getText().toString()), 5_000);
        HelpJobsTest.tapAtMiddle(list.getWindow(), binding.getIncludeToolbarFilter().getHtMap());
        waitUntil(() -> "List".equals(toggle.getText().toString()), 5_000);
        assertFalse(card.isShown());
    }

    /** Taps the given amenities and property categories in the new list's sort & filter sheet and applies them. */
    private static void applyFilters(NewHotelListActivity list, String... tags) {
        list.getHotelListBinding().getIncludeToolbarFilter().getSortByButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SortFilterFragment sheet = (SortFilterFragment) list.getSupportFragmentManager().findFragmentByTag("SortFilterFragment");
        for (String tag : tags) {
            View option = sheet.amenitiesGroup.findViewWithTag(tag);
            (option != null ? option : sheet.propertyCatGroup.findViewWithTag(tag)).performClick();
        }
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
    }

    /** The new list (list group B) of the city list's search for Bali, with its hotels. */
    private static NewHotelListActivity openNewList() throws Exception {
        HotelListJobsTest.openList("bali", Calendar.MONDAY).finish();
        NewHotelListActivity list = Robolectric.buildActivity(NewHotelListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHotelListActivity.class)).setup().get();
        waitUntil(() -> !list.getHotels().isEmpty(), 20_000);
        return list;
    }

    @Test
    public void aSoldOutHotelsMarkerSaysSoldOut() throws Exception {
        // The labels, as the splash screen loads them at start.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        waitUntil(() -> !"ht_sold_out".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("ht_sold_out")), 10_000);
        HotelListActivity list = HotelListJobsTest.openList("bali", Calendar.MONDAY);
        list.onMapReady(map());
        waitUntil(() -> list.getClusterManager() != null, 5_000);
        // The info window the map asks the list's markers for when one is tapped; a sold-out
        // hotel's marker has no price for its title.
        Field adapter = MarkerManager.Collection.class.getDeclaredField("mInfoWindowAdapter");
        adapter.setAccessible(true);
        Marker soldOut = (Marker) Marker.class.getConstructors()[0].newInstance(nothingDrawn(Marker.class.getConstructors()[0].getParameterTypes()[0]));
        TextView title = ((GoogleMap.InfoWindowAdapter) adapter.get(list.getClusterManager().getMarkerCollection()))
                .getInfoContents(soldOut).findViewById(R.id.tvTitle);
        assertEquals(DbHelper.getInstance(list).getLabel("ht_sold_out"), title.getText().toString());
    }
}
