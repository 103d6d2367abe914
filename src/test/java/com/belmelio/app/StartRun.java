package com.belmelio.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import com.belmelio.app.account.SettingsTest;
import com.belmelio.app.ui.onboarding.NewOnBoardActivity;
import com.belmelio.app.ui.onboarding.SetUpProfileActivity;
import com.belmelio.app.ui.onboarding.VerifyOtpActivity;
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity;
import com.belmelio.app.ui.widget.RTextInputLayout;
import com.clevertap.android.sdk.CleverTapAPI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the backend stand-in, starts the app from the manifest's
 * launcher activity, follows each screen the app itself starts, prints every screen reached with
 * the texts it shows, and writes a PNG of the last one (-Dstart.png, default
 * target/start-run/last-screen.png). Run with -Dtest=StartRun; it is not one of the tests.
 * -Dstart.clevertap.flags turns CleverTap feature flags on (README), and the run then signs up
 * through the onboarding that the app picks by them.
 */
@RunWith(RobolectricTestRunner.class)
// The backend stand-in serves TLS from the JDK, which Conscrypt as first provider breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun extends BackendTest {
    /**
     * Robolectric doesn't create the manifest's providers as Android does before the first screen:
     * the three that start SDKs, in their init order (Firebase first).
     */
    public static void startProviders() {
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                "com.belmelio.app.firebaseinitprovider");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.belmelio.app.FacebookInitProvider");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.belmelio.app.androidx-startup");
    }

    /** A fresh install's launch, on through each screen with a continue button (language, nationality); returns the screen reached, the onboarding. */
    public static Activity firstLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).getPrefs().edit().clear().commit();
        List<Activity> screens = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), 8, 30_000);
        Activity last = screens.get(screens.size() - 1);
        while (last.findViewById(R.id.btn_continue) != null) {
            last.findViewById(R.id.btn_continue).performClick();
            screens = follow(nextStarted(10_000), 8, 10_000);
            last = screens.get(screens.size() - 1);
        }
        return last;
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String flags = System.getProperty("start.clevertap.flags", "");
        cleverTapFlags(flags);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = follow(launch, 8, 30_000);
        // The user goes on from each screen with a continue button (language, nationality) to onboarding.
        Activity last = screens.get(screens.size() - 1);
        while (last.findViewById(R.id.btn_continue) != null) {
            last.findViewById(R.id.btn_continue).performClick();
            Intent next = nextStarted(10_000);
            if (next == null) {
                break;
            }
            List<Activity> more = follow(next, 8, 10_000);
            screens.addAll(more);
            last = more.get(more.size() - 1);
        }
        if (!flags.isEmpty()) {
            // The app reads CleverTap's onboarding flag at the splash screen under the name a label
            // gives, which a first launch doesn't have yet: the user skips onboarding and opens the
            // app again, which then shows the onboarding the flag picks.
            // CleverTap's servers answer each launch with the flags (the SDK keeps them per profile).
            last.findViewById(R.id.toolbarBtnSkip).performClick();
            screens.addAll(follow(nextStarted(10_000), 1, 0));
            cleverTapFlags(flags);
            screens.addAll(follow(new Intent(launch), 2, 30_000));
            last = screens.get(screens.size() - 1);
        }
        if (last instanceof NewOnBoardActivity) {
            // The new onboarding: the user signs up by e-mail code, profile and phone.
            screens.addAll(signUpByCode((NewOnBoardActivity) last, "Ayu", "Lestari", "ayu.start@example.org", "81234567809"));
        } else {
            // On onboarding the user picks sign-up, fills in the register screen that the app opens
            // and sends it.
            last.findViewById(R.id.tvSignUp2).performClick();
            List<Activity> register = follow(nextStarted(10_000), 1, 0);
            screens.addAll(register);
            signUp(register.get(0), "Ayu", "Lestari", "ayu.start@example.org", "81234567809", "Secret#123");
        }
        // Then the user opens the app again (a new launch intent: the splash screen routes by
        // changing its own).
        screens.addAll(follow(new Intent(launch), 8, 30_000));
        for (Activity screen : screens) {
            System.out.println("screen: " + screen.getClass().getName());
            for (String text : texts(screen.getWindow().getDecorView())) {
                System.out.println("    " + text);
            }
        }
        File png = new File(System.getProperty("start.png", "target/start-run/last-screen.png"));
        writePng(screens.get(screens.size() - 1), png);
        System.out.println("last screen: " + png.getPath());
    }

    /** Fills in the register screen and sends it; returns once the user is logged in. */
    public static void signUp(Activity register, String first, String last, String email, String phone, String password)
            throws Exception {
        ((RTextInputLayout) register.findViewById(R.id.mTilFirstName)).getEditText().setText(first);
        ((RTextInputLayout) register.findViewById(R.id.mTilLastName)).getEditText().setText(last);
        ((RTextInputLayout) register.findViewById(R.id.mTilEmail)).getEditText().setText(email);
        ((RTextInputLayout) register.findViewById(R.id.mTilPassword)).getEditText().setText(password);
        ((EditText) register.findViewById(R.id.mEtNumber)).setText(phone);
        register.findViewById(R.id.mBtnRegister).performClick();
        waitUntil(AppPreferences.getInstance(register)::isLoggedIn, 30_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * The new onboarding's sign-up: the e-mail's code (a wrong one first, which gets its message),
     * the profile set-up with name and phone, and the phone's code; the codes are read from the
     * backend stand-in's outbox, as the user reads their mail and texts. Returns the screens after
     * onboarding, the main screen last.
     */
    public static List<Activity> signUpByCode(NewOnBoardActivity onboard, String first, String last, String email, String phone)
            throws Exception {
        List<Activity> screens = new ArrayList<>();
        onboard.mBinding.getEtEnterEmail().setText(email);
        SettingsTest.tap(onboard.mBinding.getIvEmail());
        VerifyOtpActivity mailCode = (VerifyOtpActivity) follow(nextStarted(20_000), 1, 0).get(0);
        screens.add(mailCode);
        String code = server.lastCodeFor(email);
        mailCode.mBinding.otpView.setOtp(code.equals("1111") ? "2222" : "1111");
        Dialog before = ShadowDialog.getLatestDialog();
        SettingsTest.tap(mailCode.mBinding.btnVerify);
        // The wait dialog comes and goes; then the code's message.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 10_000);
        System.out.println("message: " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().dismiss();
        mailCode.mBinding.otpView.setOtp(code);
        SettingsTest.tap(mailCode.mBinding.btnVerify);
        SetUpProfileActivity profile = (SetUpProfileActivity) follow(nextStarted(20_000), 1, 0).get(0);
        screens.add(profile);
        profile.mBinding.etFirstName.setText(first);
        profile.mBinding.etLastName.setText(last);
        profile.mBinding.etPhoneNumber.setText(phone);
        SettingsTest.tap(profile.mBinding.btnContinue);
        VerifyPhoneNumberActivity phoneScreen = (VerifyPhoneNumberActivity) follow(nextStarted(20_000), 1, 0).get(0);
        screens.add(phoneScreen);
        waitUntil(() -> phoneScreen.mBinding.tvCountryCode.getText().length() > 0, 10_000);
        phoneScreen.mBinding.etPhoneNumber.setText(phone);
        SettingsTest.tap(phoneScreen.mBinding.viewSms);
        VerifyOtpActivity textCode = (VerifyOtpActivity) follow(nextStarted(20_000), 1, 0).get(0);
        screens.add(textCode);
        textCode.mBinding.otpView.setOtp(server.lastCodeFor(phoneScreen.mBinding.tvCountryCode.getText().toString()
                .replace("+", "") + phone));
        SettingsTest.tap(textCode.mBinding.btnVerify);
        screens.addAll(follow(nextStarted(20_000), 1, 0));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return screens;
    }

    /**
     * CleverTap's feature flags names (comma-separated) turned on, as CleverTap's servers turn them
     * on for a user: their answer's feature-flag list, handed to the SDK's feature-flag controller as
     * the SDK hands it on (-Dstart.clevertap.flags; README).
     */
    public static void cleverTapFlags(String names) throws Exception {
        JSONArray flags = new JSONArray();
        for (String name : names.split(",")) {
            if (!name.trim().isEmpty()) {
                flags.put(new JSONObject().put("n", name.trim()).put("v", true));
            }
        }
        if (flags.length() > 0) {
            CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication()).featureFlag()
                    .updateFeatureFlags(new JSONObject().put("kv", flags));
        }
    }

    /**
     * Starts the activity of first, then each activity that the one before starts, until none is
     * started within waitMs or max screens are reached. Returns the screens in order.
     */
    public static List<Activity> follow(Intent first, int max, long waitMs) throws Exception {
        List<Activity> screens = new ArrayList<>();
        Intent next = first;
        while (next != null && screens.size() < max) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            screens.add(activity);
            next = nextStarted(waitMs);
        }
        return screens;
    }

    /**
     * Runs the main looper until the app starts an activity, or waitMs pass. The looper's clock
     * moves with the real one, so the app's delayed posts run while its network calls answer.
     */
    public static Intent nextStarted(long waitMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    static void writePng(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
