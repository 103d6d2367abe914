package com.belmelio.app;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.activity.onboard.LanguageChooserActivity;
import com.belmelio.app.ui.activity.onboard.OnBoardActivity;
import com.belmelio.app.ui.onboarding.NewOnBoardActivity;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.BackendServer;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start job: where the splash screen routes a first launch and a logged-in user. */
@RunWith(RobolectricTestRunner.class)
// The backend stand-in serves TLS from the JDK, which Conscrypt as first provider breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(443);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @org.junit.Before
    public void providers() {
        StartRun.startProviders();
    }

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
    public void loggedInUserReachesMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = AppPreferences.getInstance(app);
        preferences.getPrefs().edit().putBoolean("pref_fresh_app_install", false).commit();
        preferences.saveLoginUserJson("{\"user\":{\"id\":1,\"email\":\"ayu@example.org\",\"first_name\":\"Ayu\","
                + "\"access_token\":\"start-test-token\"}}");
        assertTrue(preferences.isLoggedIn());

        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = StartRun.nextStarted(30_000);
        assertNotNull("the splash screen started no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.bottomNavigation);
        assertEquals(5, main.bottomNavigation.getMenu().size());
    }
}
