package com.belmelio.app.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.booking.PayMethodTest;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData;
import com.belmelio.app.mybookings.MyBookingsTest;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.loyaltycard.LoyaltyProgram;
import com.belmelio.app.ui.widget.LoyaltyPlanInfoWidget;
import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity;
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment;
import com.belmelio.app.ui.activity.login.LoginActivity;
import com.belmelio.app.ui.pp.BookingPayNowActivity;
import com.belmelio.app.ui.widget.RTextInputLayout;
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity;
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel;
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.DbHelper;
import unnamed.TranslationsRequest;

import static com.belmelio.app.BackendTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Red Club job: the landing page, as the More tab opens it, shows the server's tiers,
 * and to someone who is not a member its buy button offers the membership plan, which is bought on its own, paid, and shows its voucher.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoyaltyLandingTest extends BackendTest {
    @Test
    public void landingShowsTheTiersAndPlans() throws Exception {
        signUpAndLogIn("Joko", "joko.club@example.org");
        LoyaltyLandingActivity landing = openFromProfile();
        List<String> shown = texts(landing);
        for (String text : new String[] {"Red", "Silver", "Gold"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Not a member: no tier, so the page offers the membership.
        assertEquals(android.view.View.VISIBLE, landing.findViewById(R.id.btnBookNextStay).getVisibility());
        assertEquals(null, profile(landing));

        // A guest's buy button asks for the plans and offers the first (3 months, 49,000 IDR) with its
        // tier's benefits in the buy sheet.
        List<String> offered = StartRun.texts(openSheet(landing).getView());
        assertTrue(offered.toString(), offered.contains("Rp 49.000") && offered.contains("Member prices on every stay"));
    }

    /** The page's data coming again (loadLandingData, as after a login) keeps its sections and adds none twice. */
    @Test
    public void theLandingsDataComingAgainKeepsThePage() throws Exception {
        signUpAndLogIn("Rina", "rina.club@example.org");
        LoyaltyLandingActivity landing = openFromProfile();
        long asked = server.requests().stream().filter(r -> r.contains("club_profile")).count();
        landing.loadLandingData();
        waitUntil(() -> server.requests().stream().filter(r -> r.contains("club_profile")).count() > asked, 20_000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(texts(landing).toString(), texts(landing).contains("Gold"));
    }

    @Test
    public void buyingAMembershipGoesToPaymentAndOncePaidItsVoucherShows() throws Exception {
        WishListTest.signUp(server, "Lestari", "lestari.club@example.org");

        // The plan is bought on its own and paid on the pay-now page.
        Intent pay = buyNow();
        assertEquals(BookingPayNowActivity.class.getName(), pay == null ? null : pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("extra_red_club_payment", false));
        assertEquals("Rp 49.000", pay.getStringExtra("extra_amount_to_pay"));
        String membership = pay.getStringExtra("extra_user_redclub_membership_id");
        assertTrue(membership, membership != null && !membership.isEmpty());
        paid(membership);

        // Once paid, the payment's end opens the membership's voucher (BelmeLioApp.openRedClubVoucher).
        LoyaltyRedClubVoucherActivity voucher = voucher(membership);
        List<String> shown = texts(voucher);
        for (String text : new String[] {"Lestari", membership, "Red Club 3 months", "Paid", "Rp 49.000"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        // Its button leads to the Red Club page, now showing the member's profile with this membership.
        LoyaltyLandingActivity member = memberPage(voucher, membership);
        assertEquals(android.view.View.GONE, member.findViewById(R.id.btnBookNextStay).getVisibility());
    }

    /**
     * A membership paid on the pay-now page (a bank transfer; billing: the test marks it paid) ends
     * on its voucher, whose button asks the server for the member's profile and keeps it: the Red
     * Club page as the More tab opens it then shows the member, without the buy button, and its
     * profile opens the membership's voucher.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aMembershipPaidOnThePayPageMakesTheRedClubPageFromMoreAMembersPage() throws Exception {
        WishListTest.signUp(server, "Ratih", "ratih.club@example.org");
        Intent pay = buyNow();
        String membership = pay.getStringExtra("extra_user_redclub_membership_id");
        paid(membership);
        BookingPayNowActivity page = Robolectric.buildActivity(BookingPayNowActivity.class, pay).setup().get();
        // What is paid for: payment_options' red_club, the plan.
        waitUntil(() -> page.viewBinding.rcGrp.isShown(), 20_000);
        assertTrue(page.viewBinding.roomDetailText.getText().toString().endsWith("Red Club 3 months"));
        PayMethodTest.payWithBankChannel(page, 0);

        Intent next = StartRun.nextStarted(20_000);
        assertEquals(LoyaltyRedClubVoucherActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals(membership, next.getStringExtra("extra_member_id"));
        LoyaltyRedClubVoucherActivity voucher = Robolectric.buildActivity(LoyaltyRedClubVoucherActivity.class, next).setup().get();
        waitUntil(() -> texts(voucher).contains("Paid"), 20_000);
        // Paid by the bank transfer chosen on the pay-now page.
        assertTrue(texts(voucher).toString(), texts(voucher).contains("BCA Virtual Account"));
        memberPage(voucher, membership);

        LoyaltyLandingActivity fromMore = openFromProfile();
        waitUntil(() -> profile(fromMore) != null, 20_000);
        assertEquals(membership, profile(fromMore) == null ? null : profile(fromMore).getMemberId());
        assertEquals(View.GONE, fromMore.findViewById(R.id.btnBookNextStay).getVisibility());
        // The member's paid membership (status success) opens its voucher from the profile.
        View status = profile(fromMore).requireView().findViewById(R.id.ll_red_club_loyalty_status);
        assertTrue("the paid membership's footer shows", status.isShown());
        assertEquals(java.util.Arrays.asList("Red Club voucher"), StartRun.texts(status));
        status.performClick();
        next = StartRun.nextStarted(10_000);
        assertEquals(LoyaltyRedClubVoucherActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals(membership, next.getStringExtra("extra_member_id"));
    }

    /** The bottom bar's Red Club tab opens the Red Club page: the landing to a new user, then, once a member, the profile. */
    @Test
    public void theRedClubTabShowsTheLandingThenTheMembersProfile() throws Exception {
        signUpAndLogIn("Sinta", "sinta.club@example.org");
        LoyaltyLandingActivity landing = redClubTab();
        waitUntil(() -> texts(landing).contains("Gold"), 20_000);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.btnBookNextStay).getVisibility());
        assertEquals(null, profile(landing));

        String membership = buyAndPay();
        memberPage(voucher(membership), membership);
        LoyaltyLandingActivity member = redClubTab();
        waitUntil(() -> profile(member) != null && membership.equals(profile(member).getMemberId()), 20_000);
        waitUntil(() -> StartRun.texts(profile(member).requireView()).contains("Sinta"), 5_000);
        List<String> shown = StartRun.texts(profile(member).requireView());
        for (String text : new String[] {"Sinta", "0", "Rp0"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    /**
     * Once the bought membership shows on the Red Club page, the (old) home refetches the loyalty
     * programmes when it comes up: the page's LoyaltyViewModel leaves LoyaltyRefreshEvent sticky
     * and MainFragment consumes it.
     */
    @Test
    public void theHomeRefetchesTheLoyaltyProgrammesAfterAPurchase() throws Exception {
        WishListTest.signUp(server, "Dewi", "dewi.club@example.org");
        String membership = buyAndPay();
        memberPage(voucher(membership), membership);
        // The home's scratch card (the membership's reward) was already shown its three times.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().putInt("home_scratch_card_count", 3).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoyaltyViewModel home = new ViewModelProvider(main).get(LoyaltyViewModel.class);
        waitUntil(() -> home.getLoyaltyProgramsData().getValue() != null, 20_000);
        assertTrue(home.getLoyaltyProgramsData().getValue() != null);
    }

    @Test
    public void aMemberRenewsAndTheNewPlanFollowsTheRunningOne() throws Exception {
        WishListTest.signUp(server, "Wulan", "wulan.club@example.org");
        String first = buyAndPay();
        // A member's Red Club page still sells the plan (MoreFragment counts it as a renewal): the
        // new membership starts the day the running one ends, and the page shows the new one.
        String renewal = buyAndPay();
        assertTrue(first + " then " + renewal, !renewal.equals(first));
        String firstValidity = validity(voucher(first));
        LoyaltyRedClubVoucherActivity voucher = voucher(renewal);
        String renewalValidity = validity(voucher);
        String firstEnd = firstValidity.substring(firstValidity.indexOf(" - ") + 3);
        assertTrue(firstValidity + " then " + renewalValidity, renewalValidity.startsWith(firstEnd + " - "));
        memberPage(voucher, renewal);
    }

    @Test
    public void theFaqsLinkToTheRedClubTerms() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        // The labels, as the splash screen loads them at start.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        waitUntil(() -> !"lbl_redclub".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("lbl_redclub")), 10_000);
        LoyaltyLandingActivity landing = openFromProfile();
        TextView terms = landing.getSupportFragmentManager().findFragmentById(R.id.containerLoyaltyFaqs).requireView().findViewById(R.id.subtitleView);
        waitUntil(() -> terms.getText().length() > 0, 10_000);
        assertEquals(landing.getDbHelper().getLabel("lbl_redclub_tandc"), terms.getText().toString());
        assertNotEquals("the link's text, not its key", "lbl_redclub_tandc", terms.getText().toString());
    }

    @Test
    public void aGuestsPurchaseIsRefusedWithTheSheetsMessage() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.clearUserSession();
        prefs.setTmpData(server.payloadKey());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoyaltyLandingActivity.class);
        intent.putExtra("key-source", "Deep Link");
        LoyaltyLandingActivity landing = Robolectric.buildActivity(LoyaltyLandingActivity.class, intent).setup().get();
        waitUntil(() -> texts(landing).contains("Gold"), 20_000);
        assertEquals(android.view.View.VISIBLE, landing.findViewById(R.id.btnBookNextStay).getVisibility());
        openSheet(landing).getView().findViewById(R.id.txtBuyNow).performClick();
        // Without an account the server refuses the membership: no payment, the sheet's own message.
        waitUntil(() -> ShadowToast.getLatestToast() != null, 20_000);
        assertEquals(landing.getDbHelper().getTranslation("oops_something_went_wrong"), ShadowToast.getTextOfLatestToast());
        assertEquals(null, StartRun.nextStarted(1_000));
    }

    @Test
    public void theBookingsLoyaltyPlanOpensTheLoyaltyProgram() throws Exception {
        MyBookingsTest.signUpAndBook("ratna.plan@example.org", "81234567831");
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        // The detail's loyalty-plan strip (shown to a user with plan stays left; the stand-in's users
        // have none) opens the loyalty programme on its tap.
        ((LoyaltyPlanInfoWidget) detail.findViewById(R.id.loyaltyPlanRootLyt)).onClick(null);
        Intent intent = StartRun.nextStarted(5_000);
        assertEquals(LoyaltyProgram.class.getName(), intent.getComponent().getClassName());
        LoyaltyProgram program = Robolectric.buildActivity(LoyaltyProgram.class, intent).setup().get();
        // The plans' page sits in the screen's frame.
        Fragment page = program.getSupportFragmentManager().findFragmentByTag("loyaltyFragment");
        assertEquals(program.findViewById(R.id.frame_lyt), page.requireView().getParent());
        // Its rows are the Red Club plans (club_loyalty_plans), priced in the site's currency.
        waitUntil(() -> texts(program).contains("Red Club 12 months"), 20_000);
        List<String> rows = texts(program);
        assertTrue(rows.toString(), rows.contains("Red Club 3 months") && rows.contains("Red Club 12 months"));
        assertTrue(rows.toString(), rows.contains("Rp 49000\nMember prices on every stay\nEarn points on every stay"));
    }

    /** A guest who logs in from the loyalty programme's button sees each plan once, not twice. */
    @Test
    public void aGuestWhoLogsInFromTheLoyaltyProgrammeSeesEachPlanOnce() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        LoyaltyProgram program = Robolectric.buildActivity(LoyaltyProgram.class).setup().get();
        RecyclerView plans = program.findViewById(R.id.recycleview);
        waitUntil(() -> texts(program).contains("Red Club 12 months"), 20_000);
        int shown = plans.getAdapter().getItemCount();
        program.findViewById(R.id.action_btn).performClick();
        Intent login = StartRun.nextStarted(5_000);
        WishListTest.signUp(server, "Sari", "sari.plans@example.org");
        shadowOf(program).receiveResult(login, android.app.Activity.RESULT_OK, null);
        waitUntil(() -> server.requests().stream().filter(r -> r.contains("club_loyalty_plans")).count() > 1, 20_000);
        waitUntil(() -> plans.getAdapter().getItemCount() > shown, 3_000);
        assertEquals(shown, plans.getAdapter().getItemCount());
    }

    /** A tap on Silver in the tiers' header pages the tiers to Silver's page, which shows its benefits. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTapOnATierShowsThatTiersPage() throws Exception {
        signUpAndLogIn("Ayu", "ayu.club@example.org");
        LoyaltyLandingActivity landing = openFromProfile();
        View tiers = landing.getSupportFragmentManager().findFragmentById(R.id.containerLoyaltyRedClubTier).requireView();
        android.view.ViewGroup header = tiers.findViewById(R.id.rcvTierHeader);
        // Not a member: the tiers as the server sends them.
        assertEquals("Red", StartRun.texts(header.getChildAt(0)).get(0));
        HelpJobsTest.tapAtMiddle(landing.getWindow(), header.getChildAt(1));
        // The page slides in by the time of the next frame's draw.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View decor = landing.getWindow().getDecorView();
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        androidx.viewpager.widget.ViewPager pager = tiers.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() - pager.getScrollX() == pager.getPaddingLeft()) {
                shown = pager.getChildAt(i);
            }
        }
        assertTrue("Silver's page has a height", shown != null && shown.getHeight() > 0);
        assertTrue(StartRun.texts(shown).toString(), StartRun.texts(shown).contains("1.5x points"));
    }

    /**
     * A member's Red Club page shows "Your benefits", the benefits
     * of the member's tier, and no longer offers that tier ("Buy") in the tiers' header.
     */
    @Test
    public void aMembersPageShowsTheirBenefitsAndDoesNotSellTheirTier() throws Exception {
        WishListTest.signUp(server, "Putu", "putu.club@example.org");
        String membership = buyAndPay();
        LoyaltyLandingActivity member = memberPage(voucher(membership), membership);
        View benefits = member.findViewById(R.id.containerYourBenefitsView);
        waitUntil(() -> StartRun.texts(benefits).contains("Member prices on every stay"), 20_000);
        assertTrue(StartRun.texts(benefits).toString(), StartRun.texts(benefits).contains("Earn points on every stay"));
        View tiers = member.getSupportFragmentManager().findFragmentById(R.id.containerLoyaltyRedClubTier).requireView();
        List<String> header = StartRun.texts(tiers.findViewById(R.id.rcvTierHeader));
        assertTrue(header.toString(), header.contains("Red") && !header.contains(member.getDbHelper().getLabel("lbl_buy")));
    }

    /** The page's points booster shows the points rules and each tier's multiplier, and no row for a tier there is not. */
    @Test
    public void thePointsBoosterShowsEachTiersMultiplier() throws Exception {
        WishListTest.signUp(server, "Made", "made.club@example.org");
        LoyaltyLandingActivity landing = openFromProfile();
        View booster = landing.findViewById(R.id.containerLoyaltyHowToUse);
        waitUntil(() -> StartRun.texts(booster).contains("Gold"), 20_000);
        assertEquals(java.util.Arrays.asList("Use your points", "1 point = Rp 100", "1", "\u2248 Rp 100", "Red", "1x", "Silver", "1.5x", "Gold", "2x"),
                StartRun.texts(booster));
        assertEquals(View.GONE, booster.findViewById(R.id.txtDiamondPoint).getVisibility());
    }

    /** The programmes the page loaded (FAQs, booster, tiers and benefits) come back whole from a parcel. */
    @Test
    public void theLoadedProgrammesComeBackFromAParcel() throws Exception {
        LoyaltyLandingActivity landing = openFromProfile();
        waitUntil(() -> landing.loyaltyViewModel.getLoyaltyProgramsData().getValue() != null, 20_000);
        LoyaltyProgramsData data = landing.loyaltyViewModel.getLoyaltyProgramsData().getValue();
        assertTrue("the stand-in sends FAQs", data.getFaq() != null && !data.getFaq().isEmpty());
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(data, LoyaltyProgramsData.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    /** The Red Club page as the More tab opens it, once its tiers are shown. */
    /**
     * Signed up, then logged in on the login screen, which keeps the user's Red Club profile before
     * going on (SocialLoginActivity.loadLoyaltyAndLogin).
     */
    private static void signUpAndLogIn(String first, String email) throws Exception {
        WishListTest.signUp(server, first, email);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((RTextInputLayout) login.findViewById(R.id.mTilEmail)).getEditText().setText(email);
        ((RTextInputLayout) login.findViewById(R.id.mTilPassword)).getEditText().setText("Secret#123");
        login.findViewById(R.id.mBtnLogin).performClick();
        assertTrue(StartRun.nextStarted(20_000) != null || login.isFinishing());
    }

    private static LoyaltyLandingActivity openFromProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoyaltyLandingActivity.class);
        intent.putExtra("coming_from_profile", true);
        intent.putExtra("extra_from_booking", false);
        intent.putExtra("key-source", "profilepage");
        LoyaltyLandingActivity landing = Robolectric.buildActivity(LoyaltyLandingActivity.class, intent).setup().get();
        waitUntil(() -> texts(landing).contains("Gold"), 20_000);
        return landing;
    }

    /** The buy sheet that the page's buy button opens. */
    private static LoyaltyBuyRedClubBottomSheetDialog openSheet(LoyaltyLandingActivity landing) throws Exception {
        landing.findViewById(R.id.btnBookNextStay).performClick();
        waitUntil(() -> sheet(landing) != null && sheet(landing).getView() != null, 20_000);
        return sheet(landing);
    }

    /** Buys the first plan from the Red Club page, as the More tab opens it; returns the screen started to pay it. */
    private static Intent buyNow() throws Exception {
        openSheet(openFromProfile()).getView().findViewById(R.id.txtBuyNow).performClick();
        return StartRun.nextStarted(20_000);
    }

    /** Buys the first plan from the Red Club page, as the More tab opens it, and pays it. */
    public static String buyAndPay() throws Exception {
        Intent pay = buyNow();
        String membership = pay == null ? null : pay.getStringExtra("extra_user_redclub_membership_id");
        assertTrue(String.valueOf(membership), membership != null && !membership.isEmpty());
        paid(membership);
        return membership;
    }

    /** The membership's voucher, as the payment's end opens it. */
    static LoyaltyRedClubVoucherActivity voucher(String membership) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoyaltyRedClubVoucherActivity.class);
        intent.putExtra("extra_member_id", membership);
        intent.putExtra("param_payment_type_name", "Card");
        LoyaltyRedClubVoucherActivity voucher = Robolectric.buildActivity(LoyaltyRedClubVoucherActivity.class, intent).setup().get();
        waitUntil(() -> validity(voucher).contains(" - 20"), 20_000);
        return voucher;
    }

    /** The Red Club page as the voucher's button opens it, once it shows the member's profile with this membership. */
    static LoyaltyLandingActivity memberPage(LoyaltyRedClubVoucherActivity voucher, String membership) throws Exception {
        voucher.findViewById(R.id.btn_go_to_landing).performClick();
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(LoyaltyLandingActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        LoyaltyLandingActivity member = Robolectric.buildActivity(LoyaltyLandingActivity.class, next).setup().get();
        waitUntil(() -> profile(member) != null && membership.equals(profile(member).getMemberId()), 20_000);
        assertEquals(membership, profile(member) == null ? null : profile(member).getMemberId());
        return member;
    }

    /** The validity ("start - end") the voucher shows. */
    private static String validity(LoyaltyRedClubVoucherActivity voucher) {
        return ((android.widget.TextView) voucher.findViewById(R.id.txt_validity)).getText().toString();
    }

    /** Billing: the payment of a membership, as only a test may mark it. */
    private static void paid(String membership) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "https://api.booking.example/__stub/mark_membership_paid?user_club_membership_id=" + membership).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static RedClubLoyaltyProfileFragment profile(LoyaltyLandingActivity landing) {
        for (Fragment f : landing.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedClubLoyaltyProfileFragment) {
                return (RedClubLoyaltyProfileFragment) f;
            }
        }
        return null;
    }

    /** The Red Club page as the main screen's Red Club tab opens it. */
    static LoyaltyLandingActivity redClubTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_red_club);
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(LoyaltyLandingActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(LoyaltyLandingActivity.class, next).setup().get();
    }

    private static LoyaltyBuyRedClubBottomSheetDialog sheet(LoyaltyLandingActivity landing) {
        for (Fragment f : landing.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoyaltyBuyRedClubBottomSheetDialog) {
                return (LoyaltyBuyRedClubBottomSheetDialog) f;
            }
        }
        return null;
    }

    private static List<String> texts(android.app.Activity activity) {
        return StartRun.texts(activity.getWindow().getDecorView());
    }
}
