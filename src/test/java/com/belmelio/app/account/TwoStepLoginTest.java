/*
 * Exercises two-step login against the test backend. The first test verifies a phone through the
 * OTP screen, turns two-step on in the profile with turnOnTwoStep, logs out and logs in again,
 * which opens MultiFactorAuthenticationActivity instead of logging in. A wrong code is refused in
 * a dialog; the right one finishes that screen with RESULT_OK and a stored session, and the login
 * screen, handed that result, starts MainActivity. The second test shows the profile's switch
 * refused with a toast when no phone is verified. Texted codes are read back from the server with
 * lastCodeFor.
 */
package com.belmelio.app.account;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.loyalty.WishListTest;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.login.LoginActivity;
import com.belmelio.app.ui.activity.login.MultiFactorAuthenticationActivity;
import com.belmelio.app.ui.profile.ProfileActivity;
import com.belmelio.app.ui.widget.RTextInputLayout;
import com.belmelio.app.ui.onboarding.VerifyOtpActivity;
import com.belmelio.app.ui.dialog.MultiFactorAuthenticationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

import static com.belmelio.app.account.SettingsTest.tap;
import static com.belmelio.app.account.VerificationTest.askForCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two-step login: a user with a verified phone turns it on in the profile, and
 * the next login asks for the code texted to that phone; without a verified phone the profile's
 * switch gets the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TwoStepLoginTest extends BackendTest {
    @org.junit.Before
    public void clearPreferences() {
        // Wipes the shared preferences before each test so no earlier session or setting is
        // present.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    @Test
    public void aLoginWithTwoStepVerificationAsksForTheTextedCode() throws Exception {
        com.belmelio.app.home.HomeTest.freshStart();
        // Starts queued by freshStart are dropped, so the later nextStarted calls only see starts
        // from this test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WishListTest.signUp(server, "Maya", "maya.mfa@example.org");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Two-step login needs a verified phone; the profile's switch turns it on.
        Intent otpIntent = askForCode("81234567813");
        VerifyOtpActivity otp = Robolectric.buildActivity(VerifyOtpActivity.class, otpIntent).setup().get();
        // Typing the code read back from the server verifies the phone, which the two-step switch
        // needs.
        otp.mBinding.otpView.setOtp(server.lastCodeFor("6281234567813"));
        tap(otp.mBinding.btnVerify);
        // Any start here only marks that verification has finished; its target is not checked.
        assertNotNull(StartRun.nextStarted(20_000));
        turnOnTwoStep(Robolectric.buildActivity(ProfileActivity.class).setup().get());
        // The switch's change reaches the stored user only after the server answers, so the test
        // waits for it.
        waitUntil(() -> prefs.getLoginUser().isMultiFactorEnabled(), 20_000);
        assertTrue("two-step login on", prefs.getLoginUser().isMultiFactorEnabled());
        // Logging out locally makes the next login a fresh one that has to pass the second step.
        prefs.clearUserSession();

        // The controller is kept because the login screen is later paused, stopped, restarted and
        // resumed by hand.
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginScreen.get();
        ((RTextInputLayout) login.findViewById(R.id.mTilEmail)).getEditText().setText("maya.mfa@example.org");
        ((RTextInputLayout) login.findViewById(R.id.mTilPassword)).getEditText().setText("Secret#123");
        login.findViewById(R.id.mBtnLogin).performClick();
        Intent second = StartRun.nextStarted(20_000);
        assertNotNull("the code screen opens", second);
        assertEquals(MultiFactorAuthenticationActivity.class.getName(), second.getComponent().getClassName());
        // The password has been accepted, but no session may exist until the code is entered.
        assertFalse("not logged in before the code", prefs.isLoggedIn());
        // Sends the login screen to the background, as it would be behind the code screen.
        loginScreen.pause().stop();

        MultiFactorAuthenticationActivity mfa = Robolectric.buildActivity(MultiFactorAuthenticationActivity.class, second).setup().get();
        String code = server.lastCodeFor("6281234567813");
        // A wrong code is made by picking 2222 when the real code is 1111 and 1111 otherwise, so
        // it always differs from the code sent.
        mfa.otpView.setOtp(code.equals("1111") ? "2222" : "1111");
        tap(mfa.continueButton);
        // The refusal appears in a dialog, whose text is read through AccountTest.dialogText.
        waitUntil(() -> AccountTest.dialogText().contains("The code you entered is incorrect."), 20_000);
        assertTrue(AccountTest.dialogText(), AccountTest.dialogText().contains("The code you entered is incorrect."));

        mfa.otpView.setOtp(code);
        tap(mfa.continueButton);
        waitUntil(mfa::isFinishing, 20_000);
        // The session is already stored when the code screen closes with RESULT_OK, before the
        // login screen sees the result.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(mfa).getResultCode());
        assertTrue("logged in", prefs.isLoggedIn());
        assertEquals("maya.mfa@example.org", prefs.getLoginUser().getEmail());
        // The login screen comes back to the front with the code screen's result, as Android brings it back.
        loginScreen.restart();
        // Restart, then the result, then resume, in the order Android brings an activity back,
        // delivering its result before onResume.
        shadowOf(login).receiveResult(second, shadowOf(mfa).getResultCode(), shadowOf(mfa).getResultIntent());
        loginScreen.resume();
        Intent next = StartRun.nextStarted(20_000);
        assertNotNull("a screen follows the login", next);
        assertEquals(com.belmelio.app.ui.activity.MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void twoStepLoginNeedsAVerifiedPhone() throws Exception {
        // This user never verifies a phone, so the server refuses the switch.
        WishListTest.signUp(server, "Rani", "rani.mfa@example.org");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        turnOnTwoStep(Robolectric.buildActivity(ProfileActivity.class).setup().get());
        String refused = "Verify your phone number before you turn on two-step verification.";
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 20_000);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The stored user keeps two-step off after the refusal.
        assertFalse(prefs.getLoginUser().isMultiFactorEnabled());
    }

    /** The profile's two-step switch, tapped on and confirmed in the dialog it opens. */
    static void turnOnTwoStep(ProfileActivity profile) throws Exception {
        // The switch is found in the profile row keyed mfa_enabled through
        // VerificationTest.profileRow.
        tap(VerificationTest.profileRow(profile, "mfa_enabled").findViewById(R.id.switchBtn));
        // The dialog opens after the tap, so it is polled for by its tag before being read.
        waitUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("MultiFactorAuthenticationDialog") != null, 5_000);
        MultiFactorAuthenticationDialog dialog = (MultiFactorAuthenticationDialog)
                profile.getSupportFragmentManager().findFragmentByTag("MultiFactorAuthenticationDialog");
        // The question stands right above its answers.
        java.util.List<String> shown = StartRun.texts(dialog.getView());
        // The confirmation text must sit right before the toggle button's text in the dialog's
        // text order: at index 2, the button must be at 3; a failure prints every shown text.
        assertEquals(shown.toString(), shown.indexOf(((android.widget.TextView) dialog.getView().findViewById(R.id.confirmationText)).getText().toString()) + 1,
                shown.indexOf(((android.widget.TextView) dialog.getView().findViewById(R.id.toggleButton)).getText().toString()));
        // Tapping the dialog's toggle button confirms turning two-step on.
        tap(dialog.getView().findViewById(R.id.toggleButton));
    }
}
