package com.belmelio.app.hotel;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.loyalty.LoyaltyLandingTest;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.DbHelper;

import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel detail's price bar (HdBottomFragment) and its Red Club price block
 * (HdRedClubPriceFragment), filled from the prices the server sends for the stay.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HotelDetailPriceTest extends BackendTest {
    private static String text(HdActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** The app started (the splash loads the labels), then a hotel's page for a two-night stay from a Monday. */
    private static HdActivity open(String slug, int rooms) throws Exception {
        launch();
        return stay(slug, rooms);
    }

    /** The app started: the splash loads the labels. */
    private static void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        DbHelper labels = DbHelper.getInstance(app);
        waitFor(() -> !"rc_for".equals(labels.getLabel("rc_for")));
    }

    /** A hotel's page for a two-night stay from a Monday. */
    private static HdActivity stay(String slug, int rooms) throws Exception {
        HotelDetailTest.search(Calendar.MONDAY, 2, rooms);
        return HotelDetailTest.open(slug);
    }

    @Test
    public void priceBarShowsTheCheapestRoomsPriceForTheStay() throws Exception {
        HdActivity detail = open("belmelio-kemang-residence-jakarta", 1);
        waitFor(() -> !text(detail, R.id.txt_discounted_price).isEmpty() && !text(detail, R.id.btn_select_room).isEmpty());

        // The Standard Double, 325,000 a night, for two nights; three rooms to choose from.
        assertEquals("Rp650.000", text(detail, R.id.txt_discounted_price));
        assertEquals("for 2 nights", text(detail, R.id.txt_night_room_info));
        assertEquals("Select room", text(detail, R.id.btn_select_room));
    }

    /** The price bar's info, tapped at its middle: the chosen room's Room and Price Details. */
    @Test
    public void priceBarsInfoShowsTheChosenRoomsRoomAndPriceDetails() throws Exception {
        HdActivity detail = open("belmelio-kemang-residence-jakarta", 1);
        waitFor(() -> !text(detail, R.id.txt_discounted_price).isEmpty());
        HelpJobsTest.tapAtMiddle(detail.getWindow(), detail.findViewById(R.id.infoIcon));

        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details != null && details.isShowing());
        List<String> shown = StartRun.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Room and price details", "Standard Double", "Room only, Pay at hotel available, Fully refundable", "Rp650.000")));
    }

    @Test
    public void redClubBlockShowsTheMemberPriceOfTheStay() throws Exception {
        // A guest who never signed in is not offered Red Club (the summary asks for its plans from a signed-in user alone);
        // the preferences, shared by the class's tests, hold no earlier test's user.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearUserSession();
        HdActivity guest = open("belmelio-kemang-residence-jakarta", 1);
        waitFor(() -> !text(guest, R.id.txt_discounted_price).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(guest.findViewById(R.id.ll_redclub_price).isShown());
        WishListTest.signUp(server, "Rina", "rina.redclub@example.org");
        HdActivity detail = stay("belmelio-kemang-residence-jakarta", 1);
        waitFor(() -> !text(detail, R.id.txt_redclub_price).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // 650,000 for the two nights, less the best Red Club plan's 10 %.
        assertEquals("Rp585.000", text(detail, R.id.txt_redclub_price));
        assertEquals("Rp292.500 / night", text(detail, R.id.tv_rc_price1));
        assertEquals("Rp650.000", text(detail, R.id.txt_non_redclub_price));
        assertEquals("Red Club members save 10% on this stay", text(detail, R.id.txt_red_club_price_offer));
        assertTrue(detail.findViewById(R.id.ll_redclub_price).isShown());
    }

    @Test
    public void priceBarShowsTheRedCashARedClubMemberEarnsForTheStay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WishListTest.signUp(server, "Gita", "gita.points@example.org");
        LoyaltyLandingTest.buyAndPay();
        // Back on the main screen after the launch, its home reads the user again: a member of the paid plan.
        launch();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppPreferences preferences = AppPreferences.getInstance(app);
        waitFor(() -> "Red Club 3 months".equals(preferences.getLoginUser().getUser().mUserCurrentLoyaltyPlan));
        HdActivity detail = stay("belmelio-kemang-residence-jakarta", 1);
        waitFor(() -> !text(detail, R.id.txt_red_cash_earn_msg).isEmpty());

        // Rp650.000 for the two nights earns 10 points per Rp10.000.
        assertEquals("650.0 " + DbHelper.getInstance(app).getLabel("lbl_loyalty_red_cash_applied"), text(detail, R.id.txt_red_cash_earn_msg));
        // A member's discount is already theirs: the Red Club row is not offered.
        assertFalse(detail.findViewById(R.id.ll_redclub_price).isShown());
    }

    /** The summary that the Red Club row's button (its id) opens, once its booking and Red Club plans are in. */
    private static BookingSummaryActivity continueFromTheRedClubRow(HdActivity detail, int button) throws Exception {
        waitFor(() -> detail.findViewById(R.id.ll_redclub_price).isShown());
        shadowOf(detail).clearNextStartedActivities();
        HelpJobsTest.tapAtMiddle(detail.getWindow(), detail.findViewById(button));
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(BookingSummaryActivity.class.getName(), next.getComponent().getClassName());
        BookingSummaryActivity summary = Robolectric.buildActivity(BookingSummaryActivity.class, next).setup().get();
        waitFor(() -> summary.getRedClubTier() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return summary;
    }

    @Test
    public void continueWithRedClubBooksTheStayWithThePlanAddedAndWithoutItWithout() throws Exception {
        WishListTest.signUp(server, "Rina", "rina.continue@example.org");
        HdActivity detail = open("belmelio-kemang-residence-jakarta", 1);

        BookingSummaryActivity summary = continueFromTheRedClubRow(detail, R.id.txt_continue_with_rc);
        waitFor(() -> "Rp733150".equals(summary.totalText.getText().toString()));
        // 650,000 less the plan's 5 % (32,500), plus the plan (49,000), and 10 % taxes; the booking carries the membership.
        assertEquals("Rp733150", summary.totalText.getText().toString());
        assertTrue(summary.redClubCheckBox.isChecked());
        assertFalse(summary.getClubMembershipId().isEmpty());

        BookingSummaryActivity without = continueFromTheRedClubRow(detail, R.id.txt_continue_without_rc);
        assertEquals("Rp715000", without.totalText.getText().toString());
        assertFalse(without.redClubCheckBox.isChecked());
    }

    @Test
    public void priceBarShowsTheExtraDiscountOfACompleteProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerAccounts.signUpAndLogIn(server, "dewi.profile@example.org", "{\"email\":\"dewi.profile@example.org\",\"first_name\":\"Dewi\","
                + "\"last_name\":\"Lestari\",\"country_id\":\"1\",\"password\":\"Secret#123\"}");
        // The rest of the profile: date of birth, gender and a verified phone (the stand-in's six parts).
        String token = AppPreferences.getInstance(app).getOAuthToken();
        ServerAccounts.call(server, "PUT", "/api/v16/update_user_info", token, "{\"date_of_birth\":\"1990-05-01\",\"gender\":\"female\"}");
        String requestId = new JSONObject(ServerAccounts.call(server, "POST", "/api/v18/send_otp_for_email_phone_verify", token,
                "{\"phone\":\"6281234567827\",\"email\":\"dewi.profile@example.org\"}")).getString("request_id");
        ServerAccounts.call(server, "POST", "/api/v16/user/store_primary_phone", token, "{\"phone\":\"6281234567827\",\"request_id\":\""
                + requestId + "\",\"code\":\"" + server.lastCodeFor("6281234567827") + "\"}");
        HdActivity detail = open("belmelio-kemang-residence-jakarta", 1);
        View bar = detail.findViewById(R.id.demographicDiscView);
        View redClub = detail.findViewById(R.id.includedInfo);
        waitFor(() -> ((TextView) bar.findViewById(R.id.discTv)).length() > 0 && ((TextView) redClub.findViewById(R.id.discTv)).length() > 0);

        // The stand-in's 5 % for a complete profile, in the price bar and in the Red Club block's panel.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.demographicLayout).getVisibility());
        assertEquals("Extra 5% discount on full payment", ((TextView) bar.findViewById(R.id.discTv)).getText().toString());
        assertEquals(View.VISIBLE, redClub.findViewById(R.id.demographicLayout).getVisibility());
        assertEquals("Extra 5% discount on full payment", ((TextView) redClub.findViewById(R.id.discTv)).getText().toString());
    }

    @Test
    public void onlyRoomTypeLeftForTheStayIsBookedStraightAway() throws Exception {
        // Six rooms: only the Standard Double has that many free, so there is no room to choose.
        HdActivity detail = open("belmelio-kemang-residence-jakarta", 6);
        waitFor(() -> !text(detail, R.id.btn_select_room).isEmpty());

        assertEquals("Book now", text(detail, R.id.btn_select_room));
        assertEquals("Rp3.900.000", text(detail, R.id.txt_discounted_price));
    }

    @Test
    public void soldOutStayShowsNeitherPriceNorMemberPrice() throws Exception {
        HotelDetailTest.search(Calendar.FRIDAY, 2, 1);
        HdActivity detail = HotelDetailTest.open("belmelio-near-thamrin-city-jakarta");
        waitFor(() -> detail.getHdSharedViewModel().roomPriceModel != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("", text(detail, R.id.txt_discounted_price));
        assertFalse(detail.findViewById(R.id.ll_redclub_price).isShown());
    }
}
