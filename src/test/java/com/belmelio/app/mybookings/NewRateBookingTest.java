package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.NewRateBookingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.DeepLinkRouter;

/**
 * The rating screen of the new flows: the rate link of a stay that is over opens it; the
 * guest scores the stay from 0 to 10, picks a chip of that score, writes a review and sends it
 * (request 71); the stay's row on the bookings tab then shows the guest's rating.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NewRateBookingTest extends BackendTest {
    @Test
    public void aStayScoredOnTheNewScreenIsSent() throws Exception {
        String bookingId = signUpAndBook("sari.newrate@example.org", "81234567831");
        // Score 8: its chips fill the page; one is picked.
        NewRateBookingActivity rate = scoredEight(bookingId, null);
        RecyclerView page = issuesPage(rate);
        TextView chip = (TextView) page.getChildAt(0);
        chip.performClick();
        assertEquals(1, rate.selectedFeedbacks().size());
        ((EditText) rate.findViewById(R.id.et_rate_review)).setText("Great breakfast.");
        rate.findViewById(R.id.btn_rate_submit).performClick();
        waitFor(() -> rate.getSupportFragmentManager().findFragmentByTag("GuestReviewSubmissionDialogFragment Dialog") != null);
        // The bookings tab's row of the stay now shows the guest's rating.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        again.bottomNavigation.setSelectedItemId(R.id.action_bookings);
        waitFor(() -> MyBookingsTest.page(again) != null && !MyBookingsTest.page(again).isFetching && MyBookingsTest.page(again).adapter.bookings.size() > 1);
        View row = MyBookingsTest.page(again).recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_your_rating_title).getVisibility());
    }

    /** On the three-level issue rows (flow 2), a first tap on an issue's smiley rates that issue. */
    @Test
    public void aFirstTapOnAnIssuesSmileyRatesIt() throws Exception {
        String bookingId = signUpAndBook("sari.issues@example.org", "81234567832");
        NewRateBookingActivity rate = scoredEight(bookingId, 2);
        issuesPage(rate).getChildAt(0).findViewById(R.id.iv_issue_rate_happy).performClick();
        assertEquals(1, rate.selectedFeedbacks().size());
        assertEquals(3, rate.selectedFeedbacks().get(0).rating);
    }

    /**
     * A stay two days past opens the rate screen by its link (with the given UI flow, if any),
     * is scored 8 and laid out as on a phone.
     */
    private NewRateBookingActivity scoredEight(String bookingId, Integer uiFlow) throws Exception {
        assertTrue(server.moveStay(bookingId, LocalDate.now().minusDays(2)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DeepLinkRouter.handleDeepLink(main, Uri.parse("staybookingapp://open/en-id/rate-booking?booking_id=" + bookingId), null);
        Intent intent = StartRun.nextStarted(5_000);
        assertEquals(NewRateBookingActivity.class.getName(), intent.getComponent().getClassName());
        if (uiFlow != null) intent.putExtra("extra_ui_flow", uiFlow);
        NewRateBookingActivity rate = Robolectric.buildActivity(NewRateBookingActivity.class, intent).setup().get();
        waitFor(() -> rate.getViewModel().getReviewQuestionsData() != null && rate.findViewById(R.id.ll_rate_scale).findViewWithTag(8) != null);
        rate.findViewById(R.id.ll_rate_scale).findViewWithTag(8).performClick();
        View root = rate.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return rate;
    }

    /** The first page of the issues pager. */
    private static RecyclerView issuesPage(NewRateBookingActivity rate) {
        return (RecyclerView) ((RecyclerView) ((ViewGroup) rate.findViewById(R.id.vp_rate_issues)).getChildAt(0)).getChildAt(0);
    }
}
