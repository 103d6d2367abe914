/*
 * Drives the logged-in password change end to end against the test backend. Each test signs a user
 * up, reaches the change-password screen through the More screen, fills its three fields with fill
 * and taps confirm. The success path expects a start of LoginActivity with the session gone, then
 * logs in with the new password. The refused path checks the screen's own error for a weak
 * password first, then the server's toast for a wrong current password, with the session kept.
 */
package com.belmelio.app.account;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.login.ChangePasswordActivity;
import com.belmelio.app.ui.activity.login.LoginActivity;
import com.belmelio.app.ui.fragment.MoreFragment;
import com.belmelio.app.ui.widget.RTextInputLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.DbHelper;

import static com.belmelio.app.account.SettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The logged-in password change from the More screen: the new password is sent
 * with the current one, the session ends and the new password logs in; a wrong current password
 * gets the server's message and a weak new one the screen's own.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PasswordTest extends BackendTest {
    @org.junit.Before
    public void clearPreferences() {
        // Wipes everything the shared AppPreferences instance holds before each test, so a session
        // or setting from an earlier test can't carry over into signUp or the isLoggedIn checks.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    @Test
    public void theChangedPasswordEndsTheSessionAndLogsIn() throws Exception {
        WishListTest.signUp(server, "Tari", "tari.password@example.org");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        ChangePasswordActivity change = openChangePassword();

        // Secret#123 is the password the other tests log in with after WishListTest.signUp; the
        // new password and its confirmation match, so only the current password and the password
        // rules can refuse the change.
        fill(change, "Secret#123", "Better#4567", "Better#4567");
        tap(change.findViewById(R.id.btn_confirm));
        // A successful change shows up as a start of LoginActivity, which the test waits for with
        // a 20_000 limit.
        Intent login = StartRun.nextStarted(20_000);
        assertNotNull("signed out to the login screen", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(prefs.isLoggedIn());

        // The login screen is built from the very intent the app started, so it gets the same
        // extras as in the app.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((RTextInputLayout) again.findViewById(R.id.mTilEmail)).getEditText().setText("tari.password@example.org");
        ((RTextInputLayout) again.findViewById(R.id.mTilPassword)).getEditText().setText("Better#4567");
        again.findViewById(R.id.mBtnLogin).performClick();
        // Login finishes only after the backend answers, so the test polls isLoggedIn instead of
        // checking right after the click.
        waitUntil(prefs::isLoggedIn, 20_000);
        assertTrue("the new password logs in", prefs.isLoggedIn());
    }

    @Test
    public void aWrongCurrentOrAWeakNewPasswordIsRefused() throws Exception {
        WishListTest.signUp(server, "Yuni", "yuni.password@example.org");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        ChangePasswordActivity change = openChangePassword();

        fill(change, "Secret#123", "weakpassword", "weakpassword");
        tap(change.findViewById(R.id.btn_confirm));
        // The expected text is the us_password_invalid label, so the check follows whatever the
        // label table holds; it is read right after the tap, with no wait.
        assertEquals(DbHelper.getInstance(change).getLabel("us_password_invalid"),
                String.valueOf(((TextInputLayout) change.findViewById(R.id.input_layout_password)).getError()));

        // fill overwrites all three fields, so the weak password from the step before does not
        // linger on the reused screen.
        fill(change, "Wrong#1234", "Better#4567", "Better#4567");
        tap(change.findViewById(R.id.btn_confirm));
        // The wrong-current-password message comes as a toast once the server answers, so the test
        // waits for that exact text.
        waitUntil(() -> "Your current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()), 20_000);
        assertEquals("Your current password is incorrect.", ShadowToast.getTextOfLatestToast());
        // Unlike a successful change, a refused one must leave the user logged in.
        assertTrue("still logged in", prefs.isLoggedIn());
    }

    /** The More screen's change-password row. */
    static ChangePasswordActivity openChangePassword() throws Exception {
        MoreFragment more = SettingsTest.openMore();
        tap(more.findViewById(R.id.txt_change_password));
        // Under Robolectric the tap only records the intent; the next line builds the screen from
        // it by hand.
        Intent intent = StartRun.nextStarted(10_000);
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    static void fill(ChangePasswordActivity change, String current, String password, String confirm) {
        ((TextInputLayout) change.findViewById(R.id.input_layout_old_password)).getEditText().setText(current);
        ((TextInputLayout) change.findViewById(R.id.input_layout_password)).getEditText().setText(password);
        ((TextInputLayout) change.findViewById(R.id.input_layout_conf_password)).getEditText().setText(confirm);
    }
}
