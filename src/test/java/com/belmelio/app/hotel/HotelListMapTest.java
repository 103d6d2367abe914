package com.belmelio.app.hotel;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;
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
import org.robolectric.annotation.ConscryptMode;

import unnamed.DbHelper;
import unnamed.NewHotelListBinding;
import unnamed.TranslationsRequest;

import static com.belmelio.app.BackendTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The hotel list's map view: the toolbar's map icon flips the list over to the map, which gets a
 * marker for each listed hotel. The served maps client needs Play services, which the host lacks,
 * so it never answers getMapAsync: the map it would hand to onMapReady is stood in for here (a
 * camera, and calls that draw nothing). The new list (list group B) flips to its map from its toolbar's Map too.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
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
