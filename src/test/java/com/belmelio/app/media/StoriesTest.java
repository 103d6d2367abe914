package com.belmelio.app.media;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.home.SearchJobsTest;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;
import com.belmelio.app.ui.fragment.StorylyFragment;
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity;
import com.fentavio.storyly.StorylyView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.BookingSessionHolder;

import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stories on home: the home's stories widget (46 of the server's
 * arrangement, shown where Google Play services are, as on a device) holds the stories strip
 * (StorylyFragment, on the stories SDK's stand-in), which shows the story groups the stories service
 * (backend stand-in) answers; a tapped group opens its story, and the story's button link is routed
 * by the app's own listener (StorylyEventListener, DeepLinkRouter) to its screen: the gift card story's to
 * the gift card landing, the travel story's to the Bali hotel list.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StoriesTest extends BackendTest {
    @Test
    public void theHomesStoriesShowAndAStorysLinkOpensItsScreen() throws Exception {
        // A logged-in user launches the app: the splash stores the server's settings and home widgets.
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).getPrefs().edit().clear().putBoolean("pref_fresh_app_install", false).commit();
        ServerAccounts.signUpAndLogIn(server, "ayu.stories@example.org",
                "{\"email\":\"ayu.stories@example.org\",\"first_name\":\"Ayu\",\"password\":\"Secret#123\"}");
        List<Activity> screens = StartRun.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), 2, 30_000);
        MainActivity main = (MainActivity) screens.get(screens.size() - 1);
        waitFor(() -> SearchJobsTest.find(main.getSupportFragmentManager(), StorylyFragment.class) != null
                && SearchJobsTest.find(main.getSupportFragmentManager(), StorylyFragment.class).getView() != null);
        StorylyFragment stories = SearchJobsTest.find(main.getSupportFragmentManager(), StorylyFragment.class);
        StorylyView strip = stories.requireView().findViewById(R.id.secondaryView);
        waitFor(() -> strip.getVisibility() == View.VISIBLE && !strip.getStoryGroups().isEmpty());
        LinearLayout groups = (LinearLayout) strip.getChildAt(0);
        assertEquals("Gift cards", ((TextView) groups.getChildAt(0)).getText().toString());
        assertEquals("Travel stories", ((TextView) groups.getChildAt(1)).getText().toString());

        shadowOf(main).clearNextStartedActivities();
        groups.getChildAt(0).performClick();
        Dialog story = ShadowDialog.getLatestDialog();
        assertEquals("[Give a stay as a gift, Give a stay]", StartRun.texts(story.getWindow().getDecorView()).toString());
        button(story.getWindow().getDecorView()).performClick();
        assertFalse(story.isShowing());
        assertEquals(GiftCardLandingPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The travel story's link is the Bali search, which opens the hotel list of Bali.
        groups.getChildAt(1).performClick();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
        Intent list = StartRun.nextStarted(5_000);
        assertEquals((main.preferences.isAbGroupB() ? NewHotelListActivity.class : HotelListActivity.class).getName(),
                list == null ? null : list.getComponent().getClassName());
        assertEquals("bali", BookingSessionHolder.getInstance().getBookingSessionModel().mCitySlug);
    }

    static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = button(((ViewGroup) view).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
