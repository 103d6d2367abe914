/*
 * Robolectric test of paging in the arrival-plan bottom sheet. Two stays are parsed with Gson into
 * an ArrivalDataBookingList and passed to the sheet as arguments, with the source set to
 * "homepage". The sheet is shown in a bare host activity, and the main looper is idled so its
 * pager exists. View holders for both pages are then created and bound by hand, and their arrow
 * clicks are checked against the pager's current item. Next on the last page and previous on the
 * first page leave the current item unchanged.
 */
package com.belmelio.app.home;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBookingList;
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import unnamed.AddArrivalPlanAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The arrival-time sheet the home opens for several coming stays (homepage source): a page's next
 * arrow shows the next stay (ClickDispatcher5 17) and its previous arrow the one before
 * (ClickDispatcher6 16); on the last page the pager stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrivalSheetPagesTest {

    /**
     * Builds the JSON for one stay with fixed property fields. For a check-in day D,
     * check_out_date is D+1 and start_date and end_date are both D. The arrival window runs from
     * 14:00 to 23:59.
     */
    private static String stay(String name, String refno, LocalDate in) {
        return "{\"property_name\":\"" + name + "\",\"property_code\":\"P1\",\"master_confirmation_code\":\"" + refno + "\","
                + "\"arrival_time\":\"\",\"check_in_date\":\"" + in + "\",\"check_out_date\":\"" + in.plusDays(1) + "\","
                + "\"start_date\":\"" + in + "\",\"start_time\":\"14:00\",\"end_date\":\"" + in + "\",\"end_time\":\"23:59\","
                + "\"is_arrival_checkin_valid\":true,\"meeting_point\":\"\",\"min_differnce\":\"30\",\"property_address\":\"Jakarta\","
                + "\"property_images\":{\"android_res\":[]},\"total_room_nights\":1,\"title\":\"When will you arrive?\","
                + "\"description\":\"\",\"advance_checkout_time\":\"12:00\",\"is_disabled\":false}";
    }

    @Test
    public void theArrowsPageThroughTheStays() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The stays fall 21 and 24 days after the run date, so both always lie in the future.
        LocalDate in = LocalDate.now().plusDays(21);
        // Both stays are wrapped in the arrival_data_booking array that ArrivalDataBookingList is
        // parsed from.
        ArrivalDataBookingList stays = new Gson().fromJson("{\"arrival_data_booking\":["
                + stay("First Stay", "R1", in) + "," + stay("Second Stay", "R2", in.plusDays(3)) + "]}", ArrivalDataBookingList.class);
        Bundle args = new Bundle();
        args.putSerializable("add_arrival_plan_data_list", stays);
        args.putString("Source", "homepage");
        AddArrivalPlanBottomSheet sheet = new AddArrivalPlanBottomSheet();
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "arrival");
        // show() commits the fragment asynchronously, so the main looper is idled here; without
        // this, getBinding would run before the sheet's views exist.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = sheet.getBinding().getPager();
        AddArrivalPlanAdapter adapter = (AddArrivalPlanAdapter) pager.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // The test creates two holders under a throwaway parent and binds them to positions 0 and
        // 1, so their arrows act on the same pager.
        AddArrivalPlanAdapter.AddArrivalPlanViewHolder first = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(first, 0);
        AddArrivalPlanAdapter.AddArrivalPlanViewHolder last = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(last, 1);
        assertEquals(0, pager.getCurrentItem());

        first.getBinding().getEndArrowIcon().performClick();
        assertEquals("the next arrow shows the second stay", 1, pager.getCurrentItem());
        // With two items, next on index 1 has no page to move to, so the item stays 1.
        last.getBinding().getEndArrowIcon().performClick();
        assertEquals("the last page stays", 1, pager.getCurrentItem());
        last.getBinding().getStartArrowIcon().performClick();
        assertEquals("the previous arrow shows the first stay", 0, pager.getCurrentItem());
        // Previous on index 0 likewise keeps the item at 0.
        first.getBinding().getStartArrowIcon().performClick();
        assertEquals(0, pager.getCurrentItem());
    }
}
