/*
 * Checks that each in-app web page is opened with the right URL and that the test server really
 * serves a readable page there. Some tests start from the screen a user acts on and capture the
 * intent it starts. Others route a deep link or build the web screen straight from an intent. The
 * web screen's shadow WebView then reports the last URL it was asked to load, and served() fetches
 * that URL over HTTP so the page heading can be checked. Other tests feed the screen's
 * WebViewClient a URL by hand to see whether it leaves the app, loads in place, or finishes with a
 * result. request and firstPage are shared helpers.
 */
package com.belmelio.app.media;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.mybookings.MyBookingsTest;
import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.NewRateBookingActivity;
import com.belmelio.app.ui.activity.PrivacyActivity;
import com.belmelio.app.ui.activity.SurveySparrowWebViewActivity;
import com.belmelio.app.ui.activity.help.HelpWebview;
import com.belmelio.app.ui.fragment.TravelStoriesFragment;
import com.belmelio.app.ui.fragment.TravelStoriesPagerFragment;
import com.belmelio.app.ui.activity.onboard.OnBoardActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.DeepLinkRouter;
import unnamed.DbHelper;
import unnamed.TravelStoriesBlogWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web views, each opened by its caller: the home travel story's read-more
 * opens its blog page, onboarding's privacy and terms links open those pages, a stay scored low
 * opens its review's survey, whose back button leaves it. Robolectric's WebView loads nothing: the
 * URL it was given is checked, and that the backend stand-in serves the page the user would read
 * there.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WebViewsTest extends BackendTest {
    /**
     * The account is signed up and booked before MainActivity opens. The stories fragment is put
     * into content_frame with commitNow, which runs the transaction at once so the wait below can
     * see its pager.
     */
    @Test
    public void travelStoryReadMoreOpensItsBlogPage() throws Exception {
        MyBookingsTest.signUpAndBook("laras.stories@example.org", "81234567831");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        TravelStoriesFragment stories = new TravelStoriesFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, stories).commitNow();
        // The pager or its adapter may still be null right after the commit, so both are waited
        // for before firstPage looks for child pages.
        waitFor(() -> stories.storiesPager != null && stories.storiesPager.getAdapter() != null);
        TravelStoriesPagerFragment first = (TravelStoriesPagerFragment) firstPage(stories);
        first.requireView().findViewById(R.id.action_button).performClick();

        // The blog screen's intent is read from the main activity's shadow, then replayed into a
        // real build of that screen.
        Intent blog = shadowOf(main).getNextStartedActivity();
        TravelStoriesBlogWebViewActivity page = Robolectric.buildActivity(TravelStoriesBlogWebViewActivity.class, blog).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The blog screen must load the story model's blog URL unchanged.
        assertEquals(first.getBlogModel().getBlogUrl(), url);
        // The first served() call is the failure message, so a mismatch prints the fetched page.
        // The heading must carry the story's title.
        assertTrue(served(url), served(url).contains("<h1>" + first.getBlogModel().getTitle() + "</h1>"));
    }

    @Test
    public void onboardingPrivacyAndTermsOpenTheirPages() throws Exception {
        // A first launch, from the launcher through language and nationality to onboarding.
        Activity onboarding = StartRun.firstLaunch();
        Application app = RuntimeEnvironment.getApplication();
        // Guards the precondition that firstLaunch ends on onboarding, where both link views are
        // looked up.
        assertEquals(OnBoardActivity.class, onboarding.getClass());
        // Each link starts PrivacyActivity. The URL it loads must equal the label DbHelper returns
        // for lbl_belmelio_privacypolicy, and later for lbl_belmelio_tnc.
        onboarding.findViewById(R.id.tvTAndCPPTxt).performClick();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                shadowOf(onboarding).getNextStartedActivity()).setup().get();
        String privacyUrl = shadowOf(privacy.webView).getLastLoadedUrl();
        assertEquals(DbHelper.getInstance(privacy).getLabel("lbl_belmelio_privacypolicy"), privacyUrl);
        assertTrue(served(privacyUrl), served(privacyUrl).contains("<h1>Privacy policy</h1>"));

        onboarding.findViewById(R.id.tvTAndCTxt).performClick();
        PrivacyActivity terms = Robolectric.buildActivity(PrivacyActivity.class,
                shadowOf(onboarding).getNextStartedActivity()).setup().get();
        String termsUrl = shadowOf(terms.webView).getLastLoadedUrl();
        assertEquals(DbHelper.getInstance(terms).getLabel("lbl_belmelio_tnc"), termsUrl);
        assertTrue(served(termsUrl), served(termsUrl).contains("<h1>Terms and conditions</h1>"));

        // Offline, the link shows the no-internet message instead of the page.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the link take its offline path. The toast may show after the
        // click returns, hence the wait, and the null next-started activity proves no page was
        // opened.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        onboarding.findViewById(R.id.tvTAndCPPTxt).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(DbHelper.getInstance(app).getLabel("no_internet"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(onboarding).getNextStartedActivity());
    }

    @Test
    public void aLowScoredStayOpensItsSurveyAndBackLeavesIt() throws Exception {
        String bookingId = MyBookingsTest.signUpAndBook("wulan.survey@example.org", "81234567834");
        // Moving the stay to two days ago puts it in the past; assertTrue fails the test if the
        // server did not move it.
        assertTrue(server.moveStay(bookingId, LocalDate.now().minusDays(2)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        // Clearing pending activities makes nextStarted return the rate screen that the
        // rate-booking deep link opens for the booking_id in its query.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DeepLinkRouter.handleDeepLink(main, Uri.parse("staybookingapp://open/en-id/rate-booking?booking_id=" + bookingId), null);
        NewRateBookingActivity rate = Robolectric.buildActivity(NewRateBookingActivity.class, StartRun.nextStarted(5_000)).setup().get();
        // Score buttons are found by their integer tag, and the one tagged 2 only exists once the
        // scale is filled, so the click waits for it.
        waitFor(() -> rate.findViewById(R.id.ll_rate_scale).findViewWithTag(2) != null);
        // A score of 2: the review's answer carries its survey link, which the survey screen loads.
        rate.findViewById(R.id.ll_rate_scale).findViewWithTag(2).performClick();
        rate.findViewById(R.id.btn_rate_submit).performClick();
        // Submitting has to go through the server before the survey screen starts, hence the
        // longer 20-second wait.
        Intent opened = StartRun.nextStarted(20_000);
        assertEquals(SurveySparrowWebViewActivity.class.getName(), opened.getComponent().getClassName());
        SurveySparrowWebViewActivity survey = Robolectric.buildActivity(SurveySparrowWebViewActivity.class, opened).setup().get();
        String url = shadowOf((WebView) survey.findViewById(R.id.webView)).getLastLoadedUrl();
        // The survey screen must load the survey_sparrow_link extra unchanged.
        assertEquals(opened.getStringExtra("survey_sparrow_link"), url);
        assertTrue(served(url), served(url).contains("<h1>How was your stay?</h1>"));
        // The toolbar back button must finish the survey screen.
        survey.findViewById(R.id.btn_tool_bar_back).performClick();
        assertTrue(survey.isFinishing());
    }

    @Test
    public void encryptedWebLinkOpensTheIncompleteBooking() throws Exception {
        // The reference returned here is sent as the link's salt and must come back as the booking
        // the summary shows.
        String booking = MyBookingsTest.signUpAndBook("tari.incomplete@example.org", "81234567832", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        shadowOf(main).clearNextStartedActivities();
        // The web link is routed with the source deeplink. The wait uses peekNextStartedActivity,
        // which leaves the queue untouched, and only succeeds once the summary screen is next.
        DeepLinkRouter.handleDeepLink(main, Uri.parse("https://www.travelapp.example/incomplete-booking?salt=" + booking), "deeplink");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && BookingSummaryActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        // The summary gets the booking in extra_hotel_data; its mBooking.mRefNo must be the
        // booking the link named.
        HotelAvailabilityModel shown = (HotelAvailabilityModel) shadowOf(main).getNextStartedActivity().getSerializableExtra("extra_hotel_data");
        assertEquals(booking, shown.mBooking.mRefNo);
    }

    @Test
    public void socialLinksLeaveTheAppOtherLinksLoadInPlace() {
        // As DeepLinkRouter opens any other external link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                .putExtra("other_url", "https://m.travelapp.example/en-id/press-release");
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // The page's WebViewClient is called directly, since the shadow WebView never navigates by
        // itself.
        WebViewClient client = shadowOf(page.webView).getWebViewClient();

        // True means the client handled the link itself: for the social link it must start an
        // ACTION_VIEW intent whose data is the link.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, request("https://www.instagram.com/belmelio")));
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.instagram.com/belmelio", outside.getDataString());

        // A link on the app's own site is also handled, but by loading it into the same WebView,
        // and no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, request("https://m.travelapp.example/en-id/about-belmelio")));
        assertEquals("https://m.travelapp.example/en-id/about-belmelio", shadowOf(page.webView).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void walletPageRedirectClosesTheWebViewWithTheRedirect() {
        // As the pay-now screen's wallet linking opens the wallet's page (WalletLinkResultHandler).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpWebview.class)
                .putExtra("helpUrl", "https://m.travelapp.example/wallet/link?wallet=ovo");
        HelpWebview page = Robolectric.buildActivity(HelpWebview.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The helpUrl extra must be loaded unchanged.
        assertEquals("https://m.travelapp.example/wallet/link?wallet=ovo", shadowOf(web).getLastLoadedUrl());

        String redirect = "https://m.travelapp.example/wallet/return?action=tokenization&token=tk-1";
        // onPageStarted is called by hand with the wallet's return URL. The screen must then
        // finish with RESULT_OK and return that URL as the result intent's data.
        shadowOf(web).getWebViewClient().onPageStarted(web, redirect, null);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(redirect, shadowOf(page).getResultIntent().getDataString());
    }

    /**
     * WebResourceRequest is an interface, so an anonymous one is built. Only getUrl depends on the
     * argument; every request is a main-frame GET with a gesture, no redirect and no headers.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    /**
     * Pages are child fragments of the stories fragment, matched by getIndex() == 1. The wait
     * makes sure one exists, so the second search's get() cannot meet an empty Optional.
     */
    static Fragment firstPage(TravelStoriesFragment stories) throws InterruptedException {
        waitFor(() -> stories.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TravelStoriesPagerFragment && ((TravelStoriesPagerFragment) f).getIndex() == 1));
        return stories.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TravelStoriesPagerFragment && ((TravelStoriesPagerFragment) f).getIndex() == 1)
                .findFirst().get();
    }

    /** The page the backend stand-in serves at url. */
    static String served(String url) throws Exception {
        // Reads the whole response body as UTF-8 through URL.openStream, so the server must answer
        // at the URL's host; any I/O error propagates and fails the test.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
