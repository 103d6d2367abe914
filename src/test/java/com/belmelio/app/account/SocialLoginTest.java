package com.belmelio.app.account;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.PrivacyActivity;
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
 * Social login (issue 5, job 7) up to the app's call into the served SDK: the onboarding screen's
 * Facebook button hands the login to Facebook's own screen. (Google's button starts nothing in
 * this build: its client needs the hidden OAuth client id, which comes out empty.)
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SocialLoginTest extends BackendTest {
    @org.junit.Before
    public void loggedOut() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearUserSession();
    }

    @Test
    public void theFacebookButtonHandsTheLoginToFacebook() throws Exception {
        NewOnBoardActivity onboard = Robolectric.buildActivity(NewOnBoardActivity.class).setup().get();
        tap(onboard.mBinding.getIvFacebook());
        Intent started = StartRun.nextStarted(5_000);
        assertNotNull("Facebook's login screen opens", started);
        assertEquals("com.facebook.FacebookActivity", started.getComponent().getClassName());
        assertNotNull("with the app's login request", started.getBundleExtra("com.facebook.LoginFragment:Request"));
    }

    @Test
    public void theOnboardingsTermsLinkOpensTheTerms() throws Exception {
        NewOnBoardActivity onboard = Robolectric.buildActivity(NewOnBoardActivity.class).setup().get();
        tap(onboard.mBinding.getTvTerms());
        Intent started = StartRun.nextStarted(5_000);
        assertEquals(PrivacyActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("tnc", false));
    }
}
