/*
 * Robolectric tests of the home's offer pager, its breakfast banner, its partner-offer strip and a
 * single offer page. keysShown stores a fixed banner JSON in the preferences and hosts a
 * HomeOfferFragment in a bare activity. It then waits for the fragment's banners to load and
 * returns their keys in order, so the first two tests only compare key lists for the hotel and
 * long-stay homes. The other tests start from a clean install through HomeTest.freshStart, find
 * fragments with SearchJobsTest.find and poll with waitUntil because banners, offers and images
 * load asynchronously.
 */
package com.belmelio.app.home;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.belmelio.app.BackendTest;
import com.belmelio.app.model.Banner;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.fragment.HomeFragment;
import com.belmelio.app.ui.fragment.HomeOfferFragment;
import com.belmelio.app.ui.fragment.HomeVoucherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The home's offer pager (HomeOfferFragment) without banners handed over: the stored banners that
 * have an image, each under its slot's key (the hotel home's bod_po_N, the long-stay home's
 * kk_home_banner_N), as HomeBannerListLoader reads them.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeOffersTest extends BackendTest {
    /**
     * Four slots: bod_po_2 has no app_image, so no home should list it, and kk_home_banner_2 is
     * the only long-stay slot; the hotel home should therefore get bod_po_1 and bod_po_12.
     */
    private static final String STORED = "{\"banners\":{"
            + "\"bod_po_1\":{\"app_image\":\"https://cdn.example/1.jpg\"},"
            + "\"bod_po_2\":{\"promotion_title\":\"no image\"},"
            + "\"bod_po_12\":{\"app_image\":\"https://cdn.example/12.jpg\"},"
            + "\"kk_home_banner_2\":{\"app_image\":\"https://cdn.example/kk2.jpg\"}}}";

    /**
     * Returns the keys of the banners the pager holds once loaded, for the home chosen by
     * longStay, which goes in under the "Long Stay" argument.
     */
    private static List<String> keysShown(boolean longStay) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the stored banners are in place before the fragment is
        // created and reads them; other preferences are left as they were.
        AppPreferences.getInstance(app).getPrefs().edit().putString("pref_v10_banners", STORED).commit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeOfferFragment offers = new HomeOfferFragment();
        Bundle args = new Bundle();
        args.putBoolean("Long Stay", longStay);
        offers.setArguments(args);
        // commitNow attaches the fragment at once, so its view exists and its loading has started
        // before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, offers).commitNow();
        // getBanners is null or empty until loading finishes, so this polls for up to 10 s; a
        // timeout here means no banner was read for that home.
        waitUntil(() -> offers.getBanners() != null && !offers.getBanners().isEmpty(), 10_000);
        List<String> keys = new ArrayList<>();
        for (Banner banner : offers.getBanners()) keys.add(banner.mBannerKey);
        return keys;
    }

    @Test
    public void hotelHomeShowsTheStoredBannersUnderTheirSlots() throws Exception {
        // Only the hotel slots with an image, in this order: bod_po_2 drops out for its missing
        // image, and the long-stay key is not read here.
        List<String> expected = new ArrayList<>();
        expected.add("bod_po_1");
        expected.add("bod_po_12");
        assertEquals(expected, keysShown(false));
    }

    @Test
    public void longStayHomeShowsItsOwnBanners() throws Exception {
        // The long-stay home reads only its own kk_home_banner_N slots, so the bod_po entries are
        // absent.
        List<String> expected = new ArrayList<>();
        expected.add("kk_home_banner_2");
        assertEquals(expected, keysShown(true));
    }

    /**
     * From a clean install through the splash to the (old) home: the home's banner request stores
     * the stand-in's banners and tells the home's banner views (BannerEvent), so the offer pager shows
     * the bod_po_N offers and the breakfast banner (widget 19) shows from the stored banners; the
     * voucher strip shows the partner offers.
     */
    @Test
    public void appStartShowsTheStandInsOffersAndBreakfastBanner() throws Exception {
        // Clears the preferences and runs the splash, so the home below requests and stores the
        // server's banners itself instead of reading earlier ones.
        HomeTest.freshStart();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), HomeOfferFragment.class) != null, 20_000);
        HomeOfferFragment offers = SearchJobsTest.find(main.getSupportFragmentManager(), HomeOfferFragment.class);
        waitUntil(() -> offers.getBanners() != null && !offers.getBanners().isEmpty(), 20_000);
        List<String> keys = new ArrayList<>();
        for (Banner banner : offers.getBanners()) keys.add(banner.mBannerKey);
        // The server's three bod_po offers in this order; the pager must also be visible, not only
        // loaded.
        assertEquals(java.util.Arrays.asList("bod_po_1", "bod_po_2", "bod_po_3"), keys);
        assertEquals(View.VISIBLE, offers.getView().getVisibility());

        HomeFragment home = SearchJobsTest.find(main.getSupportFragmentManager(), HomeFragment.class);
        // The breakfast banner appears only after the stored banners arrive, so its visibility is
        // polled before its label text is checked.
        waitUntil(() -> home.getBreakfastBannerBinding().getRoot().isShown(), 10_000);
        assertEquals("Add breakfast to your stay", home.getBreakfastBannerBinding().labelText.getText().toString());
        assertTrue(home.getBreakfastBannerBinding().getRoot().isShown());

        // The voucher strip (widget 27, HomeVoucherFragment) shows the partner offers: it reads
        // total_offer_count and each offer's offer_picture (PartnerOffer).
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), HomeVoucherFragment.class) != null, 20_000);
        HomeVoucherFragment vouchers = SearchJobsTest.find(main.getSupportFragmentManager(), HomeVoucherFragment.class);
        waitUntil(() -> vouchers.partnerOffersList.getAdapter() != null, 20_000);
        assertNotNull(vouchers.partnerOffersList.getAdapter());
        // Two partner offers are expected, and the adapter's first offer must carry the coffee
        // image URL read from offer_picture.
        assertEquals(2, vouchers.partnerOffersList.getAdapter().getItemCount());
        assertEquals("https://cdn.travelapp.example/images/partners/coffee.jpg",
                ((unnamed.PartnerOfferAdapter) vouchers.partnerOffersList.getAdapter()).offers.get(0).getOffer_picture());
        assertTrue(vouchers.partnerOffersList.isShown());
    }

    /**
     * A partner offer tapped by a logged-in user who is not a Red Club member: the members-only
     * message instead of the offer.
     */
    @Test
    public void aPartnerOfferTellsANonMemberItIsForMembers() throws Exception {
        HomeTest.freshStart();
        com.belmelio.app.ServerAccounts.signUpAndLogIn(server, "sari.offer@example.org",
                "{\"email\":\"sari.offer@example.org\",\"first_name\":\"Sari\",\"password\":\"Secret#123\"}");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), HomeVoucherFragment.class) != null, 20_000);
        HomeVoucherFragment vouchers = SearchJobsTest.find(main.getSupportFragmentManager(), HomeVoucherFragment.class);
        waitUntil(() -> vouchers.partnerOffersList.getAdapter() != null && vouchers.partnerOffersList.getChildCount() > 0, 20_000);
        // Drops activity starts recorded earlier, so the nextStarted check below sees only what
        // the tap opens.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        vouchers.partnerOffersList.getChildAt(0).findViewById(com.belmelio.app.R.id.iv_offer).performClick();
        // The members-only message is read from the latest toast or dialog; the wait covers its
        // asynchronous display.
        waitUntil(() -> HomeTest.shownMessage().contains("Available only for Red Club members"), 5_000);
        assertTrue(HomeTest.shownMessage(), HomeTest.shownMessage().contains("Available only for Red Club members"));
        // No activity may start within 1 s of the tap: the offer itself is not opened for a
        // non-member.
        assertEquals(null, com.belmelio.app.StartRun.nextStarted(1_000));
    }

    /** An offer page whose view is made again (the pager or the back stack) loads its image again. */
    @Test
    public void anOfferPageLoadsItsImageWhenItsViewIsMadeAgain() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.belmelio.app.ui.fragment.OfferFragment page = new com.belmelio.app.ui.fragment.OfferFragment();
        Bundle args = new Bundle();
        args.putString("extra_offer_image_url", "https://cdn.example/1.jpg");
        page.setArguments(args);
        androidx.fragment.app.FragmentManager fragments = host.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.offerImage.getDrawable());
        // Detaching destroys the fragment's view and attaching creates it again, so offerImage
        // refers to a new ImageView that must load the image a second time.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        assertNotNull(page.offerImage.getDrawable());
    }
}
