/*
 * Exercises CalendarPickerView in range mode over a window running from today to 30 days ahead.
 * Taps go through selectDay, and the picker's selection, its static selectedDates and what the
 * listener records are all read back.
 */
package com.belmelio.app.ui.widget.datetimerangepickerandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search screens' date range rules: a stay of n nights selects n + 1 days, within min..max. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarPickerViewTest {
    private CalendarPickerView picker;
    private Date today;
    private final List<Date> picked = new ArrayList<>();

    @Before
    public void setUp() {
        picker = new CalendarPickerView(RuntimeEnvironment.getApplication());
        today = day(0);
        picker.init(today, day(30));
        picker.selectionMode = CalendarPickerView.SELECTION_RANGE;
        // The listener records each date reported as selected; unselections are ignored.
        picker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                picked.add(date);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    /**
     * Truncating to midnight before adding the offset makes two calls for the same day return
     * equal Dates, which the assertions compare by exact time.
     */
    private static Date day(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, offset);
        return cal.getTime();
    }

    @Test
    public void twoTapsSelectTheWholeStay() {
        assertTrue(picker.selectDay(day(2), true));
        assertTrue(picker.selectDay(day(5), true));
        List<Date> selected = picker.getSelectedDates();
        // Check-in on day 2 and check-out on day 5 make 3 nights, so 4 days: 2, 3, 4 and 5.
        assertEquals(4, selected.size());
        assertEquals(day(2), selected.get(0));
        assertEquals(day(5), selected.get(3));
        // The static selectedDates is shared by every instance and holds the same 4 days.
        assertEquals(4, CalendarPickerView.selectedDates.size());
        // Only the two taps reach the listener, not the two filled-in middle days.
        assertEquals(2, picked.size());
    }

    @Test
    public void aTapBeforeCheckInStartsAgain() {
        picker.selectDay(day(5), true);
        // A second tap earlier than check-in is not taken as a check-out; the selection restarts
        // with day 3 alone.
        picker.selectDay(day(3), true);
        assertEquals(1, picker.getSelectedDates().size());
        assertEquals(day(3), picker.getSelectedDates().get(0));
    }

    @Test
    public void daysOutsideTheRangeAreNotSelectable() {
        assertFalse(picker.selectDay(day(-1), true));
        // day(30) was the end passed to init and is refused, so that end is exclusive; day(-1)
        // falls before today.
        assertFalse(picker.selectDay(day(30), true));
        assertTrue(picker.getSelectedDates().isEmpty());
    }
}
