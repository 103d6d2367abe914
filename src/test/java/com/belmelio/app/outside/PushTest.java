/*
 * Feeds data messages to the messaging service as Firebase would and inspects what it posts. The
 * deliver helper builds the message from key-value pairs, clears earlier notifications and returns
 * the single notification posted; tap returns the intent that notification would start without
 * firing it. The tests then build each started activity in turn, the splash and then MainActivity
 * where needed, following each hop through StartRun.nextStarted. The key sets tell the kinds
 * apart: wzrk_pn for campaign pushes, from_firebase with notification_type for the app's own,
 * sendbird or salt with channel_url for property chats, and anything else posts nothing.
 */
package com.belmelio.app.outside;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import ai.haptik.android.wrapper.sdk.ConversationActivity;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.inappchatmodel.ChannelUrl;
import com.belmelio.app.service.BelmelioMessagingService;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.NewRateBookingActivity;
import com.belmelio.app.ui.activity.SplashActivity;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages as Firebase delivers them to the app's messaging service: the notification each
 * posts and the screen its tap opens.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PushTest extends BackendTest {
    /** A CleverTap campaign push: its notification's tap opens the app at the screen of its link. */
    @Test
    public void aCampaignPushOpensTheScreenOfItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A user who has opened the app before, logged out.
        AppPreferences.getInstance(app).getPrefs().edit().clear().putBoolean("pref_fresh_app_install", false).commit();
        // The wzrk_dl value is the link the tap must reach, and nm becomes the notification text.
        Notification shown = deliver("wzrk_pn", "true", "wzrk_id", "rate_1", "nt", "How was your stay?",
                "nm", "Rate your stay at Belmelio Kuta", "wzrk_dl", "staybookingapp://open/en-id/rate-booking?booking_id=BK42");
        assertEquals("Rate your stay at Belmelio Kuta", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        Intent tap = tap(shown);
        // The link is passed on with is_from_notification=true added as a query parameter.
        assertEquals("true", tap.getData().getQueryParameter("is_from_notification"));
        // The tap is resolved through the package manager, as the system would resolve it, and it
        // must land on the splash screen.
        ResolveInfo opens = app.getPackageManager().resolveActivity(tap, 0);
        assertEquals(SplashActivity.class.getName(), opens.activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, tap.setClassName(app, opens.activityInfo.name)).setup();
        // The splash, started from the tap, is expected to hand over to MainActivity within 30
        // seconds; MainActivity then routes the link to the rating screen.
        Intent main = StartRun.nextStarted(30_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent route = StartRun.nextStarted(5_000);
        assertNotNull("the link opened no screen", route);
        assertEquals(NewRateBookingActivity.class.getName(), route.getComponent().getClassName());
        // The link's booking_id query parameter arrives as the booking-id extra: BK42 in, BK42
        // out.
        assertEquals("BK42", route.getStringExtra("booking-id"));
    }

    /** The app's own push (from_firebase): a notification with its title and text that opens the app. */
    @Test
    public void theAppsOwnPushOpensTheApp() throws Exception {
        // notification_type 1 and alert_type 5 are passed in as the backend sends them; only the
        // title, the text and the target are checked.
        Notification shown = deliver("from_firebase", "true", "title", "Weekend deal", "message", "20% off in Bali",
                "notification_type", "1", "alert_type", "5");
        assertEquals("Weekend deal", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("20% off in Bali", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = tap(shown);
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The tapped splash receives the message text in HAS_NOTIFICATION.
        assertEquals("20% off in Bali", tap.getStringExtra("HAS_NOTIFICATION"));
    }

    /** The app's own customer-chat push (notification_type 2): its tap opens the app at the guest chat. */
    @Test
    public void aCustomerChatPushOpensTheGuestChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A user who has opened the app before, logged out.
        AppPreferences.getInstance(app).getPrefs().edit().clear().putBoolean("pref_fresh_app_install", false).commit();
        // notification_type 2 marks a customer-chat push; its tap goes through the splash and
        // MainActivity, which then opens the conversation screen.
        Notification shown = deliver("from_firebase", "true", "title", "Belmelio support", "message", "We have answered your question",
                "notification_type", "2");
        assertEquals("We have answered your question", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = tap(shown);
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Intent main = StartRun.nextStarted(30_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent chat = StartRun.nextStarted(5_000);
        assertNotNull("the push opened no chat", chat);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** A chat push from the property: its tap opens the chat of its channel. */
    @Test
    public void aChatPushOpensTheChat() throws Exception {
        // The sendbird value is a single JSON string: push_title gives the title, message gives
        // the text, and channel.channel_url and data.salt end up in the ChannelUrl extra.
        Notification shown = deliver("sendbird", "{\"channel\":{\"channel_url\":\"booking_chat_BK42\"},\"push_title\":\"Belmelio Kuta\","
                + "\"message\":\"Your room is ready\",\"data\":{\"salt\":\"s4lt\"},\"sender\":{\"name\":\"Belmelio Kuta\"}}");
        assertEquals("Belmelio Kuta", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Your room is ready", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = tap(shown);
        // Unlike the app's own pushes, a chat push's tap opens MainActivity directly and skips the
        // splash.
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        Intent chat = StartRun.nextStarted(5_000);
        assertNotNull("the chat push opened no chat", chat);
        assertEquals(GroupChannelActivity.class.getName(), chat.getComponent().getClassName());
        ChannelUrl channel = (ChannelUrl) chat.getSerializableExtra("data");
        assertEquals("booking_chat_BK42", channel.getChannelUrl());
        assertEquals("s4lt", channel.getSalt());

        // The property chat's own form (salt and channel_url) opens it too, asking for feedback when it says so.
        shown = deliver("salt", "s9", "channel_url", "booking_chat_BK43", "push_title", "Belmelio Ubud",
                "message", "How was your chat?", "show_feedback", "true");
        // push_title names this notification too; show_feedback=true is expected to reach the
        // channel as isShowfeedback.
        assertEquals("Belmelio Ubud", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Robolectric.buildActivity(MainActivity.class, tap(shown)).setup();
        chat = StartRun.nextStarted(5_000);
        assertEquals(GroupChannelActivity.class.getName(), chat.getComponent().getClassName());
        channel = (ChannelUrl) chat.getSerializableExtra("data");
        assertEquals("booking_chat_BK43", channel.getChannelUrl());
        assertTrue(channel.isShowfeedback());
    }

    /** A push of no known kind posts nothing; an untitled own push is titled "from Belmelio"; ids run 1..100, then wrap. */
    @Test
    public void unknownPushesPostNothingAndNotificationIdsWrap() throws Exception {
        BelmelioMessagingService service = Robolectric.setupService(BelmelioMessagingService.class);
        // A data message with only an unrecognised key must produce no notification.
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com").addData("promo", "x").build());
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        AppPreferences preferences = AppPreferences.getInstance(service);
        // Starts the stored counter at 99: the next own push is posted under id 100, and the
        // counter is then stored back as 0 rather than 101.
        preferences.getPrefs().edit().putInt("NOTIFICATION_ID", 99).commit();
        deliver("from_firebase", "true", "message", "Your stay starts tomorrow");
        Notification shown = shadowOf(manager).getNotification(100);
        assertNotNull(shown);
        // With no title key, the service falls back to the from_belmelio string.
        assertEquals(service.getString(R.string.from_belmelio), String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(0, preferences.getPrefs().getInt("NOTIFICATION_ID", -1));
    }

    /** Delivers a data message (key, value, ...) to the service; returns the notification it posts. */
    private static Notification deliver(String... keyValues) throws InterruptedException {
        // Arguments are read in pairs; an odd count would index past the end of the array and
        // throw.
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        BelmelioMessagingService service = Robolectric.setupService(BelmelioMessagingService.class);
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // Cancelling first means the size check below counts only this delivery's notification.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com").setData(data).build());
        // The service may post after onMessageReceived returns, so this polls for up to 10
        // seconds.
        waitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 10_000);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** What the notification's tap starts. */
    private static Intent tap(Notification notification) {
        PendingIntent content = notification.contentIntent;
        // The tap must start an activity, not a broadcast or a service.
        assertTrue(shadowOf(content).isActivity());
        // Clearing the started list here lets the next StartRun.nextStarted call see only what the
        // built screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return shadowOf(content).getSavedIntent();
    }
}
