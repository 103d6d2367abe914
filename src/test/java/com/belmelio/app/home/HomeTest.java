package com.belmelio.app.home;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.bl.framework.vm.TimeStampVm;
import com.belmelio.app.model.Widget;
import com.belmelio.app.ui.activity.DealPageActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.fragment.HomeFragment;
import com.belmelio.app.ui.home.HomeFilterWidgetFragment;
import com.belmelio.app.ui.home.NewHomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.CommonController;
import unnamed.DbHelper;
import unnamed.UiState2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The home jobs: the home feed arranged as the server says, and the deal page reached from its
 * banners (with the message of an ended deal).
 */
@RunWith(RobolectricTestRunner.class)
// The backend stand-in serves TLS from the JDK, which Conscrypt as first provider breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeTest extends BackendTest {
    @Test
    public void homeShowsTheWidgetsInTheServersOrder() throws Exception {
        DbHelper db = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        new CommonController(RuntimeEnvironment.getApplication()).fetchHomeWidgets();
        waitUntil(() -> !db.getMainBrandHomeWidgets().isEmpty(), 20_000);
        List<Widget> widgets = db.getMainBrandHomeWidgets();
        // The hotel home's widgets of data/home.json, by weight: search history first.
        assertEquals(29, widgets.get(0).getWidget_id());

        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewHomeFragment home = new NewHomeFragment();
        host.getSupportFragmentManager().beginTransaction().replace(com.belmelio.app.R.id.content_frame, home).commitNow();
        waitUntil(() -> home.getBinding() != null && home.getBinding().contentLayout.getChildCount() >= widgets.size() - 1, 20_000);
        // Search history (29), today's check-in (4), flash sale (13) lead the home content.
        assertSame(home.getBannerHelper().getRoot(), home.getBinding().contentLayout.getChildAt(0));
        assertSame(home.getCheckinWidgetView(), home.getBinding().contentLayout.getChildAt(1));
        assertSame(home.getFlashSaleContainer(), home.getBinding().contentLayout.getChildAt(2));
    }

    /** The property categories the splash stored (property_category_filters) show as the home's chips (widget 10). */
    @Test
    public void homeShowsThePropertyCategoriesTheSplashStored() throws Exception {
        Application app = freshStart();
        DbHelper db = DbHelper.getInstance(app);
        new CommonController(app).fetchHomeWidgets();
        waitUntil(() -> !db.getMainBrandHomeWidgets().isEmpty(), 20_000);

        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewHomeFragment home = new NewHomeFragment();
        host.getSupportFragmentManager().beginTransaction().replace(com.belmelio.app.R.id.content_frame, home).commitNow();
        waitUntil(() -> home.getPropertyCategoryContainer() != null && home.getPropertyCategoryContainer().getParent() != null, 20_000);
        HomeFilterWidgetFragment chips = (HomeFilterWidgetFragment) home.getChildFragmentManager()
                .findFragmentById(com.belmelio.app.R.id.frag_property_category);
        waitUntil(() -> chips.getBinding() != null && chips.getBinding().getPropertyCategoryRv().getAdapter() != null, 20_000);
        RecyclerView list = chips.getBinding().getPropertyCategoryRv();
        List<TextView> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder chip = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(chip, i);
            titles.add(chip.itemView.findViewById(com.belmelio.app.R.id.propertyFilterTitle));
        }
        // The labels are set off the main thread (DbHelper.setTextLabel).
        waitUntil(() -> titles.stream().allMatch(t -> t.getText().length() > 0), 10_000);
        assertEquals(Arrays.asList("Hotels", "KoolKost"), Arrays.asList(titles.get(0).getText().toString(), titles.get(1).getText().toString()));
    }

    @Test
    public void dealPageShowsTheDealOrTheEndedMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealPageActivity.class);
        intent.putExtra("deal_id", "weekend-deal");
        DealPageActivity page = Robolectric.buildActivity(DealPageActivity.class, intent).setup().get();
        TextView title = page.findViewById(com.belmelio.app.R.id.txt_deal_title);
        waitUntil(() -> title.getText().length() > 0, 20_000);
        assertTrue(title.getText().toString().contains("Weekend flash sale"));
        // A deal page (page_type deal_page) shows its code and the hotels to use it at.
        TextView code = page.findViewById(com.belmelio.app.R.id.tv_promo_code);
        waitUntil(() -> "WEEKEND30".contentEquals(code.getText()), 10_000);
        assertEquals("WEEKEND30", code.getText().toString());
        waitUntil(() -> page.getSupportFragmentManager().findFragmentById(com.belmelio.app.R.id.fragment_deal_container)
                instanceof com.belmelio.app.ui.fragment.PersonalizedWidgetFragment, 20_000);
        assertTrue(page.getSupportFragmentManager().findFragmentById(com.belmelio.app.R.id.fragment_deal_container)
                instanceof com.belmelio.app.ui.fragment.PersonalizedWidgetFragment);

        Intent ended = new Intent(RuntimeEnvironment.getApplication(), DealPageActivity.class);
        ended.putExtra("deal_id", "no-such-deal");
        DealPageActivity endedPage = Robolectric.buildActivity(DealPageActivity.class, ended).setup().get();
        View content = endedPage.findViewById(com.belmelio.app.R.id.ll_main_content);
        waitUntil(() -> shownMessage().contains("This deal has ended."), 20_000);
        // The server's own message for an unknown deal reaches the screen (the page's error dialog); the deal
        // itself doesn't show.
        assertNotNull(content);
        assertTrue(shownMessage(), shownMessage().contains("This deal has ended."));
    }

    /**
     * A deal of one city (saigon-deal, no city list) for a visitor with no city of their own: the page
     * lists the deal's default city's hotels under its code.
     */
    @Test
    public void aOneCityDealPageListsItsCitysHotels() throws Exception {
        freshStart();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealPageActivity.class);
        intent.putExtra("deal_id", "saigon-deal");
        int asked = server.requests().size();
        DealPageActivity page = Robolectric.buildActivity(DealPageActivity.class, intent).setup().get();
        waitUntil(() -> page.getSupportFragmentManager().findFragmentById(com.belmelio.app.R.id.fragment_deal_container) != null, 20_000);
        assertTrue(server.requests().subList(asked, server.requests().size()).stream().anyMatch(r -> r.contains("hotels/list")
                && r.contains("location=ho-chi-minh-city") && r.contains("promo_code=SAIGON20")));
        assertTrue(page.findViewById(com.belmelio.app.R.id.fragment_deal_container).isShown());
    }

    /**
     * A new user signed in (no nationality yet) opens a one-city deal: its hotels show on the
     * first load, and the user is still signed in after it.
     */
    @Test
    public void aSignedInUsersDealPageShowsItsHotelsOnTheFirstLoad() throws Exception {
        freshStart();
        com.belmelio.app.loyalty.WishListTest.signUp(server, "Wulan", "wulan.deal@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealPageActivity.class);
        intent.putExtra("deal_id", "saigon-deal");
        DealPageActivity page = Robolectric.buildActivity(DealPageActivity.class, intent).setup().get();
        waitUntil(() -> page.findViewById(com.belmelio.app.R.id.rv_personalized_properties) != null
                && ((RecyclerView) page.findViewById(com.belmelio.app.R.id.rv_personalized_properties)).getAdapter().getItemCount() > 0, 20_000);
        RecyclerView hotels = page.findViewById(com.belmelio.app.R.id.rv_personalized_properties);
        assertTrue(hotels.getAdapter().getItemCount() > 0);
        assertTrue(hotels.isShown());
        assertTrue(AppPreferences.getInstance(page).isLoggedIn());
    }

    /**
     * The home's deal banner link opens the deal page, which shows the deal's cities as tabs (asked of
     * the server and stored under the page's timestamp); a city opens its hotels with the deal's code.
     */
    @Test
    public void aDealPageFromTheHomeBannerShowsItsCitiesAndACityOpensItsHotels() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        unnamed.DeepLinkRouter.handleDeepLink(main, android.net.Uri.parse("https://m.travelapp.example/deal_page/?id=weekend-deal"), "home");
        Intent opened = StartRun.nextStarted(5_000);
        assertEquals(DealPageActivity.class.getName(), opened.getComponent().getClassName());
        DealPageActivity page = Robolectric.buildActivity(DealPageActivity.class, opened).setup().get();
        RecyclerView cities = page.getCityListView();
        waitUntil(() -> cities.getAdapter().getItemCount() == 2, 20_000);
        assertEquals(2, cities.getAdapter().getItemCount());
        assertTrue(cities.isShown());
        assertEquals(Arrays.asList("Jakarta", "Bali"), Arrays.asList(page.getAllCities().get(0).mCityName, page.getAllCities().get(1).mCityName));
        // Stored for the next visit, under the page's timestamp.
        android.database.sqlite.SQLiteDatabase db = DbHelper.getInstance(page).getDatabase();
        waitUntil(() -> android.database.DatabaseUtils.queryNumEntries(db, "deal_page_cities", "cn_deal_id=?", new String[]{"weekend-deal"}) == 2, 10_000);
        assertEquals(2, android.database.DatabaseUtils.queryNumEntries(db, "deal_page_cities", "cn_deal_id=?", new String[]{"weekend-deal"}));

        // The tabs as laid out on a phone screen.
        cities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cities.layout(0, 0, 1080, 1920);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        cities.getChildAt(0).performClick();
        Intent hotels = StartRun.nextStarted(5_000);
        assertNotNull("the city opened nothing", hotels);
        assertTrue(hotels.getComponent().getClassName(), hotels.getComponent().getClassName().endsWith("HotelListActivity"));
        assertEquals("WEEKEND30", hotels.getStringExtra("deal_promo_code"));
        assertEquals("jakarta", unnamed.BookingSessionHolder.getInstance().getBookingSessionModel().mCitySlug);
        assertEquals(1, unnamed.BookingSessionHolder.getInstance().getBookingSessionModel().mNumOfRooms);

        // Back on the deal later: the stored cities (same timestamp) show, and none is stored twice.
        DealPageActivity again = Robolectric.buildActivity(DealPageActivity.class, opened).setup().get();
        waitUntil(() -> again.getCityListView().getAdapter().getItemCount() == 2, 20_000);
        assertEquals(2, again.getCityListView().getAdapter().getItemCount());
        assertEquals(2, android.database.DatabaseUtils.queryNumEntries(db, "deal_page_cities", "cn_deal_id=?", new String[]{"weekend-deal"}));
    }

    /**
     * The home's Goama switch (label android_goama_enabled_new): "true" shows the playground tab's
     * show/hide button, which the home clicks once on its first resume, sliding the tab 60dp aside.
     */
    @Test
    public void theGoamaLabelShowsThePlaygroundButtonAndTheFirstResumeSlidesTheTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.ContentValues label = new android.content.ContentValues();
        label.put("cn_key", "android_goama_enabled_new");
        label.put("cn_value", "true");
        DbHelper.getInstance(app).getDatabase().insert("table_label_data", null, label);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), HomeFragment.class) != null, 20_000);
        HomeFragment home = SearchJobsTest.find(main.getSupportFragmentManager(), HomeFragment.class);
        waitUntil(() -> home.goamaClickPerformed && home.isPlaygroundEnabled, 10_000);
        assertTrue(home.goamaClickPerformed && home.isPlaygroundEnabled);
        waitUntil(() -> home.getHomeBinding().getShowHideBtn().getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, home.getHomeBinding().getShowHideBtn().getVisibility());
        assertEquals(unnamed.AppUtils.dpToPx(-60, main), home.getHomeBinding().getSpinAndWinLyt().getTranslationX(), 0.5f);
    }

    /**
     * The home's flash sale (widget 13): a tap on its banner opens the search for the sale's
     * hotels, with the sale held for the search (a banner without an end time or room type as well).
     */
    @Test
    public void aFlashSaleBannerTapOpensTheSearchForTheSale() throws Exception {
        freshStart();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), com.belmelio.app.ui.fragment.SaleBannerFragment.class) != null, 20_000);
        com.belmelio.app.ui.fragment.SaleBannerFragment sale = SearchJobsTest.find(main.getSupportFragmentManager(), com.belmelio.app.ui.fragment.SaleBannerFragment.class);
        waitUntil(() -> sale.getView() != null && sale.bannerPager.getAdapter() != null && sale.bannerPager.getAdapter().getItemCount() > 0, 20_000);
        RecyclerView pages = (RecyclerView) sale.bannerPager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 600);
        // The sale shows its countdown till its end.
        View banner = pages.getChildAt(0);
        assertEquals(View.VISIBLE, banner.findViewById(com.belmelio.app.R.id.group).getVisibility());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        banner.findViewById(com.belmelio.app.R.id.parent_constraint_lyt).performClick();
        Intent opened = StartRun.nextStarted(5_000);
        assertNotNull("the banner opened nothing", opened);
        assertEquals(com.belmelio.app.ui.search.SearchCityActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("weekend-deal", com.belmelio.app.app.BelmeLioApp.lastAreaSlug);

        // A banner the server sends without an end time or room type opens the search too.
        sale.getVisibleBanners().get(0).promotionExpiryTime = null;
        sale.getVisibleBanners().get(0).promotion_room_type = null;
        sale.onItemClick(null, null, 0);
        assertEquals(com.belmelio.app.ui.search.SearchCityActivity.class.getName(), StartRun.nextStarted(5_000).getComponent().getClassName());
    }

    /** The latest toast's text and the texts of the latest dialog. */
    static String shownMessage() {
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return (toast == null ? "" : toast) + (dialog == null || dialog.getWindow() == null ? ""
                : com.belmelio.app.StartRun.texts(dialog.getWindow().getDecorView()).toString());
    }

    /**
     * A search stored while the (old) home is up shows in its search history once the areas
     * reload (TimeStampVm, as the splash and the More tab ask it) posts SearchResetEvent, which the
     * homes take as their RefreshEvent.
     */
    @Test
    public void areasReloadRedrawsTheHomesSearchHistory() throws Exception {
        Application app = freshStart();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), HomeFragment.class) != null, 20_000);
        HomeFragment home = SearchJobsTest.find(main.getSupportFragmentManager(), HomeFragment.class);
        waitUntil(() -> home.getSearchHistoryBinding() != null, 10_000);
        assertEquals(View.GONE, home.getSearchHistoryBinding().getHistoryContainer().getVisibility());

        long checkIn = System.currentTimeMillis() + 86_400_000L;
        AppPreferences.getInstance(app).getPrefs().edit().putString("PREF_BELMELIO_SEARCH_HISTORY_WIDGET",
                "{\"bali\":{\"location\":\"bali\",\"areaName\":\"Bali\",\"checkInTime\":" + checkIn
                        + ",\"checkOutTime\":" + (checkIn + 86_400_000L) + ",\"searchType\":1}}").commit();
        TimeStampVm vm = new ViewModelProvider(main).get(TimeStampVm.class);
        vm.dispatchIntent(UiState2.Idle, vm.buildAreaParams(), true);
        waitUntil(() -> home.getSearchHistoryBinding().getHistoryContainer().getVisibility() == View.VISIBLE, 20_000);
        assertEquals(View.VISIBLE, home.getSearchHistoryBinding().getHistoryContainer().getVisibility());
    }

    /**
     * An areas fetch that keeps the stored popular cities (CommonController's; TimeStampRepository's
     * forced reload at launch does the same) writes them back with replacePopularCities and
     * savePopularCities: a city kept from the site before (which the fetch itself doesn't store)
     * doesn't stand twice.
     */
    @Test
    public void anAreasFetchKeepsEachStoredPopularCityOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DbHelper db = DbHelper.getInstance(app);
        AppPreferences.getInstance(app).setDomainName("vietnam");
        new CommonController(app).fetchAreas(false);
        waitUntil(() -> !db.getPopularAreas().isEmpty(), 20_000);
        AppPreferences.getInstance(app).setDomainName("indonesia");
        new CommonController(app).fetchAreas(true);
        java.util.function.LongSupplier kept = () -> db.getPopularAreas().stream()
                .filter(city -> "ho-chi-minh-city".equals(city.getHotelAreaSlug())).count();
        // The fetch's own writes run beside the pair, on their own threads: none or one may stay, never two.
        waitUntil(() -> kept.getAsLong() > 1, 5_000);
        assertTrue(kept.getAsLong() + " rows", kept.getAsLong() < 2);
    }

    /**
     * The launch's areas fetches, the forced reload (TimeStampVm: saveProvinces) and
     * CommonController's (savePopularAreaCities), store the popular cities on their own threads
     * beside the replace/save pair: in whatever order they run, no city stands twice, and the
     * write-back of the cities read before (none, if read just after a refresh) leaves the saved ones.
     */
    @Test
    public void areasFetchesSideBySideStoreEachPopularCityOnce() throws Exception {
        Application app = freshStart();
        DbHelper db = DbHelper.getInstance(app);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TimeStampVm vm = new ViewModelProvider(main).get(TimeStampVm.class);
        java.util.function.Supplier<List<String>> slugs = () -> db.getPopularAreas().stream()
                .map(city -> city.getHotelAreaSlug()).collect(java.util.stream.Collectors.toList());
        BooleanSupplier twice = () -> slugs.get().stream().distinct().count() < slugs.get().size();
        BooleanSupplier bad = () -> twice.getAsBoolean() || slugs.get().isEmpty();
        waitUntil(() -> !slugs.get().isEmpty(), 20_000);
        // The order is the threads'; several rounds of both side by side meet the bad ones.
        for (int round = 0; round < 8 && !twice.getAsBoolean(); round++) {
            for (int k = 0; k < 3; k++) {
                vm.dispatchIntent(UiState2.Idle, vm.buildAreaParams(), true);
                new CommonController(app).fetchAreas(true);
            }
            waitUntil(twice, 1_500);
        }
        // Between a fetch's delete and its save the table is empty for a moment: the end counts.
        waitUntil(() -> !bad.getAsBoolean(), 5_000);
        assertTrue(slugs.get().toString(), !bad.getAsBoolean());
    }

    /** The start's main screen lays its texts out apart: no two visible text views on the home overlap. */
    @Test
    public void theMainScreensTextsDoNotOverlap() throws Exception {
        freshStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), HomeFragment.class) != null, 20_000);
        HomeFragment home = SearchJobsTest.find(main.getSupportFragmentManager(), HomeFragment.class);
        waitUntil(() -> home.getHomeBinding() != null && home.getHomeBinding().getHomeWidgetReshulffle().getChildCount() > 2, 20_000);
        List<TextView> texts = new ArrayList<>();
        // The screen's own content; a first launch's tab intro covers it from the window above, as meant.
        collectTexts(main.findViewById(android.R.id.content), texts);
        assertTrue(texts.size() > 3);
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                android.graphics.Rect a = new android.graphics.Rect();
                android.graphics.Rect b = new android.graphics.Rect();
                texts.get(i).getGlobalVisibleRect(a);
                texts.get(j).getGlobalVisibleRect(b);
                assertTrue(texts.get(i).getText() + " over " + texts.get(j).getText(), !android.graphics.Rect.intersects(a, b));
            }
        }
    }

    /** The More tab's rows show their English texts on a first open, before any language change. */
    @Test
    public void theMoreTabsRowsShowTheirTextsOnAFirstOpen() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
        com.belmelio.app.ui.fragment.MoreFragment more = com.belmelio.app.account.SettingsTest.openMore();
        int[] rows = {com.belmelio.app.R.id.aboutBelmelioTv, com.belmelio.app.R.id.privacyPoliciesTv,
                com.belmelio.app.R.id.termsAndConditionsTv, com.belmelio.app.R.id.pressReleaseTv,
                com.belmelio.app.R.id.profileFaqTv, com.belmelio.app.R.id.txt_contact_us,
                com.belmelio.app.R.id.redClubTitleTv, com.belmelio.app.R.id.rewardTitleTv, com.belmelio.app.R.id.referAndEarnTv};
        for (int row : rows) {
            TextView text = more.findViewById(row);
            assertTrue(more.getResources().getResourceEntryName(row), text.isShown() && text.getText().length() > 0);
        }
        assertEquals("About BelmeLio", ((TextView) more.findViewById(com.belmelio.app.R.id.aboutBelmelioTv)).getText().toString());
    }

    /** A location fix before a city is chosen asks both homes for the hotels near it with the session's guests, not its rooms twice. */
    @Test
    public void aLocationFixAsksForNearbyHotelsWithTheSessionsGuests() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SearchJobsTest.find(main.getSupportFragmentManager(), HomeFragment.class) != null, 20_000);
        HomeFragment old = SearchJobsTest.find(main.getSupportFragmentManager(), HomeFragment.class);
        NewHomeFragment home = new NewHomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(com.belmelio.app.R.id.content_frame, home).commitNow();
        waitUntil(() -> home.getRecentPropertiesFragment() != null && home.getRecentPropertiesFragment().isAdded(), 20_000);
        com.belmelio.app.model.BookingSessionModel s = unnamed.BookingSessionHolder.getInstance().getBookingSessionModel();
        s.mNumOfRooms = 1;
        s.mNumOfGuests = 3;
        s.mCityId = null;
        int asked = server.requests().size();
        new unnamed.HomeFragmentLocationListener(old).onLocationChanged(new android.location.Location("gps"));
        new unnamed.HomeLocationListener(home).onLocationChanged(new android.location.Location("gps"));
        waitUntil(() -> server.requests().subList(asked, server.requests().size()).stream().filter(r -> r.contains("sort_by=distanceonly")).count() >= 2, 20_000);
        assertEquals(2, server.requests().subList(asked, server.requests().size()).stream()
                .filter(r -> r.contains("sort_by=distanceonly") && r.contains("rooms=1") && r.contains("guest_count=3")).count());
    }

    /** The shown text views with text under view whose place is on the screen. */
    private static void collectTexts(View view, List<TextView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            out.add((TextView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A clean install started through the splash, as the launcher opens it; returns once it has gone on. */
    public static Application freshStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).getPrefs().edit().clear().commit();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        assertNotNull(StartRun.nextStarted(30_000));
        return app;
    }
}
