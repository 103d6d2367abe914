package com.belmelio.app.longstay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.longstay.session.LongStaySession;
import com.belmelio.app.longstay.view.activity.AllAmenitiesActivity;
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity;
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity;
import com.belmelio.app.longstay.view.activity.LongStayListActivity;
import com.belmelio.app.longstay.view.activity.LongStayRoomDetails;
import com.belmelio.app.longstay.view.activity.LongStayScheduleVisitActivity;
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.hotel.HotelListMapTest;
import com.belmelio.app.home.HomeTest;
import com.belmelio.app.home.SearchJobsTest;
import com.belmelio.app.account.SettingsTest;
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment;
import com.belmelio.app.longstay.view.fragment.LongStayPopularAreaFragment;
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity;
import com.belmelio.app.ui.fragment.LongStayHomeFragment;
import com.belmelio.app.ui.search.SearchCategoryActivity;
import com.belmelio.app.model.Facility;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.longstay.model.KoolKostRecentPropModel;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.hotel.HotelPhotoCarousalActivity;
import com.belmelio.app.ui.activity.hotel.NewTabbedPhotoGallery;
import com.belmelio.app.ui.search.SearchCityActivity;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.DbHelper;
import unnamed.HotelListViewModel4;
import unnamed.HotelViewHolder2;
import unnamed.RecentPropertyAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The long-stay (KoolKost) jobs, each screen opened with the extras its caller sends: the home
 * tab's search and popular-area tiles lead to a district's list; the list of
 * a searched city shows the server's long-stay properties there (no other city's), its filter
 * sheet's gender filters it, its feedback banner opens the feedback screen, and a marker
 * tapped on its map shows that property's card, which opens it; the property
 * page shows the property, its rooms priced for the stay (a room's details area opens the room, whose
 * footer opens its price details) and, through "see all", its amenities, and
 * its "See on map" opens the map; a
 * visit picked on the calendar (day, time, contact details) and a call-back request reach the
 * server and the app confirms them; the list's action menu goes back to the city search, and the
 * property page's help options open also when no search was made, their Get a call back the request.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LongStayJobsTest extends BackendTest {
    /** What the search screen stores when a long-stay user picks a city (SearchHotelBaseActivity). */
    static void searchCity(String slug, String name) {
        LongStaySession session = LongStaySession.get();
        session.mSearchTypeLongStay = 1;
        session.mDomainNameLongStay = "indonesia";
        session.mCountryNameLongStay = "Indonesia";
        session.mAreaNameLongStay = name;
        session.mAreaDetailLongStay = name;
        session.mSearchCategoryLongStay = "city";
        session.mCitySlugLongStay = slug;
        session.mAreaSlugLongStay = slug;
        session.mSearchAreaSlugLongStay = slug;
        session.mSearchAreaUniqueSlugLongStay = "cit-" + slug;
    }

    /**
     * Signs up and logs in through the stand-in's account endpoints (the server's own token and
     * user, with its preferred city).
     */
    static void signUp(String first, String email, String phone) throws Exception {
        ServerAccounts.signUpAndLogIn(server, email, "{\"email\":\"" + email + "\",\"first_name\":\"" + first
                + "\",\"last_name\":\"Lestari\",\"phone\":\"" + phone + "\",\"password\":\"Secret#123\"}");
    }

    static void await(BooleanSupplier done, long waitMs) throws InterruptedException {
        waitUntil(done, waitMs);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> texts(Activity activity) {
        return StartRun.texts(activity.getWindow().getDecorView());
    }

    /** Dewi, signed up with the given email and phone, searches Jakarta: its long-stay list, once it shows properties. */
    static LongStayListActivity openJakartaList(String email, String phone) throws Exception {
        searchCity("jakarta", "Jakarta");
        signUp("Dewi", email, phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongStayListActivity.class);
        intent.putExtra("Source", "search_screen");
        LongStayListActivity list = Robolectric.buildActivity(LongStayListActivity.class, intent).setup().get();
        RecyclerView properties = list.viewBinding.getRecyclerView();
        await(() -> properties.getAdapter().getItemCount() > 0 && shown(properties).contains("KoolKost Blok M"), 20_000);
        return list;
    }

    @Test
    public void listOfASearchedCityShowsItsLongStayProperties() throws Exception {
        LongStayListActivity list = openJakartaList("dewi.longstay@example.org", "81234567831");
        List<String> shown = shown(list.viewBinding.getRecyclerView());
        assertTrue(String.valueOf(shown), shown.contains("KoolKost Blok M"));
        assertFalse(String.valueOf(shown), shown.contains("KoolKost Seminyak"));
    }

    /** A recent-stays card that showed a plan tag, rebound to a stay with no known plan, drops the tag and shows the meal line. */
    @Test
    public void aRecycledRecentStayCardDropsThePreviousPlanTag() {
        Facility plan = new Facility();
        plan.facilityName = "kk_gold";
        DbHelper.getInstance(RuntimeEnvironment.getApplication()).saveFacilities(new ArrayList<>(List.of(plan)));
        KoolKostRecentPropModel tagged = new KoolKostRecentPropModel("KoolKost Blok M", "blok-m", "", "", "");
        tagged.setKkPlanType("kk_gold");
        List<KoolKostRecentPropModel> stays = List.of(tagged, new KoolKostRecentPropModel("KoolKost Seminyak", "seminyak", "", "", ""));
        RecentPropertyAdapter adapter = new RecentPropertyAdapter(new ArrayList<>(stays), (a, v, p) -> { });
        HotelViewHolder2 card = (HotelViewHolder2) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);
        assertEquals(View.GONE, card.getPropTag().getVisibility());
        assertEquals(View.VISIBLE, card.getMealAndPolicy().getVisibility());
    }

    /** The Koolkost tab of the main screen, shown (its page and popular-area tiles created). */
    static MainActivity koolkostTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.koolkostTab) != null, 10_000);
        main.findViewById(R.id.koolkostTab).performClick();
        await(() -> SearchJobsTest.find(main.getSupportFragmentManager(), LongStayPopularAreaFragment.class) != null, 10_000);
        return main;
    }

    /**
     * The search of the home's Koolkost tab: a district picked opens its long-stay list, which
     * shows the district's stays under its name (not the no-result texts).
     */
    @Test
    public void theHomeTabsSearchOpensThePickedDistrictsListWithItsStays() throws Exception {
        HomeTest.freshStart();
        signUp("Nadia", "nadia.lssearch@example.org", "81234567851");
        MainActivity main = koolkostTab();
        SearchJobsTest.find(main.getSupportFragmentManager(), LongStayHomeFragment.class).binding.getSearchKoolKostButton().performClick();
        Intent cities = StartRun.nextStarted(5_000);
        SearchCityActivity search = SearchJobsTest.startedBy(main, SearchCityActivity.class, cities);
        SearchJobsTest.pickSouthJakarta(search);
        // The picked district goes back through the city screen to the main screen's Koolkost page.
        shadowOf(main).receiveResult(cities, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent opened = StartRun.nextStarted(5_000);
        assertEquals(LongStayListActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        LongStayListActivity list = Robolectric.buildActivity(LongStayListActivity.class, opened).setup().get();
        await(() -> list.viewBinding.getRecyclerView().getAdapter().getItemCount() > 0, 20_000);
        shown(list.getWindow().getDecorView());
        List<String> texts = texts(list);
        assertTrue(String.valueOf(texts), texts.contains("South Jakarta, Jakarta") && texts.contains("KoolKost Blok M"));
        assertFalse(String.valueOf(texts), texts.contains(DbHelper.getInstance(list).getLabel("no_result_found")));
        assertTrue(list.viewBinding.getRecyclerView().getHeight() > 0);
    }

    /**
     * A guest, never signed in (no preferred city), from the launch: onboarding's Skip, the Long stays
     * tab, Bali, then "Badung, Bali" opens the district's list with its stays; a stay opens its page,
     * whose room opens the room's details: its facilities, its description and its photos, under a
     * titled toolbar whose back closes them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aGuestsPickedDistrictOpensItsLongStayListDownToARoomsDetails() throws Exception {
        // A new process: no long-stay session yet.
        java.lang.reflect.Field session = LongStaySession.class.getDeclaredField("longStaySession");
        session.setAccessible(true);
        session.set(null, null);
        Activity onboarding = StartRun.firstLaunch();
        HelpJobsTest.tapAtMiddle(onboarding.getWindow(), onboarding.findViewById(R.id.toolbarBtnSkip));
        List<Activity> screens = StartRun.follow(StartRun.nextStarted(10_000), 3, 5_000);
        MainActivity main = (MainActivity) screens.get(screens.size() - 1);
        await(() -> main.findViewById(R.id.koolkostTab) != null, 10_000);
        HelpJobsTest.tapAtMiddle(main.getWindow(), main.findViewById(R.id.koolkostTab));
        await(() -> SearchJobsTest.find(main.getSupportFragmentManager(), LongStayHomeFragment.class) != null, 10_000);
        HelpJobsTest.tapAtMiddle(main.getWindow(),
                SearchJobsTest.find(main.getSupportFragmentManager(), LongStayHomeFragment.class).binding.getSearchKoolKostButton());
        Intent cities = StartRun.nextStarted(5_000);
        SearchCityActivity search = SearchJobsTest.startedBy(main, SearchCityActivity.class, cities);
        RecyclerView cityRows = search.getViewBinding().areaListRv;
        await(() -> StartRun.texts(cityRows).contains("Bali"), 20_000);
        HelpJobsTest.tapAtMiddle(search.getWindow(), SettingsTest.row(cityRows, "Bali"));
        SearchCategoryActivity areas = SearchJobsTest.startedBy(search, SearchCategoryActivity.class, StartRun.nextStarted(5_000));
        RecyclerView areaRows = areas.getViewBinding().areaListRv;
        await(() -> StartRun.texts(areaRows).contains("Badung, Bali"), 10_000);
        HelpJobsTest.tapAtMiddle(areas.getWindow(), SettingsTest.row(areaRows, "Badung, Bali"));
        await(areas::isFinishing, 10_000);
        shadowOf(search).receiveResult(areas.getIntent(), Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        shadowOf(main).receiveResult(cities, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent opened = StartRun.nextStarted(5_000);
        assertEquals(LongStayListActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        LongStayListActivity list = Robolectric.buildActivity(LongStayListActivity.class, opened).setup().get();
        RecyclerView rows = list.viewBinding.getRecyclerView();
        await(() -> rows.getAdapter().getItemCount() > 0, 20_000);
        assertTrue(String.valueOf(shown(rows)), shown(rows).contains("KoolKost Seminyak"));

        HelpJobsTest.tapAtMiddle(list.getWindow(), SettingsTest.row(rows, "KoolKost Seminyak"));
        LongStayDetailPageActivity detail = Robolectric.buildActivity(LongStayDetailPageActivity.class, StartRun.nextStarted(5_000)).setup().get();
        await(() -> texts(detail).contains("Studio with kitchenette"), 20_000);
        RecyclerView rooms = detail.findViewById(R.id.rvRoomType);
        HelpJobsTest.tapAtMiddle(detail.getWindow(), rooms.getChildAt(0).findViewById(R.id.svRoomTypeAdapter));
        LongStayRoomDetails room = Robolectric.buildActivity(LongStayRoomDetails.class, StartRun.nextStarted(5_000)).setup().get();
        assertEquals(List.of("WiFi", "AC", "TV"), StartRun.texts(room.findViewById(R.id.llRoomDetails)));
        assertEquals("A studio with its own kitchenette.", ((TextView) room.findViewById(R.id.txt_long_desc)).getText().toString());
        assertEquals(DbHelper.getInstance(room).getLabel("room_details"), ((TextView) room.findViewById(R.id.txt_title)).getText().toString());
        HelpJobsTest.tapAtMiddleOfPhone(room.getWindow(), room.findViewById(R.id.pager_carousal));
        Intent gallery = StartRun.nextStarted(5_000);
        assertEquals(HotelPhotoCarousalActivity.class.getName(), gallery == null ? null : gallery.getComponent().getClassName());
        HelpJobsTest.tapAtMiddleOfPhone(room.getWindow(), room.findViewById(R.id.btn_tool_bar_back));
        assertTrue(room.isFinishing());
    }

    /** The Koolkost tab's popular-area tiles name their cities; Jakarta's (a city with districts) opens its districts for the long stay. */
    @Test
    public void aPopularAreaTileOfTheHomeTabOpensItsDistricts() throws Exception {
        HomeTest.freshStart();
        MainActivity main = koolkostTab();
        LongStayPopularAreaFragment tiles = SearchJobsTest.find(main.getSupportFragmentManager(), LongStayPopularAreaFragment.class);
        await(() -> tiles.getView() != null && StartRun.texts(tiles.getView()).contains("Jakarta"), 20_000);
        // After the near-me tile, each long-stay city's own.
        assertTrue(StartRun.texts(tiles.getView()).toString(), StartRun.texts(tiles.getView()).containsAll(java.util.Arrays.asList("Jakarta", "Bali")));
        tap(tiles.getView(), null, "Jakarta");
        Intent districts = StartRun.nextStarted(5_000);
        assertEquals(SearchCategoryActivity.class.getName(), districts == null ? null : districts.getComponent().getClassName());
        assertEquals("cit-jakarta", districts.getStringExtra("city_unique_slug"));
        assertTrue(districts.getBooleanExtra("from_long_stay", false));
    }

    /**
     * The list's Filters open the sheet with the gender rows: a gender no stay there takes shows the
     * no-result texts, and their Clear filters brings the stays back.
     */
    @Test
    public void aGenderPickedInTheFilterSheetFiltersTheListAndClearFiltersUndoesIt() throws Exception {
        HomeTest.freshStart();
        // The filters the splash fetches (get_filters), stored before the list opens.
        await(() -> AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getFilters().kkFilter != null, 20_000);
        LongStayListActivity list = openJakartaList("dewi.lsfilter@example.org", "81234567852");
        DbHelper labels = DbHelper.getInstance(list);
        list.findViewById(R.id.ll_sort_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LongStayFilterFragment sheet = (LongStayFilterFragment) list.getSupportFragmentManager().findFragmentByTag("SortFilterFragment");
        // The gender rows (their radio buttons take the row's index as id); the one for men, then Apply.
        ViewGroup genders = sheet.getView().findViewById(R.id.ll_gender_filter);
        int male = -1;
        for (int i = 0; i < genders.getChildCount(); i++) {
            male = StartRun.texts(genders.getChildAt(i)).contains(labels.getLabel("kk_gender_male")) ? i : male;
        }
        assertTrue(StartRun.texts(genders).toString(), male >= 0);
        genders.getChildAt(male).findViewById(male).performClick();
        sheet.getApplyButton().performClick();
        await(() -> texts(list).contains(labels.getLabel("no_result_found")), 20_000);
        assertTrue(String.valueOf(texts(list)), texts(list).contains(labels.getLabel("no_result_found")) && !texts(list).contains("KoolKost Blok M"));
        tap(list.getWindow().getDecorView(), null, labels.getLabel("ls_clear_filters"));
        await(() -> shown(list.viewBinding.getRecyclerView()).contains("KoolKost Blok M"), 20_000);
        assertFalse(texts(list).contains(labels.getLabel("no_result_found")));
    }

    /** The list's feedback banner (shown by the label show_feedback_banner) opens the feedback screen. */
    @Test
    public void theListsFeedbackBannerOpensTheFeedbackScreen() throws Exception {
        HomeTest.freshStart();
        LongStayListActivity list = openJakartaList("dewi.lsbanner@example.org", "81234567853");
        String banner = DbHelper.getInstance(list).getLabel("kk_feedback_banner_txt");
        assertTrue(String.valueOf(texts(list)), texts(list).contains(banner));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(list.getWindow().getDecorView(), null, banner);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KKFeedbackActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals("listingpage", next.getStringExtra("source"));
    }

    @Test
    public void aTappedMarkerOfTheListsMapShowsItsPropertyWhoseCardOpensIt() throws Exception {
        LongStayListActivity list = openJakartaList("dewi.lsmap@example.org", "81234567832");
        // The map the list's map fragment hands over (stood in for, as in HotelListMapTest); the
        // toolbar's map toggle puts the listed properties on it.
        list.onMapReady(HotelListMapTest.map());
        list.findViewById(R.id.ll_map_list).performClick();
        await(() -> !list.getClusterManager().getMarkerCollection().getMarkers().isEmpty(), 10_000);
        Marker marker = list.getClusterManager().getMarkerCollection().getMarkers().iterator().next();
        HotelModel tapped = ((DefaultClusterRenderer<HotelModel>) list.getClusterManager().getRenderer()).getClusterItem(marker);
        // A tap on the marker, as the map hands it to the list's cluster manager.
        list.getClusterManager().onMarkerClick(marker);
        View card = list.findViewById(R.id.cv_hotel_map_item);
        List<String> shownOnCard = StartRun.texts(list.viewBinding.getContentContainer());
        assertTrue(tapped.mName + " on " + shownOnCard, shownOnCard.contains(tapped.mName));
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LongStayDetailPageActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals(tapped.mSlug, next.getStringExtra("slug"));
    }

    @Test
    public void aTapOnTheListsActionMenuGoesBackToTheCitySearch() throws Exception {
        searchCity("jakarta", "Jakarta");
        // As the long-stay home's popular areas open the list (BelmeLioApp.openLongStayList).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongStayListActivity.class);
        intent.putExtra("Source", "home_popular_area");
        LongStayListActivity list = Robolectric.buildActivity(LongStayListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu's own click is the list's case of the shared dispatcher (openSearchCity).
        list.viewBinding.getActionMenu().performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_long_stay", false));
        assertTrue(list.isFinishing());
    }

    /** Only a refresh (isLoading true, RefreshHotelsTask) relaunches the list; a false loading state leaves it open. */
    @Test
    public void aFalseLoadingStateLeavesTheListOpen() {
        searchCity("jakarta", "Jakarta");
        LongStayListActivity list = Robolectric.buildActivity(LongStayListActivity.class).setup().get();
        new ViewModelProvider(list).get(HotelListViewModel4.class).isLoading().setValue(false);
        assertFalse(list.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void detailShowsThePropertyItsRoomsAndAmenities() throws Exception {
        searchCity("jakarta", "Jakarta");
        LongStayDetailPageActivity detail = openDetail("koolkost-blok-m-jakarta", "KoolKost Blok M");
        await(() -> texts(detail).contains("Double Room, private bathroom"), 20_000);
        List<String> shown = texts(detail);
        assertTrue(String.valueOf(shown), shown.contains("KoolKost Blok M"));
        assertTrue(String.valueOf(shown), shown.contains("Single Room, shared kitchen"));
        assertTrue(String.valueOf(shown), shown.contains("Double Room, private bathroom"));
        // The footer's price, tapped, gives the first room's price for the stay as the footer shows it.
        HelpJobsTest.tapAtMiddleOfPhone(detail.getWindow(), detail.findViewById(R.id.footerAmount2));
        String amount = ((TextView) detail.findViewById(R.id.tvAmount)).getText().toString();
        List<String> price = StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(amount + " in " + price, amount.matches("Rp [0-9.]+") && price.contains(amount + " / " + detail.getRoomPriceModel().mRoomNightsText));
        ShadowDialog.getLatestDialog().dismiss();

        // "See all" amenities opens the amenities screen with the property's facilities.
        detail.findViewById(R.id.tvSeeAllAmenities).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AllAmenitiesActivity amenities = Robolectric.buildActivity(AllAmenitiesActivity.class, next).setup().get();
        List<String> listed = shown(amenities.findViewById(R.id.rv_amenities));
        assertTrue(String.valueOf(listed), listed.containsAll(java.util.Arrays.asList("WiFi", "AC", "Hot water")));

        // A tap on "See on map", laid over the map's picture, opens the map at the property.
        HelpJobsTest.tapAtMiddle(detail.getWindow(), detail.findViewById(R.id.tv_see_on_map));
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("geo", next == null ? null : next.getData().getScheme());

        // A tap on a room's details area, which lists its amenities, opens that room's details.
        RecyclerView rooms = detail.findViewById(R.id.rvRoomType);
        HelpJobsTest.tapAtMiddle(detail.getWindow(), rooms.getChildAt(0).findViewById(R.id.svRoomTypeAdapter));
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LongStayRoomDetails.class.getName(), next == null ? null : next.getComponent().getClassName());
        LongStayRoomDetails room = Robolectric.buildActivity(LongStayRoomDetails.class, next).setup().get();
        assertEquals("Single Room, shared kitchen", ((TextView) room.findViewById(R.id.txt_room_name)).getText().toString());
        // Its footer's price, tapped, opens the room's price details.
        HelpJobsTest.tapAtMiddleOfPhone(room.getWindow(), room.findViewById(R.id.footerAmountCont));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Single Room, shared kitchen"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPhotoOfTheDetailOpensTheGallery() throws Exception {
        searchCity("jakarta", "Jakarta");
        LongStayDetailPageActivity detail = openDetail("koolkost-blok-m-jakarta", "KoolKost Blok M");
        androidx.viewpager.widget.ViewPager photos = detail.findViewById(unnamed.ViewIds2.vp_ls_image);
        await(() -> photos.getAdapter() != null, 20_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        HelpJobsTest.tapAtMiddleOfPhone(detail.getWindow(), photos);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewTabbedPhotoGallery.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void helpOptionsOpenOnAPropertyOpenedWithoutASearch() throws Exception {
        // No long-stay search this run, as when the long-stay home's recently viewed card opens the page.
        LongStaySession session = LongStaySession.get();
        session.mSearchTypeLongStay = 0;
        session.mAreaDetailLongStay = null;
        session.mAreaSlugLongStay = null;
        session.mSearchAreaSlugLongStay = null;
        LongStayDetailPageActivity detail = openDetail("koolkost-blok-m-jakarta", "KoolKost Blok M");
        await(() -> texts(detail).contains("Double Room, private bathroom"), 20_000);
        // The help button opens the call options (its event sends the area as the list does).
        detail.findViewById(R.id.fabCallOptions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.callOptionsList).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.getCallBack).getVisibility());
    }

    /** The property's help options, as the server's call detail allows them: Get a call back opens the call-back request. */
    @Test
    public void getACallBackOfThePropertysHelpOpensTheCallBackRequest() throws Exception {
        HomeTest.freshStart();
        searchCity("jakarta", "Jakarta");
        LongStayDetailPageActivity detail = openDetail("koolkost-blok-m-jakarta", "KoolKost Blok M");
        await(() -> texts(detail).contains("Double Room, private bathroom"), 20_000);
        detail.findViewById(R.id.fabCallOptions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView getCallBack = detail.findViewById(R.id.getCallBack);
        await(() -> "Get a call back".equals(getCallBack.getText().toString()), 5_000);
        assertEquals("Get a call back", getCallBack.getText().toString());
        assertEquals("Call KoolKost", ((TextView) detail.findViewById(R.id.callUs)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.callUs).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scheduleVideoCall).getVisibility());
        // The property's WhatsApp number offers the chat, named.
        assertTrue(StartRun.texts(detail.findViewById(R.id.callOptionsList)).contains("Chat on WhatsApp"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.getCallBack).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LSRequestCallBackActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals("KoolKost Blok M", next.getStringExtra("Hotel name"));
    }

    /** From the launch (the labels give the form its stay chips), on a phone (1080x1920), where the contact form is taller than the screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void visitScheduledOnTheCalendarIsSentAndConfirmed() throws Exception {
        HomeTest.freshStart();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 3);
        scheduleVisit(day);
        // The confirmation names the property, the day and the time the server took.
        String confirmed = String.join(" ", StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(confirmed, confirmed.contains("KoolKost Blok M"));
        assertTrue(confirmed, confirmed.contains(new SimpleDateFormat("dd MMM", Locale.getDefault()).format(day.getTime())));
        assertTrue(confirmed, confirmed.contains("10:00 am") && !confirmed.contains("No dates available"));
    }

    @Test
    public void aScheduledVisitIsTheUpcomingCardOfTheLongStayHome() throws Exception {
        signUp("Rani", "rani.upcoming@example.org", "81234567841");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 4);
        scheduleVisit(day);

        // The home's Koolkost tab shows the visit on its upcoming card (LSUpcomingBookingFragment).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.koolkostTab) != null, 10_000);
        main.findViewById(R.id.koolkostTab).performClick();
        await(() -> upcoming(main) != null && upcoming(main).getView() != null
                && StartRun.texts(upcoming(main).getView()).contains("KoolKost Blok M"), 20_000);
        List<String> card = upcoming(main) == null || upcoming(main).getView() == null ? null : StartRun.texts(upcoming(main).getView());
        assertTrue(String.valueOf(card), card != null && card.contains("KoolKost Blok M") && card.contains("jakarta")
                && card.contains(new SimpleDateFormat("dd MMM, EEEE", Locale.getDefault()).format(day.getTime()) + ", 10:00 am"));
        assertTrue(upcoming(main).getView().isShown());
    }

    static LSUpcomingBookingFragment upcoming(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof LSUpcomingBookingFragment) {
                        return (LSUpcomingBookingFragment) child;
                    }
                }
            }
        }
        return null;
    }

    /** Books a site visit of KoolKost Blok M on day at 10:00 am through the schedule-visit screen; returns once confirmed. */
    static void scheduleVisit(Calendar day) throws Exception {
        searchCity("jakarta", "Jakarta");
        // The extras the detail page's "book a site visit" sends (openScheduleVisit).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongStayScheduleVisitActivity.class)
                .putExtra("site_id", "501").putExtra("property_name", "KoolKost Blok M").putExtra("video_visit", false)
                .putExtra("property_type", "koolkost").putExtra("city", "Jakarta").putExtra("country", "Indonesia")
                .putExtra("PROP_CURRENCY_SYMBOL", "Rp");
        LongStayScheduleVisitActivity visit = Robolectric.buildActivity(LongStayScheduleVisitActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(visit.findViewById(R.id.calendar_view), new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime()),
                String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        shadowOf(Looper.getMainLooper()).idle();
        tap(visit.findViewById(R.id.rv_times), null, "10:00 am");
        visit.findViewById(R.id.tv_schedule_visit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) visit.findViewById(R.id.ed_name)).setText("Dewi Lestari");
        ((EditText) visit.findViewById(R.id.ed_email)).setText("dewi.visit@example.org");
        ((EditText) visit.findViewById(R.id.itl_phone_number)).setText("81234567832");
        ((ViewGroup) visit.findViewById(R.id.stayDurationChipGroup)).getChildAt(0).performClick();
        ((ViewGroup) visit.findViewById(R.id.stayPlanChipGroup)).getChildAt(0).performClick();
        // The phone's country code comes with the signed-in user's phone or the country list's loader.
        TextView code = visit.findViewById(R.id.tv_country_code);
        await(() -> code.length() > 0, 10_000);
        // The one price box: typed in, it completes the form.
        assertFalse(visit.findViewById(R.id.tv_done).isEnabled());
        ((EditText) visit.findViewById(R.id.yourPriceVal)).setText("3000000");
        assertTrue(visit.findViewById(R.id.tv_done).isEnabled());
        // The form scrolls down to Done, which a tap at its middle sends.
        View done = visit.findViewById(R.id.tv_done);
        shadowOf(Looper.getMainLooper()).idle();
        done.requestRectangleOnScreen(new Rect(0, 0, done.getWidth(), done.getHeight()), true);
        HelpJobsTest.tapAtMiddleOfPhone(visit.getWindow(), done);
        await(() -> ShadowDialog.getLatestDialog() != null, 20_000);
    }

    @Test
    public void callBackRequestIsSentAndConfirmed() throws Exception {
        searchCity("jakarta", "Jakarta");
        // The payload key the start's global settings hand over (CommonController.setTmpData).
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        // The extras the detail page's "get a call back" sends (openCallRequest).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LSRequestCallBackActivity.class)
                .putExtra("site_id", 501).putExtra("Hotel name", "KoolKost Blok M").putExtra("source", "hoteldetail")
                .putExtra("Property Type", "koolkost").putExtra("city", "Jakarta");
        LSRequestCallBackActivity callBack = Robolectric.buildActivity(LSRequestCallBackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) callBack.findViewById(R.id.ed_name)).setText("Dewi Lestari");
        ((EditText) callBack.findViewById(R.id.edEmail)).setText("dewi.call@example.org");
        ((EditText) callBack.findViewById(R.id.itlPhoneNumber)).setText("81234567833");
        ((ViewGroup) callBack.findViewById(R.id.stayDurationChipGrp)).getChildAt(0).performClick();
        ((ViewGroup) callBack.findViewById(R.id.shiftTimeChipGrp)).getChildAt(0).performClick();
        callBack.findViewById(R.id.noCb).performClick();
        callBack.findViewById(R.id.tv_done).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null, 20_000);
        String confirmed = String.join(" ", StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // The call-back confirmation (ViewObserver's call-back case) once the server took the request.
        assertTrue(confirmed, confirmed.contains(DbHelper.getInstance(callBack).getLabel("res_sch_call_msg")));
    }

    /** Taps the cell showing text, the first after the view showing after (null: anywhere) in layout order. */
    static void tap(View list, String after, String text) {
        shown(list);
        View found = find(list, after, text, new boolean[] {after == null});
        assertTrue(text + " in " + StartRun.texts(list), found != null);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View find(View view, String after, String text, boolean[] passed) {
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString().trim();
            passed[0] |= shown.equals(after);
            return passed[0] && shown.equals(text) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), after, text, passed);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The detail page as the list opens it for a tapped property (LongStayListActivity.trackPropertyClick). */
    public static LongStayDetailPageActivity openDetail(String slug, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongStayDetailPageActivity.class)
                .putExtra("slug", slug).putExtra("type", 0).putExtra("hotel_name", name)
                .putExtra("hotel_city", "Jakarta").putExtra("rating", "4.3").putExtra("rating_text", "Very good")
                .putExtra("hotel_image", "");
        return Robolectric.buildActivity(LongStayDetailPageActivity.class, intent).setup().get();
    }

    /** The texts of a list as laid out on a phone-sized screen showing all its rows. */
    public static List<String> shown(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20_000);
        return StartRun.texts(list);
    }
}
