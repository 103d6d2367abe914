package com.belmelio.app.home;

import android.app.Application;
import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.DbHelper;

import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The labels the backend sends reach the screens: once the splash has loaded them,
 * the home opened at the next start shows their texts where it showed the label keys.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeLabelsTest extends BackendTest {
    @Test
    public void theHomeShowsTheTextsOfTheServersLabels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).getPrefs().edit().clear().putBoolean("pref_fresh_app_install", false).commit();
        ServerAccounts.signUpAndLogIn(server, "sari.labels@example.org", "{\"email\":\"sari.labels@example.org\","
                + "\"first_name\":\"Sari\",\"last_name\":\"Dewi\",\"password\":\"Secret#123\"}");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        // The first start loads the labels (GET load_labels) while the splash moves on.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(MainActivity.class.getName(), StartRun.nextStarted(30_000).getComponent().getClassName());
        waitFor(() -> !"search_belmelio".equals(DbHelper.getInstance(app).getLabel("search_belmelio")));

        // The user opens the app again: the home's tabs and search box carry the labels' texts.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent home = StartRun.nextStarted(30_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        waitFor(() -> StartRun.texts(main.getWindow().getDecorView()).contains("Search BelmeLio"));
        List<String> shown = StartRun.texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Hotels") && shown.contains("Long stays"));
        assertFalse(shown.toString(), shown.contains("search_belmelio") || shown.contains("koost_houses"));
    }
}
