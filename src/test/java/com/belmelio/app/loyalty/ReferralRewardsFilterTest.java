package com.belmelio.app.loyalty;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ui.fragment.AllReferralRewardsFragment;
import com.belmelio.app.ui.fragment.BottomPopUpFilterFragment;
import com.belmelio.app.ui.reward.AllReferralRewardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.DbHelper;
import unnamed.TranslationsRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The referral rewards list's filter icon (AllReferralRewardsFragment, ClickDispatcher5 24) opens the
 * filter sheet on the referral filters, with the list's current category preselected, and the
 * sheet reports the choice back to the list.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ReferralRewardsFilterTest extends BackendTest {

    @Test
    public void theFilterIconOpensTheSheetWithTheCurrentCategory() throws Exception {
        // The labels (the sheet's rows among them), as the splash screen loads them at start.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        DbHelper labels = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        waitUntil(() -> labels.getLabel("referral_reward_filter_list").startsWith("{"), 10_000);
        AllReferralRewardsActivity screen =
                Robolectric.buildActivity(AllReferralRewardsActivity.class).setup().get();
        AllReferralRewardsFragment list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllReferralRewardsFragment) list = (AllReferralRewardsFragment) f;
        }
        assertNotNull(list);

        BottomPopUpFilterFragment[] opened = new BottomPopUpFilterFragment[1];
        screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                        if (f instanceof BottomPopUpFilterFragment) opened[0] = (BottomPopUpFilterFragment) f;
                    }
                }, false);

        list.requireView().findViewById(R.id.sortFilterIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BottomPopUpFilterFragment sheet = opened[0];
        assertNotNull(sheet);
        assertSame(list, sheet.getSelectionListener());
        assertEquals("referral_rewards", sheet.getFilterSource());
        assertEquals("-1", sheet.requireArguments().getString("selected_type"));
        RecyclerView rows = sheet.requireView().findViewById(R.id.referralRewardFilterRv);
        assertEquals(4, rows.getAdapter().getItemCount());
    }
}
