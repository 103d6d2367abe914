package com.belmelio.app.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.WishListActivity;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import static com.belmelio.app.BackendTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel list's wishlist heart: a heart tapped on a row is kept on the device until the
 * wishlist page (opened from the list's toolbar) sends it to the server, which then lists it.
 * The list's map view is in HotelListMapTest.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HotelListMoreJobsTest extends BackendTest {
    private static RecyclerView.ViewHolder row(HotelListActivity list, int position) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.rv_hotel_list);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null, 10_000);
        return rows.findViewHolderForAdapterPosition(position);
    }

    private static int heart(HotelListActivity list, int position) throws InterruptedException {
        ImageView heart = row(list, position).itemView.findViewById(R.id.img_wishlist);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    /** Opens the wishlist from the list's toolbar, waits for its rows, and goes back to the list. */
    private static List<String> wishlistFrom(HotelListActivity list) throws Exception {
        list.findViewById(R.id.wishlistCl).performClick();
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(WishListActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<WishListActivity> controller = Robolectric.buildActivity(WishListActivity.class, next).setup();
        WishListActivity wishes = controller.get();
        RecyclerView wished = wishes.findViewById(R.id.rvWishlistProperties);
        waitUntil(() -> wished.getAdapter() != null && wished.getVisibility() != View.VISIBLE
                || wished.getAdapter() != null && wished.getChildCount() > 0, 20_000);
        waitUntil(() -> false, 500);
        List<String> shown = wished.getVisibility() == View.VISIBLE ? StartRun.texts(wished) : List.of();
        wishes.onBackPressed();
        shadowOf(list).receiveResult(next, 22, shadowOf(wishes).getResultIntent());
        controller.destroy();
        return shown;
    }

    @Test
    public void theHeartAddsAHotelToTheWishlistAndTakesItOff() throws Exception {
        WishListTest.signUp(server, "Hana", "hana.heart@example.org");
        HotelListActivity list = HotelListJobsTest.openList("bali", Calendar.MONDAY);
        assertEquals(R.drawable.ic_new_wishlist_item, heart(list, 0));

        // The first row (Kuta): its heart fills and the wishlist, which sends the change, shows it.
        row(list, 0).itemView.findViewById(R.id.img_wishlist).performClick();
        assertEquals(R.drawable.ic_new_wishlist_selected, heart(list, 0));
        List<String> wished = wishlistFrom(list);
        assertTrue(wished.toString(), wished.contains("BelmeLio Kuta Beach Walk"));
        assertEquals(R.drawable.ic_new_wishlist_selected, heart(list, 0));

        // A second tap takes it off: the wishlist opens empty.
        row(list, 0).itemView.findViewById(R.id.img_wishlist).performClick();
        assertEquals(R.drawable.ic_new_wishlist_item, heart(list, 0));
        assertEquals(List.of(), wishlistFrom(list));
    }
}
