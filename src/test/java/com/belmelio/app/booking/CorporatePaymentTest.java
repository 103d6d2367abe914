/*
 * Tests registering a business profile from the More tab, and supplies the openRegister and submit
 * helpers that the corporate billing test reuses. openRegister calls startApp first, because the
 * More tab's label text is loaded by the splash. It then signs a new user up, opens More and
 * follows its register link. submit types a client id, presses submit and pauses, and error reads
 * back the message under the field. A valid id ends on the success screen with the form finishing,
 * while a bad one keeps the form open with its message.
 */
package com.belmelio.app.booking;

import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.rfb.view.CustomTextInputLayout;
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity;
import com.belmelio.app.rfb.view.activity.RFBSuccessActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.fragment.MoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.DbHelper;

import static com.belmelio.app.booking.BookingSummaryTest.await;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Business profile: a logged-in user without one registers it from the More tab
 * with the company's client id; the request goes to the company admin and the app says so. A
 * missing, short or unknown client id gets the app's (or the server's) message under the field.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CorporatePaymentTest extends BackendTest {

    /**
     * Clearing the shared preferences gives each test a fresh, logged-out start, which
     * openRegister needs because it signs up a new account every time.
     */
    @Before
    public void clearPreferences() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    @Test
    public void aBusinessProfileRegisteredFromMoreIsSentForApproval() throws Exception {
        RFBProfileRegisterActivity register = openRegister("ayu.business@example.org");

        // BLCORP0001 has exactly 10 characters, the smallest length the form's own message allows.
        submit(register, "BLCORP0001");

        started(RFBSuccessActivity.class);
        // The registration screen finishes itself once the request is accepted, leaving the
        // success screen in its place.
        assertTrue(register.isFinishing());
    }

    @Test
    public void aMissingShortOrUnknownClientIdGetsItsMessage() throws Exception {
        RFBProfileRegisterActivity register = openRegister("ayu.unknown@example.org");

        // The first two ids fail on the device before any request: an empty field, then the
        // six-character BLCORP, which is under 10. Their messages are therefore already set after
        // the pause in submit.
        submit(register, "");
        assertEquals("Please enter your client ID.", error(register));
        submit(register, "BLCORP");
        assertEquals("The client ID has at least 10 characters.", error(register));
        // NOSUCHCOMPANY has 13 characters and passes the local checks, so it goes to the server.
        // The server's reply arrives asynchronously, hence the wait of up to 20 seconds.
        submit(register, "NOSUCHCOMPANY");
        await(() -> "Company not found".equals(error(register)), 20_000);
        assertEquals("Company not found", error(register));
        // Each rejected id leaves the form open for the user to correct.
        assertTrue(!register.isFinishing());
    }

    /** A new user's More tab offers "Register business", which opens the registration. */
    static RFBProfileRegisterActivity openRegister(String email) throws Exception {
        startApp();
        WishListTest.signUp(server, "Ayu", email);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_help);
        MoreFragment more = Robolectric.buildActivity(MoreFragment.class, started(MoreFragment.class)).setup().get();
        // The link is expected to be visible for a new user who has no business profile yet.
        assertTrue(more.registerBusinessTv.isShown());
        assertEquals("Register business", more.registerBusinessTv.getText().toString());
        more.registerBusinessTv.performClick();
        return Robolectric.buildActivity(RFBProfileRegisterActivity.class, started(RFBProfileRegisterActivity.class)).setup().get();
    }

    /** The app's start (the splash), which loads the labels; the screen it goes on to is left unopened. */
    public static void startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The wait ends once the lookup for this key gives back text other than the key itself,
        // which happens after the splash has stored the labels.
        waitFor(() -> !"rfb_register_business".equals(DbHelper.getInstance(app).getLabel("rfb_register_business")));
        // Waiting for the splash's own next launch and then clearing the queue means that later
        // started(...) calls see only activities the test itself triggers.
        StartRun.nextStarted(10_000);
        shadowOf(app).clearNextStartedActivities();
    }

    static void submit(RFBProfileRegisterActivity register, String clientId) throws Exception {
        ((EditText) register.findViewById(R.id.edClientId)).setText(clientId);
        register.findViewById(R.id.tvSubmit).performClick();
        // A condition that is never true turns await into a short pause, giving the click's checks
        // time to set an error or start the next screen before the caller looks.
        await(() -> false, 200);
    }

    private static String error(RFBProfileRegisterActivity register) {
        CharSequence error = ((CustomTextInputLayout) register.findViewById(R.id.tilClientId)).getError();
        // Mapping a null error to null, instead of calling toString on it, lets assertions compare
        // against an absent message without a NullPointerException.
        return error == null ? null : error.toString();
    }
}
