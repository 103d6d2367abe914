/*
 * Robolectric tests of pages opened from the home, run against the server from BackendTest. Most
 * tests launch MainActivity and find fragments with SearchJobsTest.find. They poll with waitUntil
 * for up to 20 000 ms, because content arrives after setup. When a tap starts an activity,
 * StartRun.nextStarted captures the intent, and the test builds that activity from the same
 * intent, because Robolectric does not launch it. The home helper is shared by several tests; the
 * renew-widget test skips HomeTest.freshStart.
 */
package com.belmelio.app.home;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.brand.landing.BrandLandingActivity;
import com.belmelio.app.ui.activity.SpinAndWinActivity;
import com.belmelio.app.ui.fragment.SalePropertyFragment;
import com.belmelio.app.ui.fragment.WhatsNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import static com.belmelio.app.home.HomeTest.shownMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pages reached from the home: a brand's landing page (the home's what's-new tiles open it with the
 * brand's slug and name), the services page (the home's services widget), and spin and win (the
 * home's playground tab, for a logged-in user).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeJobsTest extends BackendTest {
    /**
     * Builds the landing page directly from the two extras, so a slug that no tile carries can be
     * tried.
     */
    static BrandLandingActivity brandPage(String slug, String name) {
        // As WhatsNewFragment.onBrandClick opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandLandingActivity.class);
        intent.putExtra("listing_brand_type", slug);
        intent.putExtra("EXTRA_BRAND_NAME", name);
        // Robolectric's setup() runs create, start and resume on the page before it is returned.
        return Robolectric.buildActivity(BrandLandingActivity.class, intent).setup().get();
    }

    /** A brand tile of the home (what's new, widget 9) opens the brand's landing page. */
    @Test
    public void brandLandingShowsTheBrandOrTheServersMessage() throws Exception {
        HomeTest.freshStart();
        com.belmelio.app.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.belmelio.app.ui.activity.MainActivity.class).setup().get();
        // The what's-new fragment may be added only after the home's data loads, so the test waits
        // for it to exist.
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), WhatsNewFragment.class) != null, 20_000);
        androidx.recyclerview.widget.RecyclerView tiles = SearchJobsTest.find(main.getSupportFragmentManager(), WhatsNewFragment.class).binding.recyclerWhatsNew;
        // Waits for exactly two tiles on a visible list. The measure and layout that follow give
        // the RecyclerView real children, so getChildAt(1) finds the second tile.
        waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 2 && tiles.isShown(), 20_000);
        tiles.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, tiles.getMeasuredHeight());
        tiles.getChildAt(1).findViewById(com.belmelio.app.R.id.brand_item_layout).performClick();
        // Waits up to 5 000 ms for the tap's intent.
        Intent opened = com.belmelio.app.StartRun.nextStarted(5_000);
        assertEquals(BrandLandingActivity.class.getName(), opened.getComponent().getClassName());
        BrandLandingActivity page = Robolectric.buildActivity(BrandLandingActivity.class, opened).setup().get();
        // The title is empty until the brand's content is loaded, so the test polls for any text
        // before checking it.
        waitUntil(() -> page.binding.getTitleView().getText().length() > 0, 20_000);
        assertTrue(page.binding.getTitleView().getText().toString(),
                page.binding.getTitleView().getText().toString().contains("Larger rooms and breakfast"));

        // A brand the server doesn't know: its message, and the page closes once it is confirmed.
        BrandLandingActivity unknown = brandPage("no-such-brand", "Nobody");
        // The unknown brand's page reports the server's message, and the test waits for that text
        // to appear.
        waitUntil(() -> shownMessage().contains("This brand is not available."), 20_000);
        assertTrue(shownMessage(), shownMessage().contains("This brand is not available."));
    }

    @Test
    public void servicesPageOpensFromTheHome() throws Exception {
        HomeTest.freshStart();
        com.belmelio.app.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.belmelio.app.ui.activity.MainActivity.class).setup().get();
        // The wait needs the fragment, its view, and the services row all present before the
        // click; otherwise requireView or findViewById could fail.
        waitUntil(() -> home(main) != null && home(main).getView() != null
                && home(main).requireView().findViewById(com.belmelio.app.R.id.rl_belmelio_services) != null, 20_000);
        home(main).requireView().findViewById(com.belmelio.app.R.id.rl_belmelio_services).performClick();
        Intent services = com.belmelio.app.StartRun.nextStarted(5_000);
        // The tap must open the services activity, which is then built from the same intent.
        assertEquals(com.belmelio.app.ui.activity.BelmeLioServicesActivity.class.getName(), services.getComponent().getClassName());
        android.app.Activity page = Robolectric.buildActivity(com.belmelio.app.ui.activity.BelmeLioServicesActivity.class, services).setup().get();
        // Its texts are the labels hm_free_wifi, ad_wifi_detail, ...
        android.widget.TextView wifi = page.findViewById(com.belmelio.app.R.id.txt_free_wifi_desc);
        // The description is expected to show this exact text.
        assertEquals("Free Wi-Fi in every room", wifi.getText().toString());
        assertTrue(wifi.isShown());
    }

    /** The home's deals of the day (widget 5) for a logged-in user: the promoted hotels of the user's city, under the deal's title. */
    @Test
    public void theHomeShowsTheDealsOfTheDay() throws Exception {
        HomeTest.freshStart();
        // Signs up and logs in on the test server first, because the deals widget is for a
        // logged-in user.
        com.belmelio.app.ServerAccounts.signUpAndLogIn(server, "dian.deal@example.org",
                "{\"email\":\"dian.deal@example.org\",\"first_name\":\"Dian\",\"password\":\"Secret#123\"}");
        com.belmelio.app.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.belmelio.app.ui.activity.MainActivity.class).setup().get();
        // The sale fragment is added asynchronously, so the test waits for it before reading its
        // title.
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), SalePropertyFragment.class) != null, 20_000);
        SalePropertyFragment deals = SearchJobsTest.find(main.getSupportFragmentManager(), SalePropertyFragment.class);
        android.widget.TextView title = deals.requireView().findViewById(com.belmelio.app.R.id.txt_title);
        waitUntil(() -> title.getText().length() > 0, 20_000);
        assertEquals("Deal of the day", title.getText().toString());
        assertTrue(title.isShown());
        // Of Jakarta's two deals, Near Thamrin City has no free room on a Saturday night (its sold_out_weekdays).
        boolean saturday = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY;
        assertEquals(saturday ? 1 : 2, deals.adapter.getCount());
        // The Kemang hotel is first on every day, so this check does not depend on the weekday.
        assertEquals("belmelio-kemang-residence-jakarta", deals.adapter.getHotelList().get(0).mSlug);
    }

    /**
     * Returns null until the home fragment is added, which is why callers check for null inside
     * their waits.
     */
    static com.belmelio.app.ui.fragment.HomeFragment home(androidx.fragment.app.FragmentActivity main) {
        return SearchJobsTest.find(main.getSupportFragmentManager(), com.belmelio.app.ui.fragment.HomeFragment.class);
    }

    /** The Red Club renew widget's button and row open the Red Club landing page. */
    @Test
    public void theRenewWidgetOpensTheRedClubLanding() throws Exception {
        com.belmelio.app.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.belmelio.app.ui.activity.MainActivity.class).setup().get();
        waitUntil(() -> home(main) != null && home(main).getRedClubRenewBinding() != null, 20_000);
        // Clears intents queued during launch, so the next nextStarted returns only what the renew
        // clicks start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home(main).getRedClubRenewBinding().getBtnRenew().performClick();
        // The renew button must open the loyalty landing page.
        assertEquals(com.belmelio.app.ui.loyalty.LoyaltyLandingActivity.class.getName(), com.belmelio.app.StartRun.nextStarted(5_000).getComponent().getClassName());
        home(main).getRedClubRenewBinding().getLlRenewRedclub().performClick();
        // A tap on the whole renew row must open the same page.
        assertEquals(com.belmelio.app.ui.loyalty.LoyaltyLandingActivity.class.getName(), com.belmelio.app.StartRun.nextStarted(5_000).getComponent().getClassName());
    }

    @Test
    public void spinAndWinShowsTheGameOfTheLoggedInUser() throws Exception {
        HomeTest.freshStart();
        com.belmelio.app.ServerAccounts.signUpAndLogIn(server, "rani.spin@example.org",
                "{\"email\":\"rani.spin@example.org\",\"first_name\":\"Rani\",\"password\":\"Secret#123\"}");
        // The payload key the start's global settings hand over (CommonController.setTmpData).
        unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        // The home's playground tab slides out on the first resume (label android_goama_enabled_new); its tap opens the game.
        com.belmelio.app.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.belmelio.app.ui.activity.MainActivity.class).setup().get();
        // The playground flag is set after the first resume, so the test waits before tapping the
        // tab.
        waitUntil(() -> home(main) != null && home(main).isPlaygroundEnabled, 20_000);
        home(main).getHomeBinding().getSpinAndWinLyt().performClick();
        Intent opened = com.belmelio.app.StartRun.nextStarted(5_000);
        assertEquals(SpinAndWinActivity.class.getName(), opened.getComponent().getClassName());
        SpinAndWinActivity game = Robolectric.buildActivity(SpinAndWinActivity.class, opened).setup().get();
        // The game's web view loads a URL after setup, so the test polls the shadow until a URL
        // has been recorded.
        waitUntil(() -> shadowOf(game.binding.webView).getLastLoadedUrl() != null, 20_000);
        String url = shadowOf(game.binding.webView).getLastLoadedUrl();
        // The shown message is appended to the failure text, so a failed run also shows any error
        // the app displayed; the URL must start with the game address and a user parameter.
        assertTrue(url + shownMessage(), url != null && url.startsWith("https://m.travelapp.example/games/spin-and-win?user="));
    }
}
