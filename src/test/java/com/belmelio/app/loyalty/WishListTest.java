package com.belmelio.app.loyalty;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.ui.activity.WishListActivity;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;
import com.belmelio.app.model.WishlistData;

import java.util.Calendar;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;
import unnamed.AppPreferences;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wishlist job: a hotel wished for on the hotel list shows on the wishlist page
 * (WishListActivity, as the More tab opens it), and taking it off there empties it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WishListTest extends BackendTest {
    @Test
    public void aWishedHotelShowsOnTheWishlistAndLeavesItWhenTakenOff() throws Exception {
        wishKemang("Wulan", "wulan.wish@example.org");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

        WishListActivity wishes = open();
        RecyclerView wished = wishes.findViewById(R.id.rvWishlistProperties);
        waitUntil(() -> wished.getAdapter() != null && wished.getAdapter().getItemCount() > 0, 20_000);
        assertEquals(1, wished.getAdapter().getItemCount());
        assertTrue(StartRun.texts(wished).toString(), StartRun.texts(wished).contains("BelmeLio Kemang Residence"));

        // Taken off on the wishlist page; leaving it sends the change, and the page opens empty.
        waitUntil(() -> wished.getChildCount() > 0, 5_000);
        wished.getChildAt(0).findViewById(R.id.wishlistBtn).performClick();
        wishes.onBackPressed();
        waitUntil(wishes::isFinishing, 20_000);
        assertTrue("the wishlist page closes once the change is sent", wishes.isFinishing());
        assertEquals("{101=false}", String.valueOf(shadowOf(wishes).getResultIntent().getSerializableExtra("updated_wishlist")));
        WishListActivity again = open();
        RecyclerView none = again.findViewById(R.id.rvWishlistProperties);
        waitUntil(() -> none.getAdapter() != null && none.getVisibility() == View.GONE, 20_000);
        assertEquals(0, none.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.noWishlistView).getVisibility());
    }

    @Test
    public void offlineTheChangeStaysOnTheDeviceAndTheNoNetworkMessageShows() throws Exception {
        signUp(server, "Yudi", "yudi.offline@example.org");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        HashMap<String, WishlistData> tapped = new HashMap<>();
        tapped.put("102", new WishlistData("102", true, System.currentTimeMillis() / 1000L));
        prefs.setWishlistedProperties(tapped);
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        open();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null, 5_000);
        assertTrue(StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
                StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                        .contains(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("ad_no_network")));
        assertTrue(prefs.getWishlistedProperties().get("102").getStatus());
    }

    /** A request refused for want of a network says so, in the app's no-connection text. */
    @Test
    public void offlineTheRequestsErrorSaysThereIsNoConnection() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet_connection),
                new InternetConnectivityException().getMessage());
    }

    /**
     * The wishlist that a deal's hotel list opens (its wishlist button hands on the deal's promo
     * code as deal_promo_code): a wished hotel tapped there opens its page with that code, and the
     * page hands it on to the booking summary (not the price answer's ca_token).
     */
    @Test
    public void aWishedHotelOpensWithTheDealsPromoCodeOfTheList() throws Exception {
        wishKemang("Dewi", "dewi.deal@example.org");

        // As the hotel list's wishlist button opens it (ViewClickDispatcher2, kind 18).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishListActivity.class);
        intent.putExtra("promo_id", "");
        intent.putExtra("SHOW_BREAKFAST_HOTEL_LIST", false);
        intent.putExtra("extra_redclub_redclub_message", "");
        intent.putExtra("extra_redclub_price", 0);
        intent.putExtra("deal_promo_code", "WEEKEND30");
        intent.putExtra("deal_promo_code_title", "Use code");
        WishListActivity wishes = Robolectric.buildActivity(WishListActivity.class, intent).setup().get();
        RecyclerView wished = wishes.findViewById(R.id.rvWishlistProperties);
        waitUntil(() -> wished.getChildCount() > 0, 20_000);
        wished.getChildAt(0).performClick();

        Intent next = StartRun.nextStarted(10_000);
        assertEquals(HdActivity.class.getName(), next.getComponent().getClassName());
        HdActivity detail = Robolectric.buildActivity(HdActivity.class, next).setup().get();
        waitUntil(() -> detail.getHdSharedViewModel().roomPriceModel != null, 20_000);

        // Booked on the first room's first rate plan: the summary is handed the deal's code.
        Intent summary = com.belmelio.app.booking.BookingSummaryTest.bookFirstPlan(detail);
        assertEquals("WEEKEND30", summary.getStringExtra("deal_promo_code"));
    }

    /**
     * A signed-up user's one-night stay two weeks on, with the Kemang hotel (101) wished for. A heart
     * tapped on the hotel list is kept on the device until the wishlist page sends it
     * (HotelListAdapter.onWishlistToggled: property id, status, time in seconds). The list's rows
     * don't show under test yet (its results come as Resource.Success, its handler awaits Success2).
     */
    private static void wishKemang(String name, String email) throws Exception {
        signUp(server, name, email);
        Calendar in = Calendar.getInstance();
        in.add(Calendar.DAY_OF_YEAR, 14);
        BookingSessionModel session = BookingSessionHolder.getInstance().getBookingSessionModel();
        session.mCheckInTime = in.getTimeInMillis();
        session.mCheckOutTime = in.getTimeInMillis() + 86_400_000L;
        HashMap<String, WishlistData> tapped = new HashMap<>();
        tapped.put("101", new WishlistData("101", true, System.currentTimeMillis() / 1000L));
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setWishlistedProperties(tapped);
    }

    private static WishListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishListActivity.class);
        return Robolectric.buildActivity(WishListActivity.class, intent).setup().get();
    }

    /**
     * Creates a user on the server (POST /api/v18/signup) and logs in as LoginActivity does after
     * the server's answers: the token of POST /api/v18/users, the user of GET /api/v18/users.
     */
    public static void signUp(BackendServer server, String first, String email) throws Exception {
        // The payload key the start's global settings hand over (CommonController.setTmpData).
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        ServerAccounts.signUpAndLogIn(server, email,
                "{\"email\":\"" + email + "\",\"first_name\":\"" + first + "\",\"password\":\"Secret#123\"}");
    }
}
