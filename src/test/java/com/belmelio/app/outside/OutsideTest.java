package com.belmelio.app.outside;

import android.app.Application;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.DataBinderMapperImpl;
import com.belmelio.app.R;
import com.belmelio.app.receiver.AppInstallTrackerReceiver;
import com.belmelio.app.service.BelmelioMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.MfaConfirmationBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The parts Android starts outside the screens: the data-binding mapper that DataBindingUtil loads,
 * the push service's new-token path and the install-referrer receiver.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OutsideTest {

    @org.junit.Before
    public void providers() {
        com.belmelio.app.StartRun.startProviders();
    }

    /** A screen's DataBindingUtil inflate (under the app's theme, as in its activity) comes back as the binding the mapper lists for its layout. */
    @Test
    public void dataBindingInflatesTheMappedBinding() {
        Application app = RuntimeEnvironment.getApplication();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)),
                R.layout.activity_mfa_confirmation, null, false);
        assertTrue(String.valueOf(binding), binding instanceof MfaConfirmationBinding);
        assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    /** The mapper's rules: tag lookup, unlisted layouts, and a view whose tag names another layout. */
    @Test
    public void mapperChecksLayoutTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(R.layout.activity_promo_code, mapper.getLayoutId("layout/activity_promo_code_0"));
        assertEquals(0, mapper.getLayoutId("layout/not_a_layout_0"));
        View view = new View(RuntimeEnvironment.getApplication());
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_promo_code_list));
        view.setTag("layout/activity_promo_code_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_mfa_confirmation);
            fail("a view of another layout was bound");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** A refreshed push token is kept for the next registrations. */
    @Test
    public void newPushTokenIsStored() {
        BelmelioMessagingService service = Robolectric.setupService(BelmelioMessagingService.class);
        service.onNewToken("outside-test-token");
        assertEquals("outside-test-token", AppPreferences.getInstance(service).prefs
                .getString("pref_firebase_user_token", null));
    }

    /** The install broadcast's referrer is stored as the app's install source; none leaves it unset. */
    @Test
    public void installReferrerIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        AppInstallTrackerReceiver receiver = new AppInstallTrackerReceiver();
        receiver.onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER"));
        assertNull(AppPreferences.getInstance(app).prefs.getString("pref_app_install_source", null));
        receiver.onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=partner&utm_medium=banner"));
        assertEquals("utm_source=partner&utm_medium=banner",
                AppPreferences.getInstance(app).prefs.getString("pref_app_install_source", null));
    }

    /** A referrer whose utm value holds a stray percent (as the splash reads it back) gives its other utm parameters. */
    @Test
    public void aStrayPercentInTheReferrerSkipsOnlyItsParameter() {
        java.util.HashMap<String, String> utm = unnamed.UtmTracking.parseUtmParams("utm_source=partner&utm_campaign=50%off");
        assertEquals("partner", utm.get("utm_source"));
        assertNull(utm.get("utm_campaign"));
    }

    /** The start (App Startup's NetworkReceiverInitializer) registers the chat's network receiver for connectivity changes. */
    @Test
    public void theNetworkReceiverIsRegisteredAtStart() throws Exception {
        // App Startup runs each initializer once per process: an earlier test's start leaves it done.
        java.lang.reflect.Field started = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        started.setAccessible(true);
        started.set(null, null);
        com.belmelio.app.StartRun.startProviders();
        boolean registered = false;
        for (org.robolectric.shadows.ShadowApplication.Wrapper w
                : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            registered |= w.getBroadcastReceiver() instanceof com.sendbird.android.ChatClient.NetworkChangeReceiver
                    && w.getIntentFilter().hasAction("android.net.conn.CONNECTIVITY_CHANGE")
                    && w.getIntentFilter().hasAction("android.intent.action.AIRPLANE_MODE");
        }
        assertTrue(registered);
    }
}
