/*
 * Robolectric tests of the two deal-of-the-day fragments. Both run against the backend that
 * BackendTest sets up. The first test adds one row fragment whose arguments hold a hotel and a
 * promotion, taps the row, and reads the started intent from the host's shadow to check its target
 * and extras. The second test adds the pager fragment, measures and lays it out 1080 px wide, then
 * calls bindPromotion and checks that the adapter keeps the hotel count, title and id.
 */
package com.belmelio.app.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belmelio.app.BackendTest;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.ui.fragment.SalePropertyDataListFragment;
import com.belmelio.app.ui.fragment.SalePropertyFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A row of the deal-of-the-day list (SalePropertyDataListFragment, as DealOfDayAdapter builds it):
 * a tap opens the hotel's detail with its slug and name (ClickDispatcher6 26).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DealOfDayRowTest extends BackendTest {

    @Test
    public void aTapOnTheRowOpensTheHotelDetail() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only slug, name and rating are set on the hotel; the asserted extras below use only the
        // slug and the name.
        HotelModel hotel = new HotelModel();
        hotel.mSlug = "deal-hotel";
        hotel.mName = "Deal Hotel";
        hotel.mRating = "4.5";
        Bundle args = new Bundle();
        // These argument keys are what the row fragment is given: the hotel, its position, and the
        // promotion's title and id.
        args.putParcelable("dodlist", hotel);
        args.putInt("pos", 0);
        args.putString("promotion_title", "Deal of the day");
        args.putString("promotion_id", "7");
        SalePropertyDataListFragment row = new SalePropertyDataListFragment();
        row.setArguments(args);
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, row).commitNow();

        row.requireView().findViewById(ViewIds.rootLyotHotelListItem).performClick();

        // getNextStartedActivity returns the next intent the host started, or null if there was
        // none, so the null check catches a tap that opened nothing.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(HdActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("deal-hotel", opened.getStringExtra("extra_hotel_slug"));
        assertEquals("Deal Hotel", opened.getStringExtra("extra_hotel_name"));
        // The source extra is expected as the lower-case "deal of the day", not the capitalised
        // promotion_title argument.
        assertEquals("deal of the day", opened.getStringExtra("extra_hotel_source_type"));
        assertEquals("7", opened.getStringExtra("promotion_id"));
    }

    /** Deals that come once the pager is drawn: its pages are made with the deal's title and id. */
    @Test
    public void dealsBoundToADrawnPagerCarryTheirPromotion() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SalePropertyFragment deals = new SalePropertyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, deals).commitNow();
        android.view.View view = deals.requireView();
        // The view is measured exactly 1080 wide and at most 1920 high, then laid out at its
        // measured height, so the pager has a size before the deals arrive.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        HotelModel hotel = new HotelModel();
        hotel.mSlug = "deal-hotel";
        hotel.mName = "Deal Hotel";
        java.util.ArrayList<HotelModel> hotels = new java.util.ArrayList<>();
        hotels.add(hotel);

        // One hotel is passed, so the adapter count expected below is 1.
        deals.bindPromotion("Deal of the day", "7", hotels);

        assertEquals(1, deals.adapter.getCount());
        assertEquals("Deal of the day", deals.adapter.getPromotionTitle());
        assertEquals("7", deals.adapter.getPromotionId());
    }
}
