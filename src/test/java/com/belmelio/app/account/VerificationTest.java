/*
 * Drives the app's phone and e-mail verification screens under Robolectric against the backend
 * test server. Each test builds activities from intents, types and taps through them, reads the
 * code the server issued with server.lastCodeFor, and checks the stored login user, the next
 * started intent or the shown message. StartRun.nextStarted hands over the intent a screen starts,
 * waiting up to the given milliseconds; the tests expect null when nothing starts. askForCode
 * takes the phone screen to the code screen, and openNumberDialog uses profileRow to reach the
 * profile's number dialog.
 */
package com.belmelio.app.account;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.loyalty.WishListTest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.FieldItem;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.ui.fragment.MoreFragment;
import com.belmelio.app.ui.fragment.dialog.AccountChangeNumberDialogFragment;
import com.belmelio.app.ui.fragment.dialog.OtpVerificationDialogFragment;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.login.LoginActivity;
import com.belmelio.app.ui.profile.ProfileActivity;
import com.belmelio.app.ui.onboarding.NewOnBoardActivity;
import com.belmelio.app.ui.onboarding.SetUpProfileActivity;
import com.belmelio.app.ui.onboarding.VerifyOtpActivity;
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity;
import com.belmelio.app.util.SmsBroadcastReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AppPreferences;
import unnamed.CommonController;
import unnamed.DbHelper;
import unnamed.TranslationsRequest;

