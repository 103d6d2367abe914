package com.belmelio.app.loyalty;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.DbHelper;
import unnamed.TranslationsRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The scratch card job: a new member's welcome reward comes up on the home
 * page as a scratch card; scratching reveals the reward and, once the card is scratched off, the
 * way to the member's rewards.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ScratchCardTest extends BackendTest {
    @Test
    public void theWelcomeRewardIsScratchedOnTheHomePage() throws Exception {
        WishListTest.signUp(server, "Ratna", "ratna.scratch@example.org");
        // The labels, as the splash screen loads them at start.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        DbHelper labels = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        waitUntil(() -> "30".equals(labels.getLabel("lbl_scratch_reveal_percent")), 10_000);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> card(main) != null && card(main).getView() != null, 20_000);
        ScratchRewardDialogFragment card = card(main);
        assertTrue("no scratch card on the home page", card != null && card.getView() != null);
        // A welcome reward, not one of a booking.
        assertTrue(StartRun.texts(card.getView()).toString(), StartRun.texts(card.getView()).contains("You have got an exclusive reward."));

        // The card's layout reports the first scratch, then the card scratched off.
        card.onScratchStarted();
        waitUntil(() -> StartRun.texts(card.getView()).contains("Use code WELCOME10 on your first booking."), 5_000);
        List<String> shown = StartRun.texts(card.getView());
        assertTrue(shown.toString(), shown.contains("Use code WELCOME10 on your first booking."));
        card.onScratchFinished();
        waitUntil(() -> card.getView().findViewById(R.id.myRewardBtn).getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, card.getView().findViewById(R.id.myRewardBtn).getVisibility());
    }

    public static ScratchRewardDialogFragment card(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScratchRewardDialogFragment) {
                return (ScratchRewardDialogFragment) f;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof ScratchRewardDialogFragment) {
                    return (ScratchRewardDialogFragment) child;
                }
            }
        }
        return null;
    }
}
