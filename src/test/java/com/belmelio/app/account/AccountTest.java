package com.belmelio.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.FieldItem;
import com.belmelio.app.ui.activity.login.ChangePasswordActivity;
import com.belmelio.app.ui.activity.login.ForgotActivity;
import com.belmelio.app.ui.activity.login.LoginActivity;
import com.belmelio.app.ui.activity.login.OtpConfirmationActivity;
import com.belmelio.app.ui.activity.login.RegisterActivity;
import com.belmelio.app.ui.profile.ProfileActivity;
import com.belmelio.app.ui.widget.OtpView;
import com.belmelio.app.ui.widget.RTextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.FieldListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs against the backend stand-in: sign up then log in, the server's message for a
 * wrong password, the forgot-password code (wrong, then right), and the profile edit.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountTest extends BackendTest {
    /**
     * One password serves every sign-up, so signUpThenLogIn can log in with it; only the
     * wrong-password test sends another.
     */
    private static final String PASSWORD = "Secret#123";

    @Test
    public void signUpThenLogIn() throws Exception {
        signUp("Ayu", "Lestari", "ayu.signup@example.org", "81234567801");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Logs out the user that the sign-up logged in, so isLoggedIn below can only become true
        // through the login screen.
        prefs.clearUserSession();

        logIn("ayu.signup@example.org", PASSWORD);
        // The login answers asynchronously; this polls for up to 20 s until both the flag and the
        // stored user are set.
        waitUntil(() -> prefs.isLoggedIn() && prefs.getLoginUser() != null, 20_000);
        assertTrue(prefs.isLoggedIn());
        assertEquals("ayu.signup@example.org", prefs.getLoginUser().getEmail());
        assertEquals("Ayu", prefs.getLoginUser().getFirstName());
    }

    /**
     * A new user's login (no nationality yet) is stored from sign-up on: with the cached user
     * dropped, as a restart or the deal page's widget (clearCachedValues) drops it, the stored one is read.
     */
    @Test
    public void aNewUsersLoginIsStoredFromSignUpOn() throws Exception {
        signUp("Dewi", "Anggraini", "dewi.kept@example.org", "81234567868");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Only the in-memory user is dropped here, so the e-mail read below must come from the
        // stored login.
        prefs.clearCachedValues();
        assertTrue("still logged in", prefs.isLoggedIn());
        assertEquals("dewi.kept@example.org", prefs.getLoginUser().getEmail());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        signUp("Budi", "Santoso", "budi.wrong@example.org", "81234567802");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.clearUserSession();

        logIn("budi.wrong@example.org", "Wrong#12345");
        // Until the server's answer arrives, the latest dialog may be none or another one, so the
        // text is polled before it is asserted.
        waitUntil(() -> dialogText().contains("Incorrect email or password."), 20_000);
        assertTrue(dialogText(), dialogText().contains("Incorrect email or password."));
        assertTrue(!prefs.isLoggedIn());
    }

    @Test
    public void theForgotPasswordCodeIsCheckedByTheServer() throws Exception {
        signUp("Citra", "Dewi", "citra.reset@example.org", "81234567803");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearUserSession();

        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        type(forgot, R.id.mTilEmail, "citra.reset@example.org");
        forgot.findViewById(R.id.mBtnSend).performClick();
        // Returns null if no activity starts within 20 s; the assertion below then fails with its
        // message.
        Intent otpIntent = StartRun.nextStarted(20_000);
        assertNotNull("the code screen opens", otpIntent);
        assertEquals(OtpConfirmationActivity.class.getName(), otpIntent.getComponent().getClassName());
        // The reset code is texted to the account's phone (with the dialling code the register
        // screen put before it).
        String code = server.lastCodeFor("6281234567803");
        // The outbox is keyed by the number the code went to: first with the dialling code 62
        // before the phone, then the bare phone as typed.
        if (code == null) {
            code = server.lastCodeFor("81234567803");
        }
        assertNotNull(code);

        OtpConfirmationActivity otp = Robolectric.buildActivity(OtpConfirmationActivity.class, otpIntent).setup().get();
        OtpView otpView = otp.findViewById(R.id.mOtpView);
        // A code that never matches the real one: "1111", or "2222" when the real code is "1111".
        otpView.setOtp(code.equals("1111") ? "2222" : "1111");
        otp.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> dialogText().contains("The code you entered is incorrect."), 20_000);
        assertTrue(dialogText(), dialogText().contains("The code you entered is incorrect."));

        // The same code screen is used again after the error; only the right code should open the
        // new-password screen.
        otpView.setOtp(code);
        otp.findViewById(R.id.btnSubmit).performClick();
        Intent change = StartRun.nextStarted(20_000);
        assertNotNull("the new-password screen opens", change);
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        // A missing extra makes getStringExtra return null, and the test then fails with a
        // NullPointerException instead of an assertion message.
        assertTrue(change.getStringExtra("key_reset_access_token").length() > 0);
    }

    @Test
    public void aProfileEditIsSavedAndShownAgain() throws Exception {
        signUp("Dian", "Pratama", "dian.profile@example.org", "81234567804");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        waitUntil(prefs::isLoggedIn, 20_000);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The fields adapter stays null until the profile has loaded.
        waitUntil(() -> profile.profileVm.getFieldsAdapter().getValue() != null, 20_000);
        FieldListAdapter adapter = profile.profileVm.getFieldsAdapter().getValue();
        assertNotNull("the profile fields are shown", adapter);
        // value returns null when no field has the key, so a missing row fails as a mismatch
        // rather than a crash.
        assertEquals("Dian Pratama", value(adapter.getFieldList(), "name"));
        // Its completion figure is the More card's.
        assertEquals(prefs.getLoginUser().getProfileCompletionScore(), profile.profileVm.getPercent().getValue(), 0);

        profile.saveField("occupation", "Teacher");
        profile.saveProfile();
        // The edit counts as saved only once the stored login user carries the new occupation.
        waitUntil(() -> "Teacher".equals(prefs.getLoginUser().getOccupation()), 20_000);
        assertEquals("Teacher", prefs.getLoginUser().getOccupation());

        profile.refreshProfile();
        // The reload is done when the LiveData holds a different adapter object, compared by
        // identity with the one read before.
        waitUntil(() -> profile.profileVm.getFieldsAdapter().getValue() != adapter, 20_000);
        assertEquals("Teacher", value(profile.profileVm.getFieldsAdapter().getValue().getFieldList(), "occupation"));
    }

    /** A name row that showed an error loses the error's red text once its item has none. */
    @Test
    public void aRowRedrawnWithoutItsErrorLooksValid() {
        // A plain AppCompatActivity gives the row a themed context for inflation and colour
        // lookups without any app screen.
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FieldItem item = new FieldItem("name", "Name", "name_type", "Dian", "", "", 0.0, false, 1, null, false, true, false);
        ArrayList<FieldItem> fields = new ArrayList<>(List.of(item));
        FieldListAdapter adapter = new FieldListAdapter(new com.belmelio.app.bl.framework.vm.ProfileSharedVm(
                AppPreferences.getInstance(activity), new com.belmelio.app.model.BookingSessionModel(), null), fields);
        // A FrameLayout parent lets the row inflate with layout params; view type 0 is the only
        // type used here.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        item.setShowErrorView(false);
        // Binding the same holder a second time is what RecyclerView does when it recycles a row:
        // this bind must undo what the first one set.
        adapter.onBindViewHolder(holder, 0);
        TextView nameEt = holder.itemView.findViewById(R.id.nameEt);
        assertTrue(nameEt.getCurrentTextColor() != activity.getColor(R.color.colorError));
    }

    // ---- steps

    /** Signs up through the register screen and waits for the access token. */
    private static void signUp(String first, String last, String email, String phone) throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Starts logged out, so the register screen runs as for a new user and isLoggedIn below
        // proves that the sign-up itself logged in.
        prefs.clearUserSession();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Returns once the user is logged in and clears the queue of started activities, so later
        // nextStarted calls see only new screens.
        StartRun.signUp(register, first, last, email, phone, PASSWORD);
        assertTrue("signed up and logged in", prefs.isLoggedIn());
        // The register screen goes on to the phone's verification once the loyalty answer is in;
        // the next screens' dialogs come after its sheet.
        waitUntil(() -> register.getSupportFragmentManager().findFragmentByTag("AccountChangeNumberDialogFragment") != null, 20_000);
        // Repeats the wait's condition so that a timeout fails here with a plain assertion.
        assertNotNull(register.getSupportFragmentManager().findFragmentByTag("AccountChangeNumberDialogFragment"));
    }

    private static void logIn(String email, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mTilEmail, email);
        type(login, R.id.mTilPassword, password);
        login.findViewById(R.id.mBtnLogin).performClick();
    }

    /**
     * The id must name an RTextInputLayout; any other view type makes the assignment throw
     * ClassCastException.
     */
    private static void type(Activity activity, int layoutId, String text) {
        RTextInputLayout layout = activity.findViewById(layoutId);
        layout.getEditText().setText(text);
    }

    private static String value(List<FieldItem> fields, String key) {
        for (FieldItem f : fields) {
            if (key.equals(f.getBackendKey())) {
                return f.getValue();
            }
        }
        return null;
    }

    // ---- reading the screen

    /** The texts of the dialog shown last, joined; "" without one. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog shown yet, or one without a window, the text is empty, so contains checks
        // stay false while polling.
        if (dialog == null || dialog.getWindow() == null) {
            return "";
        }
        return String.join("\n", texts(dialog.getWindow().getDecorView()));
    }

    /**
     * Unlike StartRun.texts, this keeps hidden views and empty or untrimmed texts, so a dialog's
     * message is found whatever its visibility.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
