package com.belmelio.app.hotel;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static com.belmelio.app.StartRun.texts;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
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
        HdActivity detail = HotelDetailJobsTest.kemang();
        detail.getViewBinding().ratingText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ReviewBottomSheetDialog sheet = (ReviewBottomSheetDialog) detail.getSupportFragmentManager()
                .findFragmentByTag(ReviewBottomSheetDialog.class.getSimpleName());
        RecyclerView list = sheet.reviewBinding.getRvReviews();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Rina"));
    }
}
