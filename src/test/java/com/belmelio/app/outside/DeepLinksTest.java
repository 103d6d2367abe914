/*
 * Checks routing of the app's staybookingapp links end to end. route resolves a browsable VIEW
 * intent through the package manager, asserts that it lands on the splash, runs the splash, and
 * returns the main screen built from the intent the splash starts; that screen's setup routes the
 * link. Most tests first log in through logIn, which clears preferences and marks the install as
 * not fresh, and then assert on the class and extras of the next started intent. One test calls
 * the router directly over a table of paths. Others feed data maps to the attribution listener: a
 * deferred link is followed through routeDeferred, while a referral link is only stored.
 */
package com.belmelio.app.outside;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.brand.landing.BrandLandingActivity;
import com.belmelio.app.ui.activity.BookingRefundStatusActivity;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.DealPageActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.NPSActivity;
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity;
import com.belmelio.app.ui.activity.RateBookingActivity;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.activity.login.LoginActivity;
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;
import com.belmelio.app.ui.fragment.booking.NewBookingsFragment;
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity;
import com.belmelio.app.ui.onboarding.NewOnBoardActivity;
import com.belmelio.app.ui.profile.ProfileActivity;
import com.belmelio.app.ui.reward.LoyaltyRewardListActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;
import unnamed.DeepLinkRouter;
import unnamed.TranslationsRequest;

