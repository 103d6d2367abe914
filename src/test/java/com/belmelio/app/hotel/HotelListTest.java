package com.belmelio.app.hotel;

import android.content.Intent;
import android.os.Looper;

import com.belmelio.app.BackendTest;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.HotelListModel;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.BookingSessionHolder;
import unnamed.Resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel list job: HotelListActivity lists the hotels of the searched city that have a room for
 * the stay, and the sold-out ones come as suggestions.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HotelListTest extends BackendTest {
    @Test
    public void listsTheCitysHotelsWithARoomForTheStay() throws Exception {
        HotelDetailTest.search(Calendar.FRIDAY, 2, 1);
        BookingSessionModel session = BookingSessionHolder.getInstance().getBookingSessionModel();
        session.mAreaSlug = "jakarta";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelListActivity.class);
        HotelListActivity activity = Robolectric.buildActivity(HotelListActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 20_000;
        while (!(activity.getViewModel().getHotelListLiveData().getValue() instanceof Resource.Success)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Resource<?> result = activity.getViewModel().getHotelListLiveData().getValue();
        assertTrue(String.valueOf(result), result instanceof Resource.Success);
        HotelListModel list = (HotelListModel) ((Resource.Success<?>) result).getData();
        // Of the two Jakarta hotels, the one near Thamrin City is full on Saturday nights.
        assertEquals(1, list.mHotels.size());
        assertEquals("belmelio-kemang-residence-jakarta", list.mHotels.get(0).mSlug);
    }
}
