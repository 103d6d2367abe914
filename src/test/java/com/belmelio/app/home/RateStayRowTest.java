/*
 * Checks that setting stars on the home's rate-your-stay row opens the rating screen with whole
 * stars. A booking is made and its stay moved into the past, then the main screen waits until the
 * row's list has an item. The list is laid out and its first row's bar is set to a half-star
 * value. The started intent must carry the rounded rating and "Home" as its source.
 */
package com.belmelio.app.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.mybookings.MyBookingsTest;
import com.belmelio.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import unnamed.RateStayViewHolder;

import static com.belmelio.app.home.HomeJobsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's rate-your-stay row: stars set on the row open the rating screen of that booking with
 * the stars rounded to whole ones (RatingChangeListener).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RateStayRowTest extends BackendTest {
    @Test
    public void starsOnTheRowOpenTheRatingScreenWithWholeStars() throws Exception {
        String booking = MyBookingsTest.signUpAndBook("sari.rate@example.org", "81234567872");
        // The stay is moved to yesterday, and the wait below then needs the row's list to hold at
        // least one item.
        assertEquals(true, server.moveStay(booking, java.time.LocalDate.now().minusDays(1)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyBookingsTest.waitFor(() -> home(main) != null && home(main).getRateYourStayBinding() != null
                && home(main).getRateYourStayBinding().getRecyclerView().getAdapter().getItemCount() > 0);
        RecyclerView list = home(main).getRateYourStayBinding().getRecyclerView();
        // The test lays the list out itself at 1080 pixels wide; without a layout pass no rows are
        // bound, and the view holder lookup below finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, 2000);
        RateStayViewHolder row = (RateStayViewHolder) list.findViewHolderForAdapterPosition(0);

        // A half-star step lets the bar keep 3.5 instead of snapping to a whole value before the
        // listener sees it.
        row.getRatingBar().setStepSize(0.5f);
        // The bar holds 3.5, and the listener rounds it to 4 stars; the assertions below expect 4
        // both on the bar and in the intent's extra.
        row.getRatingBar().setRating(3.5f);

        // Setting the rating must start the rating screen at once, since no wait comes between the
        // two calls.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(4, opened.getIntExtra("selected_rating", 0));
        assertEquals(4f, row.getRatingBar().getRating(), 0f);
        assertEquals("Home", opened.getStringExtra("source"));
    }
}