import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deep links as Android delivers them: a VIEW intent of the app's scheme reaches the splash screen
 * (the manifest's filter), which hands it to the main screen, whose router opens the link's screen;
 * a deferred link comes from the attribution SDK's listener.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeepLinksTest extends BackendTest {
    @Test
    public void aHotelLinkOpensTheHotelWithItsRoomsAndGuests() throws Exception {
        logIn("dewi.links@example.org");
        // rooms=2 and guest_count=3 must reach both the hotel screen's extras and the shared
        // booking session.
        route("staybookingapp://open/en-id/hotel/indonesia/belmelio-kuta?rooms=2&guest_count=3");
        Intent hotel = StartRun.nextStarted(5_000);
        assertEquals(HdActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals("belmelio-kuta", hotel.getStringExtra("extra_hotel_slug"));
        // The source type tells the hotel screen it was opened from a link.
        assertEquals("deep-link", hotel.getStringExtra("extra_hotel_source_type"));
        // Within the extras map the guest count stays a string, while the session below holds it
        // as a number.
        assertEquals("3", ((HashMap<?, ?>) hotel.getSerializableExtra("extra_for_hotel_details")).get("guest_count"));
        // The session singleton holds the parsed counts after routing.
        assertEquals(2, BookingSessionHolder.getInstance().getBookingSessionModel().mNumOfRooms);
        assertEquals(3, BookingSessionHolder.getInstance().getBookingSessionModel().mNumOfGuests);
    }

    @Test
    public void theBookingsLinkShowsTheBookingsTab() throws Exception {
        logIn("eka.links@example.org");
        MainActivity main = route("staybookingapp://open/en-id/my-bookings");
        // No new activity here: the link switches the main screen to its bookings tab and
        // fragment.
        assertEquals(R.id.action_bookings, main.bottomNavigation.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NewBookingsFragment);
    }

    @Test
    public void eachRouteOpensItsScreenWithItsParameter() throws Exception {
        logIn("kartika.links@example.org");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        // The hotel list screen depends on the user's A/B group, so the expected class is chosen
        // from the same preference.
        Class<?> hotelList = main.preferences.isAbGroupB() ? NewHotelListActivity.class : HotelListActivity.class;
        // Each row holds the path after the locale prefix, the expected activity, the extra to
        // check (null skips the check), and its expected value. For example,
        // rate-booking?booking_id=BK44 must arrive under the key booking-id, not booking_id.
        Object[][] routes = {
            {"booking-detail/BK42", BookingsDetailActivity.class, "booking_id", "BK42"},
            {"confirm-booking/BK43", BookingsDetailActivity.class, "booking_id", "BK43"},
            {"deal_page/77", DealPageActivity.class, "deal_id", "77"},
            {"refund-status?booking_salt=r5", BookingRefundStatusActivity.class, "booking_salt", "r5"},
            {"brand/belmelio-premier", BrandLandingActivity.class, "listing_brand_type", "belmelio-premier"},
            {"rate-booking?booking_id=BK44&ui_flow=0", RateBookingActivity.class, "booking-id", "BK44"},
            {"membership", LoyaltyLandingActivity.class, "key-source", "Deep Link"},
            {"profile", ProfileActivity.class, null, null},
            {"rewards", LoyaltyRewardListActivity.class, "source", "deeplink"},
            {"gift-card-info", GiftCardLandingPageActivity.class, null, null},
            {"hotel/list", hotelList, null, null},
            {"search/hotel/indonesia/bali", hotelList, null, null},
            {"chat?id=BK46&action=feedback&salt=s4lt", BookingsDetailActivity.class, "sendbird_action", "feedback"},
            {"nps?booking_id=BK47&score=9", NPSActivity.class, "booking-id", "BK47"},
        };
        for (Object[] r : routes) {
            // Cleared on every round, so nextStarted returns only the intent this route starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            DeepLinkRouter.handleDeepLink(main, Uri.parse("staybookingapp://open/en-id/" + r[0]), null);
            Intent opened = StartRun.nextStarted(2_000);
            // Each assertion message carries the path, so a failure names the route that broke.
            assertNotNull(r[0] + " opened nothing", opened);
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), opened.getComponent().getClassName());
            if (r[2] != null) {
                assertEquals((String) r[0], r[3], opened.getStringExtra((String) r[2]));
            }
        }
    }

    /** A link that needs an account, opened logged out, asks for the login with the link's own message. */
    @Test
    public void theBookingsLinkLoggedOutAsksToSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).clearUserSession();
        // Marks the install as not fresh, as logIn does, but with no user session.
        AppPreferences.getInstance(app).getPrefs().edit().putBoolean("pref_fresh_app_install", false).commit();
        // The labels, as the splash screen loads them at start.
        new TranslationsRequest(app).getTranslations("en");
        // Waits until the label is no longer its own key, that is until the translations are
        // stored.
        waitFor(() -> !"sh_sign_in_see_booking".equals(DbHelper.getInstance(app).getLabel("sh_sign_in_see_booking")));
        route("staybookingapp://open/en-id/my-bookings");
        Intent login = StartRun.nextStarted(5_000);
        assertNotNull("the link opened no login", login);
        // Either the login screen or the onboarding screen is accepted as the sign-in step.
        assertTrue(login.getComponent().getClassName(), Arrays.asList(LoginActivity.class.getName(),
                NewOnBoardActivity.class.getName()).contains(login.getComponent().getClassName()));
        // The login screen receives the bookings link's own sign-in message.
        assertEquals(DbHelper.getInstance(app).getLabel("sh_sign_in_see_booking"), login.getStringExtra("param_login_message"));
    }

    /** A deferred link (af_dp) that the attribution SDK hands over opens the main screen, which routes it. */
    @Test
    public void aDeferredLinkOfTheAttributionSdkIsRouted() throws Exception {
        logIn("hana.links@example.org");
        Map<String, String> data = new HashMap<>();
        // af_dp carries the deferred link that is routed once the main screen starts.
        data.put("af_dp", "staybookingapp://open/en-id/online-checkin?booking_salt=b7f3");
        data.put("clickid", "sb-771");
        new BelmeLioApp.AttributionListener().onAppOpenAttribution(data);
        // The listener keeps the click id in a static field on the application class.
        assertEquals("sb-771", BelmeLioApp.clickId);
        assertEquals("b7f3", routeDeferred().getStringExtra("booking_salt"));
    }

    /** A OneLink (link) carries the deferred link in its af_dp parameter. */
    @Test
    public void aOneLinkOfTheAttributionSdkIsRoutedByItsAfDp() throws Exception {
        logIn("indra.links@example.org");
        // The link's af_dp parameter is encoded, so the nested link's own ? and = stay inside that
        // parameter's value.
        new BelmeLioApp.AttributionListener().onAppOpenAttribution(java.util.Collections.singletonMap("link",
                "https://belmelio.onelink.me/x1y2?af_dp=" + Uri.encode("staybookingapp://open/en-id/online-checkin?booking_salt=c8d1")));
        // The data has no clickid, so the stored click id is an empty string.
        assertEquals("", BelmeLioApp.clickId);
        assertEquals("c8d1", routeDeferred().getStringExtra("booking_salt"));
    }

    /** A first referral attribution is stored as the referring link and opens nothing. */
    @Test
    public void aReferralAttributionIsStoredNotOpened() throws Exception {
        // Cleared preferences make this the first referral the app sees.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
        Map<String, String> data = new HashMap<>();
        data.put("c", "referral-campaign");
        data.put("link", "https://belmelio.onelink.me/ref/x1y2");
        data.put("af_dp", "staybookingapp://open/en-id/refer-and-earn");
        new BelmeLioApp.AttributionListener().onAppOpenAttribution(data);
        assertEquals("https://belmelio.onelink.me/ref/x1y2", AppPreferences.getInstance(RuntimeEnvironment.getApplication())
                .getPrefs().getString("pref_referring_link", null));
        // A null result after one second shows that nothing was started, even though an af_dp was
        // present.
        assertEquals(null, StartRun.nextStarted(1_000));
    }

    /** The main screen the attribution listener started, set up; returns the screen its link opened. */
    private static Intent routeDeferred() throws Exception {
        Intent main = StartRun.nextStarted(5_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Setting up the started main screen is what routes the deferred link.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent opened = StartRun.nextStarted(5_000);
        assertEquals(OnlineCheckinDetailsActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private static void logIn(String email) throws Exception {
        // Clears every preference and then marks the install as not fresh before signing up and
        // logging in.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear()
                .putBoolean("pref_fresh_app_install", false).commit();
        ServerAccounts.signUpAndLogIn(server, email, "{\"email\":\"" + email + "\",\"first_name\":\"Dewi\","
                + "\"password\":\"Secret#123\"}");
    }

    /** Opens link as a browser does (ACTION_VIEW); returns the main screen the splash hands it to. */
    public static MainActivity route(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built with the browsable category, as a browser does, so the manifest's intent filter
        // must accept it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo opens = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(SplashActivity.class.getName(), opens.activityInfo.name);
        // Targets the resolved splash class explicitly, as the system does after resolution.
        Robolectric.buildActivity(SplashActivity.class, view.setClassName(app, opens.activityInfo.name)).setup();
        // Allows up to thirty seconds for the splash to finish its start before it hands the link
        // to the main screen.
        Intent main = StartRun.nextStarted(30_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
