package com.belmelio.app.loyalty;

import android.content.Intent;
import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.outside.DeepLinksTest;
import com.belmelio.app.ui.activity.ReferAndEarnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static com.belmelio.app.account.AccountTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Refer and earn against the backend stand-in: a signed-up user's screen shows
 * the user's own referral link (GET /api/v16/user_referral), and without a logged-in user the
 * screen shows the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ReferAndEarnTest extends BackendTest {
    /**
     * Refer and earn is on at the stand-in (af_refer_earn_android_enabled): the refer-and-earn link
     * opens the referral screen, whose share button hands the user's link on to share.
     */
    @Test
    public void theReferAndEarnLinkOpensTheScreenWhoseShareButtonSharesTheLink() throws Exception {
        // A user who has opened the app before opens the link: the splash hands it to the main screen, which routes it.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().putBoolean("pref_fresh_app_install", false).commit();
        WishListTest.signUp(server, "Rudi", "rudi.refer@example.org");
        DeepLinksTest.route("staybookingapp://open/en-id/refer-and-earn");
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(ReferAndEarnActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        ReferAndEarnActivity screen = Robolectric.buildActivity(ReferAndEarnActivity.class, next).setup().get();
        TextView link = screen.findViewById(R.id.tvReferralLink);
        waitUntil(() -> link.getText().toString().contains("refer-and-earn?code=RUDI"), 20_000);
        screen.findViewById(R.id.btnReferShare).performClick();
        // The share goes to the app the server names (no screen of this app).
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share == null ? null : share.getAction());
        assertEquals(link.getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutALoggedInUserTheServersRefusalIsShown() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearUserSession();
        Robolectric.buildActivity(ReferAndEarnActivity.class).setup();
        waitUntil(() -> dialogText().contains("log in"), 20_000);
        assertTrue(dialogText(), dialogText().contains("log in"));
    }
}
