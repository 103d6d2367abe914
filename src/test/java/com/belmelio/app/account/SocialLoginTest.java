/*
 * Checks social sign-in from the onboarding screen. tapSignIn stores the payload key, builds
 * OnBoardActivity, taps a provider button and returns the intent for the provider's screen after
 * checking its class name. SignInStandIns then answers that intent with a name and email, and
 * assertLoggedIn polls until a session for that email is stored. A separate test checks that the
 * newer onboarding screen's terms link opens PrivacyActivity with the tnc extra.
 */
package com.belmelio.app.account;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.R;
import com.belmelio.app.SignInStandIns;
import com.belmelio.app.ui.activity.PrivacyActivity;
import com.belmelio.app.ui.activity.onboard.OnBoardActivity;
import com.belmelio.app.ui.onboarding.NewOnBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static com.belmelio.app.account.SettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Social login: the onboarding screen's Facebook and Google buttons hand
 * the sign-in to the provider's screen, whose answer comes from the host's stand-ins
 * (SignInStandIns); the app then logs the person in with the backend.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SocialLoginTest extends BackendTest {
    @org.junit.Before
    public void loggedOut() {
        // Only the user session is cleared, leaving the other stored preferences as they are, so
        // each sign-in starts logged out.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearUserSession();
    }

    @Test
    public void aFacebookSignInLogsTheUserIn() throws Exception {
        Intent started = tapSignIn(R.id.btnFbLogin, "com.facebook.FacebookActivity");
        SignInStandIns.signInWithFacebook(onboard, started, "Bayu", "Pratama", "bayu.fb@example.org");
        assertLoggedIn("bayu.fb@example.org");
        // A new account goes on to verify its phone number.
        waitUntil(() -> onboard.getSupportFragmentManager().findFragmentByTag("AccountChangeNumberDialogFragment") != null, 10_000);
        // The phone-number dialog is looked up by its tag once the wait above has seen it appear
        // after login.
        assertNotNull(onboard.getSupportFragmentManager().findFragmentByTag("AccountChangeNumberDialogFragment"));
    }

    @Test
    public void aGoogleSignInLogsTheUserIn() throws Exception {
        Intent started = tapSignIn(R.id.btnGoogleLogin, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        SignInStandIns.signInWithGoogle(onboard, started, "Sekar", "Ayu", "sekar.google@example.org");
        assertLoggedIn("sekar.google@example.org");
    }

    @Test
    public void theOnboardingsTermsLinkOpensTheTerms() throws Exception {
        NewOnBoardActivity onboard = Robolectric.buildActivity(NewOnBoardActivity.class).setup().get();
        tap(onboard.mBinding.getTvTerms());
        Intent started = StartRun.nextStarted(5_000);
        // The null check turns a missing start into a plain assertEquals mismatch instead of a
        // NullPointerException.
        assertEquals(PrivacyActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
        // getBooleanExtra defaults to false, so the check fails when the tnc extra is missing as
        // well as when it is false.
        assertTrue(started.getBooleanExtra("tnc", false));
    }

    /**
     * Set by tapSignIn and read by the Facebook test afterwards, so tapSignIn must run before any
     * use of it.
     */
    OnBoardActivity onboard;

    /** The onboarding screen's sign-in button opens the provider's screen; its intent. */
    Intent tapSignIn(int button, String screen) throws Exception {
        // The payload key the start's global settings hand over (CommonController.setTmpData).
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        // Built only after setTmpData, so the key is already stored when the screen sets up and
        // when its button is tapped.
        onboard = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        tap(onboard.findViewById(button));
        Intent started = StartRun.nextStarted(5_000);
        assertEquals(screen, started.getComponent().getClassName());
        return started;
    }

    static void assertLoggedIn(String email) throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Sign-in completes after the backend answers, so the session is polled for up to 20_000
        // before the assertions.
        waitUntil(prefs::isLoggedIn, 20_000);
        assertTrue("logged in", prefs.isLoggedIn());
        // Comparing the email shows the session belongs to the account just signed in.
        assertEquals(email, prefs.getLoginUser().getEmail());
    }
}
