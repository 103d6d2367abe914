package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;

import com.belmelio.app.ui.activity.CsNpsActivity;
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity;
import com.belmelio.app.ui.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The deep-link router: the app's own links open their screens, any other link the web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkRouterTest {

    /** Any other external link opens in the app's web view, with the link as its URL. */
    @Test
    public void externalLinkOpensInWebView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DeepLinkRouter.handleDeepLink(activity, Uri.parse("https://example.com/terms"), null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/terms", started.getStringExtra("other_url"));
    }

    /** An attribution (OneLink) link is left to the attribution SDK: nothing is opened. */
    @Test
    public void oneLinkIsNotOpened() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DeepLinkRouter.handleDeepLink(activity, Uri.parse("https://belmelio.onelink.me/abc"), null);

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** An app link opens its screen with the link's parameters (online check-in by booking salt). */
    @Test
    public void onlineCheckinLinkOpensCheckinWithItsSalt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DeepLinkRouter.handleDeepLink(activity,
                Uri.parse("https://m.travelapp.example/en-id/online-checkin?booking_salt=b7f3"), null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineCheckinDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("b7f3", started.getStringExtra("booking_salt"));
    }

    /** A hotel-list link with only the check-in day offset (day 3: the day after tomorrow) books one night from that day. */
    @Test
    public void checkInDayAloneSetsAOneNightStayFromThatDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BookingSessionHolder.getInstance().getBookingSessionModel().mCheckInTime = 0;

        DeepLinkRouter.handleDeepLink(activity,
                Uri.parse("https://m.travelapp.example/en-id/list-hotels?unique_slug=cit-bali&is_ci_day=3"), null);

        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_YEAR, 2);
        Calendar checkIn = Calendar.getInstance(), checkOut = Calendar.getInstance();
        checkIn.setTimeInMillis(BookingSessionHolder.getInstance().getBookingSessionModel().mCheckInTime);
        checkOut.setTimeInMillis(BookingSessionHolder.getInstance().getBookingSessionModel().mCheckOutTime);
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), checkIn.get(Calendar.DAY_OF_YEAR));
        checkIn.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(checkIn.get(Calendar.DAY_OF_YEAR), checkOut.get(Calendar.DAY_OF_YEAR));
    }

    /** The support-ticket survey (cs-nps) is not taken for the stay survey (nps), which the router checks after it. */
    @Test
    public void csNpsLinkOpensTicketSurvey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DeepLinkRouter.handleDeepLink(activity,
                Uri.parse("staybookingapp://open/en-id/cs-nps?ticket_id=42"), null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CsNpsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("ticket-id"));
    }
}
