package com.belmelio.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.activity.login.LoginActivity;
import com.belmelio.app.ui.activity.onboard.LanguageChooserActivity;
import com.belmelio.app.ui.activity.onboard.OnBoardActivity;
import com.belmelio.app.ui.fragment.MainFragment;
import com.belmelio.app.ui.onboarding.NewOnBoardActivity;
import com.belmelio.app.account.SettingsTest;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.DbHelper;
import unnamed.TranslationsRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start job: where the splash screen routes a first launch and a logged-in user. */
@RunWith(RobolectricTestRunner.class)
// The backend stand-in serves TLS from the JDK, which Conscrypt as first provider breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartTest extends BackendTest {
    @Test
    public void firstLaunchReachesLanguageOrOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The preferences object is the app's one for the whole run (a singleton): empty, as on a first launch.
        AppPreferences.getInstance(app).getPrefs().edit().clear().commit();
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = StartRun.nextStarted(30_000);
        assertNotNull("the splash screen started no screen", next);
        assertTrue(next.getComponent().getClassName(), Arrays.asList(LanguageChooserActivity.class.getName(),
                NewOnBoardActivity.class.getName(), OnBoardActivity.class.getName())
                .contains(next.getComponent().getClassName()));
    }

    @Test
    public void aLanguageChosenOnFirstLaunchIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = AppPreferences.getInstance(app);
        preferences.getPrefs().edit().clear().commit();
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = StartRun.nextStarted(30_000);
        assertEquals(LanguageChooserActivity.class.getName(), next.getComponent().getClassName());
        LanguageChooserActivity chooser = Robolectric.buildActivity(LanguageChooserActivity.class, next).setup().get();
        RecyclerView list = chooser.findViewById(R.id.rv_country_list);
        // The row of the SIM's or device's country is checked first; the user picks another.
        waitUntil(() -> chooser.localeAdapter.selectedIndex >= 0, 20_000);
        SettingsTest.row(list, "Indonesia - Bahasa Indonesia").performClick();
        // The chosen language's labels come at once; the next screens show them.
        waitUntil(() -> "Lewati".equals(DbHelper.getInstance(app).getLabel("hm_skip")), 20_000);
        assertEquals("Lewati", DbHelper.getInstance(app).getLabel("hm_skip"));
        chooser.findViewById(R.id.btn_continue).performClick();
        assertNotNull("the next screen opens", StartRun.nextStarted(10_000));
        assertEquals("id", preferences.getLocale());
        assertEquals("indonesia", preferences.getDomainName());
        assertEquals("IDR", preferences.getCurrencyUpper());
        assertEquals("+62 21 5000 1234", preferences.getPrefs().getString("pref_contact_number", ""));
    }

    @Test
    public void theNewOnboardingBehindCleverTapsFlagSignsUpByCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = AppPreferences.getInstance(app);
        // A later launch, logged out: the first one's labels are there, and CleverTap's servers have
        // turned on the flag that the label ab_on_boarding_key names (StartRun's option).
        preferences.clearUserSession();
        preferences.getPrefs().edit().clear().putBoolean("pref_fresh_app_install", false).commit();
        new TranslationsRequest(app).getTranslations("en");
        waitUntil(() -> !"ab_on_boarding_key".equals(DbHelper.getInstance(app).getLabel("ab_on_boarding_key")), 10_000);
        StartRun.cleverTapFlags(DbHelper.getInstance(app).getLabel("ab_on_boarding_key"));
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = StartRun.nextStarted(30_000);
        assertEquals(NewOnBoardActivity.class.getName(), next.getComponent().getClassName());
        List<Activity> screens = StartRun.signUpByCode(Robolectric.buildActivity(NewOnBoardActivity.class, next).setup().get(),
                "Sari", "Wulandari", "sari.new@example.org", "81234567821");
        // The wrong e-mail code got its message; the account is made, its phone verified.
        boolean told = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            told |= StartRun.texts(dialog.getWindow().getDecorView()).contains("The code you entered is incorrect.");
        }
        assertTrue("the wrong code's message", told);
        assertEquals(MainActivity.class, screens.get(screens.size() - 1).getClass());
        assertEquals("sari.new@example.org", preferences.getLoginUser().getEmail());
        assertTrue(preferences.getLoginUser().hasNumberVerified());
    }

    @Test
    public void loggedInUserReachesMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = AppPreferences.getInstance(app);
        preferences.getPrefs().edit().putBoolean("pref_fresh_app_install", false).commit();
        // A user the server knows (the splash checks the token with GET /api/v18/users), saved as the login does.
        String token = signUp("ayu.start@example.org");
        preferences.setOAuthToken(token);
        preferences.saveLoginUserJson("{\"user\":{\"id\":1,\"email\":\"ayu.start@example.org\",\"first_name\":\"Ayu\","
                + "\"access_token\":\"" + token + "\"}}");
        assertTrue(preferences.isLoggedIn());

        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = StartRun.nextStarted(30_000);
        assertNotNull("the splash screen started no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.bottomNavigation);
        assertEquals(5, main.bottomNavigation.getMenu().size());
        // The home tab is shown, and the server knows the user's token: no log-out to the login screen.
        Intent after = StartRun.nextStarted(3_000);
        assertTrue(String.valueOf(after), after == null || !Arrays.asList(LoginActivity.class.getName(),
                NewOnBoardActivity.class.getName()).contains(after.getComponent().getClassName()));
        assertTrue(preferences.isLoggedIn());
        assertTrue(main.getSupportFragmentManager().findFragmentById(com.belmelio.app.R.id.content_frame) instanceof MainFragment);
    }

    /** Signs a user up on the backend stand-in (POST /api/v18/signup) and returns its access token. */
    private static String signUp(String email) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL("https://msite.hotelbooking.example/api/v18/signup").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"email\":\"" + email + "\",\"first_name\":\"Ayu\",\"password\":\"Secret#123\"}")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        String data = new org.json.JSONObject(body).getString("data");
        return new org.json.JSONObject(stubs.server.PayloadCipher.decryptAndDecode(data, server.payloadKey()))
                .getString("access_token");
    }
}
