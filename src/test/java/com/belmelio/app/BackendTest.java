package com.belmelio.app;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import stubs.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A test of the app's screens against the backend stand-in: the stand-in listens for the class's
 * tests, and each test starts with the manifest's content providers created, as Android creates
 * them before the first screen; Retrofit's answers come on the main thread, as on Android. Subclasses
 * keep {@code @ConscryptMode(OFF)} (the stand-in's JDK TLS). The host has Google Play services, as
 * a device has them (PlayServicesHost).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BackendTest.PlayServicesHost.class, BackendTest.PreferencesHost.class})
public abstract class BackendTest {
    /**
     * The host's Google Play services, as a device has them: an app's availability check
     * (GoogleApiAvailability) answers SUCCESS. Robolectric has no Play services
     * (org.robolectric:shadows-playservices is not served at its version), nor their remote parts:
     * the maps client, which asks for its renderer directly (GooglePlayServicesUtil), still finds
     * none and shows its placeholder, so a map never calls onMapReady here.
     */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class PlayServicesHost {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * The host's settings writes, one at a time, each on its caller's thread (Robolectric's own
     * apply already waits for its write). An answer handled off the main thread (BaseAdHandler's
     * MessageSendTask, under BaseAdHandler.LOCK) may store a setting while Robolectric resets
     * QueuedWork at a test's end; a queued write that the reset drops left its waiter, and with it
     * the lock, stuck for the rest of the class, and every later answer was lost.
     */
    @Implements(className = "android.app.SharedPreferencesImpl$EditorImpl", minSdk = 26, isInAndroidSdk = false)
    public static class PreferencesHost {
        private static final Object WRITES = new Object();
        @RealObject Object editor;

        @Implementation
        protected void apply() {
            commit();
        }

        @Implementation
        protected boolean commit() {
            synchronized (WRITES) {
                return (Boolean) Shadow.directlyOn(editor, "android.app.SharedPreferencesImpl$EditorImpl", "commit");
            }
        }
    }

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        retrofitOnMainThread();
        server = BackendServer.start(443);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Before
    public void providers() throws Exception {
        freshEventBus();
        StartRun.startProviders();
    }

    /**
     * Each test starts with a new default EventBus, as a new process has one: Robolectric drops the
     * main looper's messages between tests, and a bus whose main-thread message was dropped would
     * hold every later main-thread event.
     */
    static void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Retrofit hands its answers to the main thread only on Android's VM, which it knows by its
     * name: so it does under Robolectric too, when this runs before its platform is first looked up.
     */
    protected static void retrofitOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
    }

    /**
     * Runs the main looper, moving its clock 50 ms a step (so that delayed posts run), until done
     * holds or ms have passed. Fails nothing: {@code () -> false} waits ms.
     */
    public static void waitUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
