package com.belmelio.app.loyalty;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.ui.activity.ReferAndEarnActivity;
import com.belmelio.app.ui.activity.login.RegisterActivity;
import com.belmelio.app.ui.fragment.ReferAndEarnFragment;
import com.belmelio.app.ui.fragment.dialog.VoucherClaimFragmentDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static com.belmelio.app.account.AccountTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Claiming a reward: a friend who installs through the user's referral link and
 * signs up earns the user a referral reward, which the user claims on the refer-and-earn screen and
 * then sees as a voucher; the claimed reward leaves the unclaimed list, and claiming it again gets
 * the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ClaimRewardTest extends BackendTest {
    @Test
    public void aFriendsSignUpWithTheReferralLinkGivesARewardToClaim() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.clearUserSession();
        WishListTest.signUp(server, "Rina", "rina.refer@example.org");
        ReferAndEarnFragment first = open();
        TextView linkView = first.requireView().findViewById(R.id.tvReferralLink);
        waitUntil(() -> linkView.getText().length() > 0, 20_000);
        String link = linkView.getText().toString();
        String referrer = new Gson().toJson(prefs.getLoginUser());
        String referrerToken = prefs.getOAuthToken();

        // The friend installs through the link (the attribution SDK's callback) and signs up.
        prefs.clearUserSession();
        Map<String, Object> attribution = new HashMap<>();
        attribution.put("campaign", "referral-campaign");
        attribution.put("shortlink", link);
        new BelmeLioApp.AttributionListener().onConversionDataSuccess(attribution);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        StartRun.signUp(register, "Budi", "Santoso", "budi.friend@example.org", "81234567822", "Secret#123");
        // The friend's login is stored off the main thread (BaseAdHandler) before the register screen
        // takes the answer, stores the friend again and asks for the phone: the referrer comes back after.
        waitUntil(() -> register.getSupportFragmentManager().findFragmentByTag("AccountChangeNumberDialogFragment") != null, 20_000);
        assertTrue("the friend signed up", prefs.isLoggedIn());

        // Back as the referrer: the reward waits on the refer-and-earn screen and is claimed there.
        prefs.saveLoginUserJson(referrer);
        prefs.setOAuthToken(referrerToken);
        ReferAndEarnFragment stale = open();
        LinearLayout staleRewards = stale.requireView().findViewById(R.id.llUnclaimedRewards);
        ReferAndEarnFragment screen = open();
        LinearLayout rewards = screen.requireView().findViewById(R.id.llUnclaimedRewards);
        waitUntil(() -> StartRun.texts(rewards).contains("Budi signed up with your referral code.")
                && staleRewards.getChildCount() > 0, 20_000);
        List<String> shown = StartRun.texts(rewards);
        assertTrue(shown.toString(), shown.contains("Budi signed up with your referral code."));
        rewards.getChildAt(0).findViewById(R.id.claimRewardBtn).performClick();
        waitUntil(() -> voucher(screen) != null && voucher(screen).getView() != null, 20_000);
        List<String> voucher = StartRun.texts(voucher(screen).getView());
        assertTrue(voucher.toString(), voucher.contains("Referral reward") && voucher.contains("Rp 50000"));

        // Closing the voucher reloads the rewards: none is left to claim.
        voucher(screen).dismiss();
        waitUntil(() -> rewards.getChildCount() == 0, 20_000);
        assertEquals(0, rewards.getChildCount());

        // A screen still listing it (opened before the claim) gets the server's refusal.
        staleRewards.getChildAt(0).findViewById(R.id.claimRewardBtn).performClick();
        waitUntil(() -> dialogText().contains("already claimed"), 20_000);
        assertTrue(dialogText(), dialogText().contains("This reward was already claimed or has expired."));
    }

    private static ReferAndEarnFragment open() throws InterruptedException {
        ReferAndEarnActivity activity = Robolectric.buildActivity(ReferAndEarnActivity.class,
                new Intent().putExtra("key-source", "profilepage")).setup().get();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_lyt) != null, 10_000);
        return (ReferAndEarnFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_lyt);
    }

    private static VoucherClaimFragmentDialog voucher(ReferAndEarnFragment screen) {
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof VoucherClaimFragmentDialog) {
                return (VoucherClaimFragmentDialog) f;
            }
        }
        return null;
    }
}
