package com.belmelio.app.hotel;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import com.belmelio.app.bl.framework.vm.ReviewViewModel;
import com.belmelio.app.model.ReviewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static com.belmelio.app.StartRun.texts;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail's rating opens the reviews sheet (a Hilt fragment: its sort list takes the sheet's
 * Hilt context), which lists the hotel's reviews from the server.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ReviewSheetTest extends BackendTest {

    @Test
    public void ratingOpensTheReviewsSheet() throws Exception {
        ReviewBottomSheetDialog sheet = openSheet();
        RecyclerView list = sheet.reviewBinding.getRvReviews();
        waitFor(() -> texts(list).contains("Rina"));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Rina"));
    }

    /** A further page of reviews (the list scrolled to its end) is added below those shown (ReviewListUpdater). */
    @Test
    public void aNextPageOfReviewsIsAddedBelowTheFirst() throws Exception {
        ReviewBottomSheetDialog sheet = openSheet();
        RecyclerView list = sheet.reviewBinding.getRvReviews();
        ReviewViewModel reviews = sheet.getReviewViewModel();
        ArrayList<ReviewModel> nextPage = new ArrayList<>(reviews.getReviews().getValue().subList(0, 1));
        reviews.setFirstPage(false);
        reviews.getReviews().setValue(nextPage);
        assertEquals(4, list.getAdapter().getItemCount());
        // A new sort starts again from its first page: the list shows that page only.
        reviews.setFirstPage(true);
        reviews.getReviews().setValue(nextPage);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The Kemang hotel's reviews sheet, opened from its rating, once its three reviews are listed. */
    private static ReviewBottomSheetDialog openSheet() throws Exception {
        HdActivity detail = HotelDetailJobsTest.kemang();
        detail.getViewBinding().ratingText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ReviewBottomSheetDialog sheet = (ReviewBottomSheetDialog) detail.getSupportFragmentManager()
                .findFragmentByTag(ReviewBottomSheetDialog.class.getSimpleName());
        waitFor(() -> sheet.reviewBinding.getRvReviews().getAdapter().getItemCount() == 3);
        return sheet;
    }

    /** The rating summary, its view made again (back from the back stack): the same rating and count. */
    @Test
    public void theRatingSummaryShowsItsRatingWhenItsViewIsMadeAgain() throws Exception {
        androidx.appcompat.app.AppCompatActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.belmelio.app.ui.fragment.RatesReviewFragment summary = new com.belmelio.app.ui.fragment.RatesReviewFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("hotel_rating", "8.6");
        args.putString("hotel_rating_text", "Excellent");
        args.putInt("hotel_rating_count", 12);
        summary.setArguments(args);
        androidx.fragment.app.FragmentManager fragments = host.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, summary).commitNow();
        fragments.beginTransaction().detach(summary).commitNow();
        fragments.beginTransaction().attach(summary).commitNow();
        android.view.View view = summary.requireView();
        assertEquals("8.6", ((android.widget.TextView) view.findViewById(com.belmelio.app.R.id.txt_avg_rating)).getText().toString());
        assertEquals("Excellent", ((android.widget.TextView) view.findViewById(com.belmelio.app.R.id.txt_avg_rating_label)).getText().toString());
        assertEquals("12", ((android.widget.TextView) view.findViewById(com.belmelio.app.R.id.tv_review_count)).getText().toString());
    }
}
