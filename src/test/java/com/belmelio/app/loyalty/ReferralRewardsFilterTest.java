package com.belmelio.app.loyalty;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.model.ReferralRewardData;
import com.belmelio.app.ui.fragment.AllReferralRewardsFragment;
import com.belmelio.app.ui.fragment.BottomPopUpFilterFragment;
import com.belmelio.app.ui.reward.AllLoyaltyRewardFragment;
import com.belmelio.app.ui.reward.AllReferralRewardsActivity;
import com.belmelio.app.ui.reward.LoyaltyRewardListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belmelio.app.ServerAccounts;
import com.google.gson.Gson;

import unnamed.AppPreferences;
import unnamed.DbHelper;
import unnamed.RewardFilterAdapter;
import unnamed.TranslationsRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rewards lists' filter sheets: the referral rewards list's filter icon (AllReferralRewardsFragment,
 * ClickDispatcher5 24) opens the sheet on the referral filters, with the list's current category
 * preselected, and the sheet reports the choice back to the list; a chosen row brings what its title names.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ReferralRewardsFilterTest extends BackendTest {

    @Test
    public void theFilterIconOpensTheSheetWithTheCurrentCategory() throws Exception {
        loadLabel("referral_reward_filter_list");
        AllReferralRewardsActivity screen =
                Robolectric.buildActivity(AllReferralRewardsActivity.class).setup().get();
        AllReferralRewardsFragment list = fragment(screen, AllReferralRewardsFragment.class);

        BottomPopUpFilterFragment sheet = openSheet(screen, list);
        assertNotNull(sheet);
        assertSame(list, sheet.getSelectionListener());
        assertEquals("referral_rewards", sheet.getFilterSource());
        assertEquals("-1", sheet.requireArguments().getString("selected_type"));
        RecyclerView rows = sheet.requireView().findViewById(R.id.referralRewardFilterRv);
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /**
     * The user rewards list (AllLoyaltyRewardFragment, ClickDispatcher10 18) sends the chosen row's
     * value as the reward type: the "Promo codes" row brings the new member's welcome code alone, the
     * "Vouchers" row nothing, which its empty view tells.
     */
    @Test
    public void aUserRewardsRowBringsTheRewardsItsTitleNames() throws Exception {
        WishListTest.signUp(server, "Wulan", "wulan.filter@example.org");
        loadLabel("user_reward_filter_list_new");
        LoyaltyRewardListActivity screen =
                Robolectric.buildActivity(LoyaltyRewardListActivity.class).setup().get();
        AllLoyaltyRewardFragment list = fragment(screen, AllLoyaltyRewardFragment.class);
        waitUntil(() -> !list.getFirstLoad(), 10_000);

        BottomPopUpFilterFragment sheet = openSheet(screen, list);
        assertEquals("user_rewards", sheet.getFilterSource());
        tapRow(sheet, "Promo codes");
        waitUntil(() -> !list.getFirstLoad(), 10_000);

        assertEquals(1, list.getReferralList().size());
        ReferralRewardData reward = list.getReferralList().get(0);
        assertEquals("promo", reward.getRewardCategory());
        assertEquals("Use code WELCOME10 on your first booking.", reward.getSubTitle());

        // "Vouchers" brings none: the welcome code is a promo code, and the new member has no voucher;
        // the empty view says so with the filter's own text.
        tapRow(openSheet(screen, list), "Vouchers");
        waitUntil(() -> !list.getFirstLoad(), 10_000);
        assertEquals(0, list.getReferralList().size());
        assertEquals(View.VISIBLE, list.requireView().findViewById(R.id.noRewardView).getVisibility());
        assertEquals(DbHelper.getInstance(screen).getLabel("no_reward_filter_1"),
                ((TextView) list.requireView().findViewById(R.id.noRewardTitleTv)).getText().toString());
    }

    /**
     * The referral rewards list sends the chosen row's value as reward_category: with one friend's
     * reward waiting, the "Unclaimed" row lists it and the "Claimed" row lists nothing.
     */
    @Test
    public void aReferralRowBringsTheRewardsItsTitleNames() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        WishListTest.signUp(server, "Sari", "sari.filter@example.org");
        String referrer = new Gson().toJson(prefs.getLoginUser());
        String referrerToken = prefs.getOAuthToken();
        ServerAccounts.signUpAndLogIn(server, "dewi.filter@example.org", "{\"email\":\"dewi.filter@example.org\",\"first_name\":\"Dewi\","
                + "\"password\":\"Secret#123\",\"referring_link\":\"https://m.hotelapp.example/refer-and-earn?code=SARI"
                + prefs.getLoginUser().getId() + "\"}");
        prefs.saveLoginUserJson(referrer);
        prefs.setOAuthToken(referrerToken);
        loadLabel("referral_reward_filter_list");
        AllReferralRewardsActivity screen =
                Robolectric.buildActivity(AllReferralRewardsActivity.class).setup().get();
        AllReferralRewardsFragment list = fragment(screen, AllReferralRewardsFragment.class);
        RecyclerView shown = list.requireView().findViewById(R.id.allReferralRewardRv);
        waitUntil(() -> shown.getAdapter().getItemCount() > 0, 10_000);

        assertEquals(1, choose(screen, list, "Unclaimed"));
        assertEquals(0, choose(screen, list, "Claimed"));
    }

    /** The labels (the sheets' rows among them), as the splash screen loads them at start. */
    private static void loadLabel(String key) throws Exception {
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        DbHelper labels = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        waitUntil(() -> labels.getLabel(key).startsWith("{"), 10_000);
    }

    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the list's filter icon: the filter sheet it opens. */
    private static BottomPopUpFilterFragment openSheet(FragmentActivity screen, Fragment list) {
        BottomPopUpFilterFragment[] opened = new BottomPopUpFilterFragment[1];
        FragmentManager.FragmentLifecycleCallbacks watch = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                if (f instanceof BottomPopUpFilterFragment) opened[0] = (BottomPopUpFilterFragment) f;
            }
        };
        screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(watch, false);
        list.requireView().findViewById(R.id.sortFilterIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(watch);
        return opened[0];
    }

    /** Taps the sheet's row titled title. */
    private static void tapRow(BottomPopUpFilterFragment sheet, String title) {
        RewardFilterAdapter rows = (RewardFilterAdapter)
                ((RecyclerView) sheet.requireView().findViewById(R.id.referralRewardFilterRv)).getAdapter();
        int at = -1;
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (title.equals(rows.getFilterList().get(i).getTitle())) at = i;
        }
        assertTrue("no " + title + " row", at >= 0);
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(new FrameLayout(sheet.requireContext()), 0);
        rows.onBindViewHolder(row, at);
        row.itemView.findViewById(R.id.rewardFilterTitle).performClick();
    }

    /** Chooses the referral filter row titled title: the number of rewards listed then. */
    private static int choose(AllReferralRewardsActivity screen, AllReferralRewardsFragment list, String title) throws Exception {
        tapRow(openSheet(screen, list), title);
        RecyclerView shown = list.requireView().findViewById(R.id.allReferralRewardRv);
        View none = list.requireView().findViewById(R.id.noRewardView);
        waitUntil(() -> shown.getAdapter().getItemCount() > 0 || none.getVisibility() == View.VISIBLE, 10_000);
        return shown.getAdapter().getItemCount();
    }
}
