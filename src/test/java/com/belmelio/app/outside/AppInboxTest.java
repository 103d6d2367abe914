/*
 * Drives the CleverTap SDK's app inbox through the app's screens. Each test gets the default
 * CleverTap instance, initialises its inbox, waits until it answers a count, and feeds messages
 * straight into its inbox controller as JSON built by message. The main screen's help tab starts
 * the More screen, whose inbox entry and unread badge are checked, and the inbox activity lists
 * the messages. The row helper finds a listed message by its title, so a tap can be traced to the
 * screen its link starts. Other tests check a message's age label and the dialog that an empty or
 * offline inbox shows, whose OK finishes the screen.
 */
package com.belmelio.app.outside;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.home.HomeTest;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity;
import com.belmelio.app.ui.activity.appinboxct.AppInbox;
import com.belmelio.app.ui.fragment.MoreFragment;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DbHelper;

import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app inbox on the served CleverTap SDK: the More screen's inbox entry (on by the server's
 * settings) opens the inbox, which lists the messages CleverTap holds for the user; a tapped message
 * opens its link. An empty or offline inbox says so.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppInboxTest extends BackendTest {
    @Test
    public void theInboxListsCleverTapsMessagesAndATapOpensItsLink() throws Exception {
        // The splash stores the server's settings, whose ct_app_inbox_android_enabled turns the inbox on.
        HomeTest.freshStart();
        // Logs in a fresh user on the backend server, so the inbox is opened for a logged-in
        // account.
        ServerAccounts.signUpAndLogIn(server, "kirana.inbox@example.org",
                "{\"email\":\"kirana.inbox@example.org\",\"first_name\":\"Kirana\",\"password\":\"Secret#123\"}");
        // A message as CleverTap's answer (inbox_notifs) hands it to the SDK's inbox.
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication());
        cleverTap.initializeInbox();
        // Messages are fed only after the inbox answers a count of zero or more.
        waitFor(() -> cleverTap.getInboxMessageCount() >= 0);
        // Message dates are in seconds, so milliseconds are divided by 1000. The same value also
        // makes the message id unique for each run.
        long now = System.currentTimeMillis() / 1000;
        // Hands the one-message array to the inbox controller as if it had come from CleverTap's
        // answer. The link's booking_salt d9e2 is the value the check-in screen must receive
        // later.
        cleverTap.getCoreState().getControllerManager().getCTInboxController().updateMessages(new JSONArray("["
                + message("m1_" + now, now, "Check in online", "staybookingapp://open/en-id/online-checkin?booking_salt=d9e2") + "]"));
        // Exactly one message after the update.
        assertEquals(1, cleverTap.getInboxMessageCount());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        // Selecting the help tab starts the More screen as a separate activity, so the test builds
        // it from the started intent.
        main.bottomNavigation.setSelectedItemId(R.id.action_help);
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(MoreFragment.class.getName(), next.getComponent().getClassName());
        MoreFragment more = Robolectric.buildActivity(MoreFragment.class, next).setup().get();
        // The entry shows only because the settings stored during the fresh start turned the inbox
        // on.
        assertEquals(View.VISIBLE, more.findViewById(R.id.myAppInboxLL).getVisibility());
        more.findViewById(R.id.myAppInboxLL).performClick();
        next = StartRun.nextStarted(5_000);
        assertEquals(AppInbox.class.getName(), next.getComponent().getClassName());
        AppInbox inbox = Robolectric.buildActivity(AppInbox.class, next).setup().get();
        RecyclerView list = inbox.findViewById(R.id.rvList);
        // Rows exist only after the list has laid out its first item.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(StartRun.texts(list).toString(), StartRun.texts(list).contains("Check in online"));

        // Tapping the row's clickable layout opens the message's link, which routes to the online
        // check-in screen.
        row(list, "Check in online").performClick();
        Intent opened = StartRun.nextStarted(5_000);
        assertEquals(OnlineCheckinDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("d9e2", opened.getStringExtra("booking_salt"));
        // Opening the message also counts as reading it, so no unread message is left.
        assertEquals(0, cleverTap.getInboxMessageUnreadCount());
    }

    /** The inbox badge hidden on a visit with no unread message shows the count once one arrives. */
    @Test
    public void theInboxBadgeShowsAgainWhenNewMessagesArrive() throws Exception {
        HomeTest.freshStart();
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication());
        cleverTap.initializeInbox();
        waitFor(() -> cleverTap.getInboxMessageCount() >= 0);
        // Every held message is marked read first, so the badge starts hidden on the first visit.
        for (CTInboxMessage message : cleverTap.getAllInboxMessages()) {
            cleverTap.markReadInboxMessage(message);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_help);
        ActivityController<MoreFragment> more = Robolectric.buildActivity(MoreFragment.class, StartRun.nextStarted(10_000)).setup();
        TextView badge = more.get().findViewById(R.id.appInboxCountTV);
        assertEquals(View.GONE, badge.getVisibility());

        long now = System.currentTimeMillis() / 1000;
        cleverTap.getCoreState().getControllerManager().getCTInboxController().updateMessages(new JSONArray("["
                + message("m2_" + now, now, "Rate your stay", "staybookingapp://open/en-id/my-bookings") + "]"));
        // Pausing and resuming makes the More screen read the unread count again; the one new
        // message gives a badge of "1".
        more.pause().resume();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    /** A message delivered forty days ago tells its age in months. */
    @Test
    public void aMessageOfFortyDaysAgoTellsItsAgeInMonths() throws Exception {
        HomeTest.freshStart();
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication());
        cleverTap.initializeInbox();
        waitFor(() -> cleverTap.getInboxMessageCount() >= 0);
        // then is forty days back: 40 × 86,400 = 3,456,000 seconds before now.
        long now = System.currentTimeMillis() / 1000, then = now - 40 * 86_400;
        // message sets wzrk_ttl to date plus one day, which for then would lie 39 days in the
        // past. The replace moves it to now plus one day, so the message is still live when
        // listed.
        cleverTap.getCoreState().getControllerManager().getCTInboxController().updateMessages(new JSONArray("["
                + message("m3_" + now, then, "Stay with us again", "staybookingapp://open/en-id/my-bookings")
                        .replace("\"wzrk_ttl\":" + (then + 86_400), "\"wzrk_ttl\":" + (now + 86_400)) + "]"));
        // Opened directly, without an intent from the More screen.
        AppInbox inbox = Robolectric.buildActivity(AppInbox.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.rvList);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Forty days is expected to read as one month: "1" followed by the months-ago label.
        String age = "1" + DbHelper.getInstance(inbox).getLabel("app_inbox_mo_ago");
        assertTrue(StartRun.texts(row(list, "Stay with us again")).toString(), StartRun.texts(row(list, "Stay with us again")).contains(age));
    }

    /** A simple inbox message of CleverTap's answer with its title and its link. */
    private static String message(String id, long date, String title, String link) {
        // Builds one simple message: its id, its date in seconds, a wzrk_ttl one day later, and a
        // single content item with the title, empty message text, and an Android URL action
        // carrying the link.
        return "{\"_id\":\"" + id + "\",\"date\":" + date + ",\"wzrk_ttl\":" + (date + 86_400) + ",\"msg\":{\"type\":\"simple\","
                + "\"content\":[{\"key\":1,\"title\":{\"text\":\"" + title + "\"},\"message\":{\"text\":\"\"},\"media\":{},\"icon\":{},"
                + "\"action\":{\"hasUrl\":true,\"hasLinks\":false,\"links\":[],\"url\":{\"android\":{\"text\":\"" + link + "\"},"
                + "\"ios\":{\"text\":\"\"}}}}]}}";
    }

    /** The tappable row of the listed message with that title. */
    private static View row(RecyclerView list, String title) {
        // Scans only the rows that are currently attached, so the message must already be laid out
        // on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartRun.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i).findViewById(R.id.notificationCL);
            }
        }
        // A missing title fails the test right here instead of returning null.
        throw new AssertionError(title + " not listed");
    }

    /** An empty inbox, and an inbox opened offline, each say so in a dialog whose Ok closes the screen. */
    @Test
    public void anEmptyOrOfflineInboxSaysSoAndOkClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(app);
        cleverTap.initializeInbox();
        waitFor(() -> cleverTap.getInboxMessageCount() >= 0);
        ArrayList<String> ids = new ArrayList<>();
        for (CTInboxMessage message : cleverTap.getAllInboxMessages()) {
            ids.add(message.getMessageId());
        }
        // Deletes every held message by its id, so the next inbox opens empty.
        cleverTap.deleteInboxMessagesForIDs(ids);
        waitFor(() -> cleverTap.getInboxMessageCount() == 0);
        // First pass: the empty inbox shows the no-notification label.
        assertClosesWithMessage(DbHelper.getInstance(app).getLabel("label_no_notification"));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline for the second pass.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertClosesWithMessage(DbHelper.getInstance(app).getLabel("no_internet_label"));
    }

    /**
     * Opens a new inbox and expects its latest dialog to carry the given message. It then presses
     * the dialog's positive button and checks that the screen finishes.
     */
    private static void assertClosesWithMessage(String message) {
        AppInbox inbox = Robolectric.buildActivity(AppInbox.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click's pending work, so finishing has happened before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(inbox.isFinishing());
    }
}