import static com.belmelio.app.BackendTest.waitUntil;
import static com.belmelio.app.account.SettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone and e-mail verification by a texted or mailed code, against the backend
 * stand-in's codes: the onboarding phone and e-mail screens (reCAPTCHA client stand-in), the code
 * screen with its SMS Retriever receiver, and the profile's number dialog (a pending code reused;
 * with the captcha switch on, nothing is sent before the captcha box is ticked).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VerificationTest extends BackendTest {
    /**
     * Runs before every test so that no login user or flag is left from an earlier test; commit
     * writes synchronously, so the clear is finished before the test body runs.
     */
    @org.junit.Before
    public void clearPreferences() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    @Test
    public void aPhoneNumberIsVerifiedByTheTextedCode() throws Exception {
        WishListTest.signUp(server, "Putri", "putri.phone@example.org");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

        // The returned intent is the one the phone screen started, so the code screen built from
        // it gets the same extras the app passes.
        Intent otpIntent = askForCode("81234567811");
        VerifyOtpActivity otp = Robolectric.buildActivity(VerifyOtpActivity.class, otpIntent).setup().get();
        // The screen listens for the SMS Retriever's broadcast while it waits for the text.
        boolean listening = false;
        // Checks every receiver registered on the application; the |= keeps listening true once
        // any SmsBroadcastReceiver with the SMS_RETRIEVED_ACTION filter has been found.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            listening |= w.broadcastReceiver instanceof SmsBroadcastReceiver
                    && w.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        }
        assertTrue("the SMS retriever receiver is registered", listening);

        // The server keys codes by the full number, the typed digits with 62 in front, so
        // 81234567811 is looked up as 6281234567811.
        String code = server.lastCodeFor("6281234567811");
        assertNotNull(code);
        otp.mBinding.otpView.setOtp(code);
        tap(otp.mBinding.btnVerify);
        // A successful verification starts the main screen; up to 20 seconds are allowed for the
        // server round trip.
        Intent home = StartRun.nextStarted(20_000);
        assertNotNull("verified, the main screen opens", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The stored phone may carry a leading plus sign, so it is stripped before comparing with
        // the full number.
        assertEquals("6281234567811", prefs.getLoginUser().getPhone().replace("+", ""));
    }

    @Test
    public void theResendLinesCountTheCodesSentAgainstTheLimit() throws Exception {
        WishListTest.signUp(server, "Dewi", "dewi.limit@example.org");
        // The labels, as the splash screen loads them at start.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        // getLabel answers with the key itself until the translations are stored, so this waits
        // for lbl_sms to read differently from its key.
        waitUntil(() -> !"lbl_sms".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("lbl_sms")), 10_000);
        VerifyOtpActivity otp = Robolectric.buildActivity(VerifyOtpActivity.class, askForCode("81234567831")).setup().get();
        // While the resend waits, each channel shows the codes sent so far out of the limit.
        waitUntil(() -> otp.mBinding.tvSmsOtp.getText().toString().contains("/"), 10_000);
        // One code has been sent by SMS so far, against a limit of 5.
        assertTrue(otp.mBinding.tvSmsOtp.getText().toString(), otp.mBinding.tvSmsOtp.getText().toString().contains("(1/5)"));
        // Only the limit is checked here, not the count sent on WhatsApp.
        assertTrue(otp.mBinding.tvWhatsAppOtp.getText().toString(), otp.mBinding.tvWhatsAppOtp.getText().toString().contains("/5)"));

        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        NewOnBoardActivity onboard = Robolectric.buildActivity(NewOnBoardActivity.class).setup().get();
        onboard.mBinding.getEtEnterEmail().setText("dewi.mail@example.org");
        tap(onboard.mBinding.getIvEmail());
        // Tapping the e-mail icon with a well-formed address starts a code screen, built here from
        // that intent.
        VerifyOtpActivity mailed = Robolectric.buildActivity(VerifyOtpActivity.class, StartRun.nextStarted(20_000)).setup().get();
        // Once the wait is over, the e-mail line offers a resend, counted the same way.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        waitUntil(() -> mailed.mBinding.tvEmailOtp.getText().toString().contains("/"), 10_000);
        assertTrue(mailed.mBinding.tvEmailOtp.getText().toString(), mailed.mBinding.tvEmailOtp.getText().toString().contains("(1/5)"));
    }

    @Test
    public void anEmptyOrMalformedEmailGetsItsMessageAndNoCode() throws Exception {
        // No account is signed up here; the e-mail checks run on the screen itself.
        NewOnBoardActivity onboard = Robolectric.buildActivity(NewOnBoardActivity.class).setup().get();
        DbHelper labels = DbHelper.getInstance(onboard);
        // With the field left empty, the tap shows the required-e-mail label.
        tap(onboard.mBinding.getIvEmail());
        waitUntil(() -> onboard.mBinding.getTvError().getText().length() > 0, 5_000);
        assertEquals(labels.getLabel("us_email_required"), onboard.mBinding.getTvError().getText().toString());

        // An address without an at sign gets the invalid-e-mail label instead.
        onboard.mBinding.getEtEnterEmail().setText("sari.at.example.org");
        tap(onboard.mBinding.getIvEmail());
        waitUntil(() -> labels.getLabel("us_email_invalid").equals(onboard.mBinding.getTvError().getText().toString()), 5_000);
        assertEquals(labels.getLabel("us_email_invalid"), onboard.mBinding.getTvError().getText().toString());
        assertTrue(onboard.mBinding.getTvError().isShown());
        // One second without a started intent counts as no code screen and so no code sent.
        assertNull("no code screen", StartRun.nextStarted(1_000));
    }

    @Test
    public void anEmptyNumberAndAWrongCodeGetTheirMessages() throws Exception {
        WishListTest.signUp(server, "Wulan", "wulan.phone@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneNumberActivity.class);
        intent.putExtra("source", "LoginActivity");
        VerifyPhoneNumberActivity phone = Robolectric.buildActivity(VerifyPhoneNumberActivity.class, intent).setup().get();
        // The country code is filled in after the screen starts; tapping before it appears would
        // not take the normal path.
        waitUntil(() -> phone.mBinding.tvCountryCode.getText().length() > 0, 10_000);

        // With no number typed, the SMS tap shows the enter-number label and starts nothing.
        tap(phone.mBinding.viewSms);
        waitUntil(() -> phone.mBinding.tvErrorPhone.getText().length() > 0, 5_000);
        assertTrue(phone.mBinding.tvErrorPhone.isShown());
        assertEquals(DbHelper.getInstance(phone).getLabel("ad_enter_phone_no"), phone.mBinding.tvErrorPhone.getText().toString());
        assertNull("nothing is sent", StartRun.nextStarted(1_000));

        phone.mBinding.etPhoneNumber.setText("81234567812");
        tap(phone.mBinding.viewSms);
        Intent otpIntent = StartRun.nextStarted(20_000);
        VerifyOtpActivity otp = Robolectric.buildActivity(VerifyOtpActivity.class, otpIntent).setup().get();
        String code = server.lastCodeFor("6281234567812");
        // Picks a code that surely differs from the server's: 1111, or 2222 when the server's code
        // is 1111.
        otp.mBinding.otpView.setOtp(code.equals("1111") ? "2222" : "1111");
        tap(otp.mBinding.btnVerify);
        waitUntil(() -> AccountTest.dialogText().contains("The code you entered is incorrect."), 20_000);
        assertTrue(AccountTest.dialogText(), AccountTest.dialogText().contains("The code you entered is incorrect."));
        // The stored phone must not have become the number whose code was refused.
        assertTrue("the phone stays unverified", !"6281234567812".equals(
                AppPreferences.getInstance(otp).getLoginUser().getPhone()));
    }

    @Test
    public void aNewNumberFromTheProfileIsVerifiedOnceTheCaptchaIsTicked() throws Exception {
        WishListTest.signUp(server, "Lina", "lina.captcha@example.org");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The start's global settings turn the captcha on (captcha_android_new_bypass_enabled).
        new CommonController(RuntimeEnvironment.getApplication()).fetchGlobalSettings();
        waitUntil(prefs::isAbOnBoardCaptcha, 10_000);
        MoreFragment more = SettingsTest.openMore();
        tap(more.findViewById(R.id.user_info_card));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, StartRun.nextStarted(10_000)).setup().get();
        AccountChangeNumberDialogFragment dialog = openNumberDialog(profile);
        assertTrue("the captcha is shown", dialog.captchaView.isShown());

        dialog.phoneNumberEdit.setText("81234567814");
        // Sending before the captcha is ticked shows the robot message and asks the server for
        // nothing.
        tap(dialog.sendCodeButton);
        waitUntil(() -> AccountTest.dialogText().contains("Verify that you are not a robot"), 5_000);
        assertTrue(AccountTest.dialogText(), AccountTest.dialogText().contains("Verify that you are not a robot"));
        assertNull("no code is sent before the captcha", server.lastCodeFor("6281234567814"));

        tap(dialog.captchaView.verifyCheckBox);
        // The tick is awaited before the second tap so the send runs with the captcha passed.
        waitUntil(dialog.captchaView.verifyCheckBox::isChecked, 5_000);
        tap(dialog.sendCodeButton);
        // The code dialog is added by tag once the code is sent, so the test polls the fragment
        // manager for it.
        waitUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialogFragment") != null, 10_000);
        OtpVerificationDialogFragment otp = (OtpVerificationDialogFragment)
                profile.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialogFragment");
        otp.otpView.setOtp(server.lastCodeFor("6281234567814"));
        tap(otp.verifyButton);
        // Verification finishes asynchronously; the wait holds until the stored user reports the
        // number verified.
        waitUntil(() -> prefs.getLoginUser().hasNumberVerified(), 20_000);
        assertEquals("6281234567814", prefs.getLoginUser().getPhone().replace("+", ""));
    }

    @Test
    public void theProfilesNumberDialogVerifiesThePendingCode() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The payload key goes into preferences before the account is created and logged in.
        prefs.setTmpData(server.payloadKey());
        ServerAccounts.signUpAndLogIn(server, "eka.profile@example.org", "{\"email\":\"eka.profile@example.org\","
                + "\"first_name\":\"Eka\",\"password\":\"Secret#123\",\"phone\":\"6281234567815\"}");
        // A code was asked for the account's number and not yet entered.
        askForCode("81234567815");
        String code = server.lastCodeFor("6281234567815");

        // The More screen refreshes the user, then its profile card opens the profile.
        MoreFragment more = SettingsTest.openMore();
        // The More screen refreshes the user; the pending request appears on the stored user once
        // that refresh is done.
        waitUntil(() -> prefs.getLoginUser().getOtpRequestModel() != null, 10_000);
        tap(more.findViewById(R.id.user_info_card));
        Intent started = StartRun.nextStarted(10_000);
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started).setup().get();
        AccountChangeNumberDialogFragment dialog = openNumberDialog(profile);
        // The dialog fills the number in asynchronously, with the typed digits only and without
        // the 62 prefix.
        waitUntil(() -> dialog.phoneNumberEdit.getText().length() > 0, 10_000);
        assertEquals("81234567815", dialog.phoneNumberEdit.getText().toString());
        // With a code pending, the send tap opens the code dialog for it; the earlier code is then
        // entered there.
        tap(dialog.sendCodeButton);
        waitUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialogFragment") != null, 10_000);
        OtpVerificationDialogFragment otp = (OtpVerificationDialogFragment)
                profile.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialogFragment");
        assertNotNull("the code dialog opens for the pending code", otp);

        otp.otpView.setOtp(code);
        tap(otp.verifyButton);
        waitUntil(() -> prefs.getLoginUser().hasNumberVerified(), 20_000);
        assertTrue("the number is verified", prefs.getLoginUser().hasNumberVerified());
        assertEquals("6281234567815", prefs.getLoginUser().getPhone().replace("+", ""));
        // After a successful verification the code dialog is removed, so its tag stops resolving.
        waitUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialogFragment") == null, 5_000);
        assertNull("the code dialog closes", profile.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialogFragment"));
    }

    /** The profile's phone row opens the number dialog. */
    static AccountChangeNumberDialogFragment openNumberDialog(ProfileActivity profile) throws Exception {
        // Taps the phone row found by its backend key, then waits up to 5 seconds for the dialog's
        // fragment to be added.
        tap(profileRow(profile, "phone"));
        waitUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("AccountChangeNumberDialogFragment") != null, 5_000);
        AccountChangeNumberDialogFragment dialog = (AccountChangeNumberDialogFragment)
                profile.getSupportFragmentManager().findFragmentByTag("AccountChangeNumberDialogFragment");
        assertNotNull("the number dialog opens", dialog);
        return dialog;
    }

    /** The profile's row of the field with backendKey, the list laid out as on a phone screen. */
    static View profileRow(ProfileActivity profile, String backendKey) throws Exception {
        // Waits for the fields list to be published, then scans it for the row whose backend key
        // matches; a key absent from the list runs past the end and makes get throw
        // IndexOutOfBoundsException.
        waitUntil(() -> profile.profileVm.getFieldsAdapter().getValue() != null, 20_000);
        List<FieldItem> fields = profile.profileVm.getFieldsAdapter().getValue().getFieldList();
        int row = 0;
        while (!backendKey.equals(fields.get(row).getBackendKey())) {
            row++;
        }
        RecyclerView list = profile.viewBinding.profileItemRv;
        // Measures the list 1080 pixels wide and up to 20000 high, then lays it out at that size;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and the
        // tall layout gives every row a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The phone screen the app opens after a login with an unverified phone (SocialLoginActivity). */
    public static Intent askForCode(String number) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneNumberActivity.class);
        // The source extra names the login screen, as when the app opens this screen after a
        // login.
        intent.putExtra("source", "LoginActivity");
        VerifyPhoneNumberActivity phone = Robolectric.buildActivity(VerifyPhoneNumberActivity.class, intent).setup().get();
        // Waits for the country code before typing, as the tests do wherever this screen is used.
        waitUntil(() -> phone.mBinding.tvCountryCode.getText().length() > 0, 10_000);
        phone.mBinding.etPhoneNumber.setText(number);
        tap(phone.mBinding.viewSms);
        // The SMS tap asks the server for a code and starts the code screen; its intent is checked
        // to target VerifyOtpActivity and then returned for the caller to build.
        Intent otpIntent = StartRun.nextStarted(20_000);
        assertNotNull("the code screen opens", otpIntent);
        assertEquals(VerifyOtpActivity.class.getName(), otpIntent.getComponent().getClassName());
        return otpIntent;
    }
}
