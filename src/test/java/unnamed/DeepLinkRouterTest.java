package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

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
