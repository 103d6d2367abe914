/*
 * Drives the unclaimed referral rewards screen under Robolectric through its view model: one test
 * toggles the view model's enabled flag and fires the retry action to check paging, and the other
 * hands the claim-query builder an empty token.
 */
package com.belmelio.app.loyalty;

import com.belmelio.app.ui.reward.UnclaimedReferralRewardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ClaimRewardViewModel;
import unnamed.RewardsRetryAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The referral rewards job: the unclaimed-rewards list asks for the next page only
 * while the server says there are more, and a reward without a token is never claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralRewardsTest {

    @Test
    public void scrollingToTheEndAsksForTheNextPageOnlyWhileMoreRemain() {
        UnclaimedReferralRewardsActivity screen =
                Robolectric.buildActivity(UnclaimedReferralRewardsActivity.class).setup().get();
        ClaimRewardViewModel viewModel = screen.getViewModel();

        // With the flag set, one invoke must leave page number 2 and write the string "2" into the
        // query map's page entry.
        viewModel.setEnabled(true);
        new RewardsRetryAction(screen).invoke();
        assertEquals(2, screen.getPageNumber());
        assertEquals("2", viewModel.getQueryMap().get("page"));

        // Once the flag is cleared, a further invoke must keep the page number at 2.
        viewModel.setEnabled(false);
        new RewardsRetryAction(screen).invoke();
        assertEquals("the last page was reached", 2, screen.getPageNumber());
    }

    @Test
    public void aRewardWithoutTokenBuildsNoClaim() {
        UnclaimedReferralRewardsActivity screen =
                Robolectric.buildActivity(UnclaimedReferralRewardsActivity.class).setup().get();
        ClaimRewardViewModel viewModel = screen.getViewModel();
        // An empty token makes buildClaimQuery return false, and the status entry must still read
        // "0".
        assertFalse(viewModel.buildClaimQuery(""));
        assertEquals("the referral query stays", "0", viewModel.getQueryMap().get("status"));
    }
}
