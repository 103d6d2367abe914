package com.belmelio.app.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.mybookings.MyBookingsTest;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet;
import com.belmelio.app.ui.fragment.HomeFragment;

import unnamed.AddArrivalPlanAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import static com.belmelio.app.home.SearchJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The prompts the home shows for the user's bookings: the arrival plan of a coming stay, asked at the
 * start when the server's settings switch the prompt on (arrival_time_popup_feature_enabled).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomePromptsTest extends BackendTest {
    static AddArrivalPlanBottomSheet arrivalSheet(HomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof AddArrivalPlanBottomSheet) {
                return (AddArrivalPlanBottomSheet) f;
            }
        }
        return null;
    }

    /** The page's "set time" button (its only plain button). */
    static android.view.View setTimeButton(android.view.View v) {
        if (v instanceof android.widget.Button && !(v instanceof android.widget.CompoundButton)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = setTimeButton(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theHomeAsksForTheArrivalPlanOfAComingStay() throws Exception {
        // A fresh install: the start asks for the language (and the nationality), then shows the onboarding.
        Activity last = StartRun.firstLaunch();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // On the onboarding the user picks sign-up (the account is made through the account endpoints below).
        last.findViewById(com.belmelio.app.R.id.tvSignUp2).performClick();
        StartRun.nextStarted(10_000);
        // The user signs up and books a stay three weeks on, then opens the app again: the start fetches the
        // settings (arrival prompt on) and routes to the main screen.
        MyBookingsTest.signUpAndBook("sari.arrival@example.org", "81234567851");
        List<Activity> screens = StartRun.follow(launch, 8, 30_000);
        last = screens.get(screens.size() - 1);
        MainActivity main = (MainActivity) last;
        waitUntil(() -> find(main.getSupportFragmentManager(), HomeFragment.class) != null
                && arrivalSheet(find(main.getSupportFragmentManager(), HomeFragment.class)) != null, 20_000);
        AddArrivalPlanBottomSheet sheet = arrivalSheet(find(main.getSupportFragmentManager(), HomeFragment.class));
        assertNotNull(sheet);
        waitUntil(() -> sheet.getView() != null && StartRun.texts(sheet.requireView()).contains("BelmeLio Kemang Residence"), 10_000);
        assertTrue(StartRun.texts(sheet.requireView()).toString(), StartRun.texts(sheet.requireView()).contains("BelmeLio Kemang Residence"));
        AddArrivalPlanAdapter adapter = (AddArrivalPlanAdapter) sheet.getBinding().getPager().getAdapter();
        // The user sets the shown time: the server keeps it, the sheet of the one stay closes, and a kept time is no error.
        setTimeButton(sheet.requireView()).performClick();
        waitUntil(() -> !sheet.isAdded(), 10_000);
        assertTrue(!sheet.isAdded());
        assertEquals(Boolean.FALSE, adapter.isError());
    }
}
