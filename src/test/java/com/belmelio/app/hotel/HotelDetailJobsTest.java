/*
 * Drives the hotel detail screen and the screens it starts, under Robolectric. Most tests begin
 * with kemang(), which sets up a search, opens the Kemang hotel and waits until both its detail
 * and its room prices have loaded. After a tap, started() takes the next started intent, checks
 * that it targets the expected class and builds that activity with it. Because each call takes one
 * intent from the queue, taps and started() calls must alternate in order. Data arrives
 * asynchronously, so tests wait or idle the main looper before reading texts. Other tests build
 * the gallery or the breakfast sheet from hand-made arguments and recreate their host.
 */
package com.belmelio.app.hotel;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.model.PhotoGallery;
import com.belmelio.app.ui.activity.ReviewsActivity;
import com.belmelio.app.ui.activity.hotel.AboutPropertyActivity;
import com.belmelio.app.ui.activity.hotel.HotelLocationActivity;
import com.belmelio.app.ui.activity.hotel.HotelMapActivity;
import com.belmelio.app.ui.activity.hotel.NewTabbedPhotoGallery;
import com.belmelio.app.ui.activity.hotel.RoomDetailActivity;
import com.belmelio.app.ui.activity.hotel.SelectRoomActivity;
import com.belmelio.app.ui.fragment.PhotoListFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import static com.belmelio.app.StartRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel detail's side screens, each opened as the detail (or its room list) opens it: the
 * guest reviews, the photo gallery, a room's details, the about-property page, sharing the property, the nearby landmarks and the map's directions; the toolbar's back.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HotelDetailJobsTest extends BackendTest {

    /** The Kemang hotel's page, loaded with the prices of a two-night stay. */
    static HdActivity kemang() throws Exception {
        HotelDetailTest.search(Calendar.MONDAY, 2, 1);
        HdActivity activity = HotelDetailTest.open("belmelio-kemang-residence-jakarta");
        // Both fields are checked because they are set separately. A tap made when only the detail
        // is present would act on a page without prices. The wait gives up after 20,000 ms.
        waitUntil(() -> activity.hotelDetail != null && activity.getHdSharedViewModel().roomPriceModel != null, 20_000);
        return activity;
    }

    /**
     * The intent is waited for up to 10,000 ms. asSubclass is needed because buildActivity accepts
     * only Activity types, and it throws ClassCastException for any other class. cast then returns
     * the built activity as T, so callers need no cast of their own.
     */
    private static <T> T started(Class<T> screen) throws Exception {
        Intent next = com.belmelio.app.StartRun.nextStarted(10_000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return screen.cast(Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), next).setup().get());
    }

    @Test
    public void reviewCountOpensTheServersReviews() throws Exception {
        kemang().getViewBinding().reviewCountText.performClick();
        ReviewsActivity reviews = started(ReviewsActivity.class);
        // The reviews come from the server, so the test waits until the adapter holds all three
        // before it reads any rows.
        waitUntil(() -> reviews.reviewsAdapter.reviews.size() == 3, 20_000);
        RecyclerView list = reviews.findViewById(R.id.rv_all_reviews);
        // texts reads only the children the list has laid out. Scrolling to position 1 and idling
        // 100 ms makes that row, with its reviewer and review text, one of those children.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Rina"));
        assertTrue(shown.toString(), shown.contains("Clean room and friendly staff."));
    }

    @Test
    public void carouselPhotoOpensTheHotelsGallery() throws Exception {
        HdActivity detail = kemang();
        // Idling lets the carousel lay out, so child 0 exists when it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        detail.getViewBinding().recyclerView.getChildAt(0).performClick();
        NewTabbedPhotoGallery gallery = started(NewTabbedPhotoGallery.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The manager's first fragment is taken to be the first tab's photo list.
        PhotoListFragment tab = (PhotoListFragment) gallery.getSupportFragmentManager().getFragments().get(0);
        List<String> images = new ArrayList<>();
        // Header rows and the blank row at the bottom are skipped, which leaves only the photo
        // entries in list order.
        for (PhotoGallery photo : tab.galleries) {
            if (!photo.getMIsHeader() && !photo.getMIsBottomBalnkView()) {
                images.add(photo.getMImage());
            }
        }
        String base = "https://cdn.travelapp.example/images/hotels/101/";
        // The three images must appear in order 1, 2, 3, with nothing else between them.
        assertEquals(List.of(base + "1.jpg", base + "2.jpg", base + "3.jpg"), images);
    }

    /**
     * A gallery of two tags, recreated (a rotation): its tabs and back button are there again, and
     * the first tab lists each tag's photo once.
     */
    @Test
    public void theGalleryIsBuiltAgainWhenRecreated() throws Exception {
        // Two tabs, "All" and "Lobby", each holding one tag with one photo, so the photos are easy
        // to count after recreation.
        String json = "[{\"tab_name\":\"All\",\"values\":[{\"tag_name\":\"Room\",\"photos\":[{\"photo_id\":1,\"image\":\"room.jpg\"}]}]},"
                + "{\"tab_name\":\"Lobby\",\"values\":[{\"tag_name\":\"Lobby\",\"photos\":[{\"photo_id\":2,\"image\":\"lobby.jpg\"}]}]}]";
        // Gson needs the TypeToken to know the list's element type, which erasure removes from a
        // plain ArrayList class.
        ArrayList<com.belmelio.app.model.PhotoTag> tags = new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<ArrayList<com.belmelio.app.model.PhotoTag>>() {}.getType());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewTabbedPhotoGallery.class);
        intent.putExtra("extra_photo_list_data", tags);
        org.robolectric.android.controller.ActivityController<NewTabbedPhotoGallery> controller =
                Robolectric.buildActivity(NewTabbedPhotoGallery.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // recreate destroys the activity and builds a new one from the same intent and saved
        // state. The checks below read controller.get(), which returns the new instance, not the
        // old one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        NewTabbedPhotoGallery gallery = controller.get();
        assertTrue(gallery.tabLayout != null && gallery.viewPager.getAdapter() != null);
        // Two tabs, one for each tab entry in the JSON, so recreation has not added the tabs a
        // second time.
        assertEquals(2, gallery.tabLayout.getTabCount());
        PhotoListFragment tab = (PhotoListFragment) gallery.getSupportFragmentManager().getFragments().get(0);
        List<String> images = new ArrayList<>();
        for (PhotoGallery photo : tab.galleries) {
            if (!photo.getMIsHeader() && !photo.getMIsBottomBalnkView()) {
                images.add(photo.getMImage());
            }
        }
        // Comparing the whole list proves each photo appears once. A gallery filled twice during
        // recreation would give four entries.
        assertEquals(List.of("room.jpg", "lobby.jpg"), images);
        gallery.findViewById(R.id.btn_tool_bar_back).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void roomInfoInTheRoomListOpensTheRoomsDetail() throws Exception {
        RoomDetailActivity room = firstRoomsDetail();
        // The room name and its price, in the rupiah format the screen prints, show that the
        // detail received the first room.
        assertEquals("Standard Double", ((TextView) room.findViewById(R.id.txt_room_name)).getText().toString());
        assertEquals("Rp650.000", ((TextView) room.findViewById(R.id.txt_price)).getText().toString());
    }

    /** The room list's first room info, tapped: the room's detail. */
    private RoomDetailActivity firstRoomsDetail() throws Exception {
        kemang().findViewById(R.id.btn_select_room).performClick();
        SelectRoomActivity rooms = started(SelectRoomActivity.class);
        ViewGroup list = rooms.findViewById(R.id.rv_room_list);
        // The room list binds its rows asynchronously, so the test waits for at least one row
        // before tapping.
        waitUntil(() -> list.getChildCount() > 0, 5_000);
        // The info icon of the first row is tapped, not the row itself.
        list.getChildAt(0).findViewById(R.id.img_info).performClick();
        RoomDetailActivity room = started(RoomDetailActivity.class);
        return room;
    }

    /** A room card's info in the detail's room list (its view model's list, which the page lays out nowhere, laid out here): that room's details, for the plan it returns. */
    @Test
    public void roomCardsInfoOnTheDetailOpensTheRoomsDetailForItsResult() throws Exception {
        HdActivity detail = kemang();
        // The view model's adapter is shown in no view, so a new list is made for it. Measuring it
        // 1,080 pixels wide and at most 20,000 tall, then laying it out, binds rows so that child
        // 0 exists.
        RecyclerView list = new RecyclerView(detail);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(detail));
        list.setAdapter(detail.getHdSharedViewModel().roomListAdapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        // The name is read before the click so that it can be compared with the room carried in
        // the started intent.
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.txt_room_name)).getText().toString();
        list.getChildAt(0).findViewById(R.id.img_info).performClick();

        // The detail starts the room screen for a result with REQUEST_SELECT_ROOM, so the plan
        // chosen there comes back to the detail.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(RoomDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(HdActivity.REQUEST_SELECT_ROOM, next.requestCode);
        assertEquals(name, ((com.belmelio.app.model.RoomPriceModel.RoomType) next.intent.getSerializableExtra("room")).mRoomName);
    }

    /** A room's book-now button, tapped at its middle, returns the room and its first rate plan to the room list (ClickDispatcher9 kind 16). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bookNowOnARoomsDetailReturnsTheRoomAndItsPlan() throws Exception {
        RoomDetailActivity room = firstRoomsDetail();
        HelpJobsTest.tapAtMiddleOfPhone(room.getWindow(), room.findViewById(R.id.btn_book_now));
        // The room screen must finish with RESULT_OK and return the selected room and its rate
        // plan as serializable extras.
        assertTrue(room.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(room).getResultCode());
        Intent result = shadowOf(room).getResultIntent();
        assertEquals("Standard Double", ((com.belmelio.app.model.RoomPriceModel.RoomType) result.getSerializableExtra("extra_selected_room")).mRoomName);
        com.belmelio.app.model.RatePlan plan = (com.belmelio.app.model.RatePlan) result.getSerializableExtra("extra_selected_rate_plan");
        // A delta of 0.0 demands the exact total of the room's first plan, which the result should
        // carry unchanged.
        assertEquals(room.mRoomType.mRatePlans.get(0).totalTarrif, plan.totalTarrif, 0.0);
    }

    /** A plan row that struck a higher price, bound again to a plan without one, strikes nothing. */
    @Test
    public void aRatePlanRowWithoutASlashedPriceStrikesNone() throws Exception {
        RoomDetailActivity room = firstRoomsDetail();
        com.belmelio.app.model.RatePlan first = room.mRoomType.mRatePlans.get(0);
        RecyclerView plans = room.findViewById(R.id.rv_rate_plans);
        // Creating and binding the holder by hand (view type 0, position 0) lets the test bind the
        // same row twice.
        RecyclerView.ViewHolder row = plans.getAdapter().createViewHolder(plans, 0);
        // A slashed total 100,000 above the total should make the row show a struck price.
        first.slashedTotalTarrif = first.totalTarrif + 100_000;
        plans.getAdapter().bindViewHolder(row, 0);
        TextView struck = row.itemView.findViewById(R.id.txt_plan_striked_price);
        assertFalse(struck.getText().toString().isEmpty());
        // With the slashed total equal to the total, the same holder is bound again. Holders are
        // reused, so the struck text left by the first bind must be cleared to "", not kept.
        first.slashedTotalTarrif = first.totalTarrif;
        plans.getAdapter().bindViewHolder(row, 0);
        assertEquals("", struck.getText().toString());
    }

    /** A breakfast room's details: its rate plan says for how many guests breakfast is included (RatePlanSetTextCoroutine). */
    @Test
    @Config(qualifiers = "h1600dp") // the room list's rows on one screen
    public void aBreakfastRoomsPlanSaysForHowManyGuests() throws Exception {
        kemang().findViewById(R.id.btn_select_room).performClick();
        SelectRoomActivity rooms = started(SelectRoomActivity.class);
        ViewGroup list = rooms.findViewById(R.id.rv_room_list);
        // More than one row is needed because the breakfast room is not the first. The taller
        // screen qualifier lets all rows be laid out at once.
        waitUntil(() -> list.getChildCount() > 1, 5_000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Deluxe Twin with Breakfast".equals(((TextView) list.getChildAt(i).findViewById(R.id.txt_room_name)).getText().toString())) {
                // The loop does not stop at a match, so every row with this name gets its room
                // image tapped.
                list.getChildAt(i).findViewById(R.id.img_room).performClick();
            }
        }
        RoomDetailActivity room = started(RoomDetailActivity.class);
        assertEquals("Deluxe Twin with Breakfast", ((TextView) room.findViewById(R.id.txt_room_name)).getText().toString());
        // The room's first rate plan, as its list binds it.
        RecyclerView plans = room.findViewById(R.id.rv_rate_plans);
        RecyclerView.ViewHolder plan = plans.getAdapter().createViewHolder(plans, 0);
        plans.getAdapter().bindViewHolder(plan, 0);
        TextView breakfast = plan.itemView.findViewById(R.id.txt_plan_breakfast_type);
        // The label's "###" placeholder is replaced with 2, the guest count this room's plan is
        // expected to report.
        String expected = unnamed.DbHelper.getInstance(room).getLabel("rp_breakfast_included_for").replace("###", "2");
        // The breakfast text is set asynchronously after binding, so it is polled for up to 5,000
        // ms.
        waitUntil(() -> expected.equals(breakfast.getText().toString()), 5_000);
        assertEquals(expected, breakfast.getText().toString());
    }

    /** A non-refundable plan offered in the breakfast sheet is labelled non-refundable. */
    @Test
    public void theBreakfastSheetLabelsANonRefundablePlanNonRefundable() throws Exception {
        // A plain host is enough because the sheet is built directly from its arguments.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The labels as the app has them once started (the sheet takes them without a context).
        String expected = unnamed.DbHelper.getInstance(host).getLabel("non_refundable");
        com.belmelio.app.model.RatePlan plan = new com.belmelio.app.model.RatePlan();
        // nonRefundable alone decides the label under test. The currency symbol and the room are
        // filled in only so the sheet has data to bind.
        plan.nonRefundable = true;
        plan.currencySymbol = "Rp";
        com.belmelio.app.model.RoomPriceModel.RoomType room = new com.belmelio.app.model.RoomPriceModel.RoomType();
        room.mRoomName = "Standard Double";
        room.mPhotos = new ArrayList<>();
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("rate_plan", plan);
        args.putSerializable("room_type", room);
        // The listener is passed through putSerializable, which takes a Serializable.
        // BreakfastPlanListener must therefore be serializable, and so NoBreakfastListener is too.
        args.putSerializable("listener", new NoBreakfastListener());
        com.belmelio.app.ui.dialog.RoomBreakfastDialog sheet = new com.belmelio.app.ui.dialog.RoomBreakfastDialog();
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), null);
        // Running the pending transactions now creates the sheet's view, so requireView does not
        // throw.
        host.getSupportFragmentManager().executePendingTransactions();
        TextView refundable = sheet.requireView().findViewById(R.id.tv_plan_refundable_type);
        waitUntil(() -> expected.equals(refundable.getText().toString()), 5_000);
        assertEquals(expected, refundable.getText().toString());
    }

    /** The breakfast sheet shown again after its screen is recreated (a rotation) keeps the screen running. */
    @Test
    public void theBreakfastSheetOutlivesARotation() {
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        // The labels as the app has them once started (the sheet takes them without a context).
        unnamed.DbHelper.getInstance(host.get());
        com.belmelio.app.model.RoomPriceModel.RoomType room = new com.belmelio.app.model.RoomPriceModel.RoomType();
        room.mPhotos = new ArrayList<>();
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("rate_plan", new com.belmelio.app.model.RatePlan());
        args.putSerializable("room_type", room);
        args.putSerializable("listener", new NoBreakfastListener());
        com.belmelio.app.ui.dialog.RoomBreakfastDialog sheet = new com.belmelio.app.ui.dialog.RoomBreakfastDialog();
        sheet.setArguments(args);
        sheet.show(host.get().getSupportFragmentManager(), "breakfast");
        host.get().getSupportFragmentManager().executePendingTransactions();
        // Recreating the host saves and restores the sheet with its arguments. Finding it again by
        // its "breakfast" tag in the new host's manager shows it was rebuilt there.
        host.recreate();
        assertTrue(host.get().getSupportFragmentManager().findFragmentByTag("breakfast") != null);
    }

    /** The breakfast sheet's host, here one that takes no step. */
    static class NoBreakfastListener implements unnamed.BreakfastPlanListener {
        @Override
        public void onSkipClicked() {
        }

        @Override
        public void onSelectClicked() {
        }

        @Override
        public void onBreakfastPlanSelected(com.belmelio.app.model.RatePlan ratePlan, com.belmelio.app.model.RoomPriceModel.RoomType roomType, String ratePlanCode) {
        }
    }

    @Test
    public void descriptionOpensTheAboutPageWithTheHotelsDescription() throws Exception {
        // A tap on the description opens the about-property page.
        kemang().getHdMainContentBinding().htmlDescription.performClick();
        AboutPropertyActivity about = started(AboutPropertyActivity.class);
        assertEquals("A quiet residence in the heart of Kemang, a short walk from cafes and galleries.",
                ((TextView) about.findViewById(R.id.txt_property_desc)).getText().toString());
        // The header is checked only for containing the hotel name, not for its full text.
        String header = ((TextView) about.findViewById(R.id.header_directions_flight)).getText().toString();
        assertTrue(header, header.contains("BelmeLio Kemang Residence"));
    }

    @Test
    public void shareOpensAChooserWithTheHotelsNameAndLink() throws Exception {
        HdActivity detail = kemang();
        detail.getViewBinding().shareImage.performClick();
        // The chooser is started through the application, not through the activity, so the test
        // polls the application's shadow. peek is used so the intent stays queued for the get on
        // the next line.
        waitUntil(() -> shadowOf(detail.getApplication()).peekNextStartedActivity() != null, 5_000);
        Intent chooser = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("BelmeLio Kemang Residence"));
        // The link is the hotel page's, for the stay searched (ShareHotelPageAction).
        assertTrue(text, text.contains("/hotel/") && text.contains("/" + detail.hotelDetail.customUrl + "belmelio-kemang-residence-jakarta?")
                && text.contains("rooms=1") && text.contains("utm_source=share-button"));
    }

    /** The loaded detail's toolbar shows a back (app:navigationIcon), and a tap at its middle leaves the detail. */
    @Test
    public void theToolbarsBackLeavesTheDetail() throws Exception {
        HdActivity detail = kemang();
        ViewGroup toolbar = detail.getViewBinding().footerSection.toolbar;
        android.view.View back = null;
        // The navigation icon is drawn as an ImageButton child of the Toolbar. If there were
        // several ImageButton children, the loop would keep the last one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) back = toolbar.getChildAt(i);
        }
        assertTrue("no back on the toolbar", back != null);
        // The back is tapped at its middle through the window instead of performClick, so it must
        // be on screen to be hit.
        com.belmelio.app.help.HelpJobsTest.tapAtMiddle(detail.getWindow(), back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void addressOpensTheHotelsNearbyLandmarks() throws Exception {
        // A tap on the address opens the nearby-landmarks screen.
        kemang().getViewBinding().addressText.performClick();
        HotelLocationActivity location = started(HotelLocationActivity.class);
        RecyclerView list = location.findViewById(R.id.rv_nearby_landmarks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> shown = texts(list);
        // Each landmark row shows its name and its distance, joined by " - ".
        assertTrue(shown.toString(), shown.contains("Kemang Village - 0.8 km") && shown.contains("Soekarno-Hatta International Airport - 38 km"));
    }

    @Test
    public void directionsOnTheHotelMapOpenMapsAtTheHotel() throws Exception {
        // A tap on the distance text opens the hotel map.
        kemang().getViewBinding().distanceText.performClick();
        HotelMapActivity map = started(HotelMapActivity.class);
        map.findViewById(R.id.btn_directions).performClick();
        // The maps intent is started through the application, so the application's shadow is read.
        Intent directions = shadowOf(map.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The destination in the map link is the hotel's latitude and longitude, each written with
        // six decimals.
        assertEquals("http://maps.google.com/maps?daddr=-6.260700,106.813700 ()", directions.getData().toString());
    }
}
