/*
 * Shows a vertical list of months, one RecyclerView row per month between a minimum and a maximum
 * day, and keeps the picked days in one list that taps change. init sets the bounds and builds the
 * month list. The FluentInitializer it returns then adds highlighted and preselected days to that
 * same state. Set selectionMode before withSelectedDates, because selection follows whatever mode
 * is set at that moment. Each tap goes through selectDay, which updates the selection, the static
 * text copy and the listener; refresh then rebinds every month so the colors follow. Day
 * comparisons use midnight in the default time zone.
 */
package com.belmelio.app.ui.widget.datetimerangepickerandroid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The search screens' calendar: the months from a minimum date (included) to a maximum date
 * (excluded), one under the other, each a grid of day cells. A tap picks a day; in range mode
 * (selectionMode 3) a second, later tap picks every day from the first to it, so a stay of n
 * nights has n + 1 selected dates. Highlighted dates (the current booking's dates) are only
 * marked. Selection modes: 1 single, 2 multiple, 3 range.
 */
public class CalendarPickerView extends RecyclerView {

    /**
     * These are the values that selectionMode is compared with. Any other value acts like single,
     * because selectDay's last branch takes every case that no other branch matches.
     */
    public static final int SELECTION_SINGLE = 1;
    public static final int SELECTION_MULTIPLE = 2;
    public static final int SELECTION_RANGE = 3;

    /** The last selection as yyyy-MM-dd texts, for readers that hold no view. */
    public static ArrayList<String> selectedDates = new ArrayList<>();

    /** Receives each tap on a selectable day, and each day that a tap drops from the selection. */
    public interface OnDateSelectedListener {
        /**
         * Called only for taps (notify true), never for withSelectedDates. In range mode one call
         * carries only the tapped end day, not the days filled in between.
         */
        void onDateSelected(Date date);

        /**
         * Called once for each day a tap drops: every earlier day in single or range mode, or the
         * tapped day in multiple mode when it was already picked.
         */
        void onDateUnselected(Date date);
    }

    /**
     * Changing the mode leaves the current selection as it is; only the next selectDay follows the
     * new mode.
     */
    public int selectionMode = SELECTION_SINGLE;
    /**
     * Holds the first day of each shown month, in order; a row's adapter position indexes this
     * list.
     */
    private final List<Calendar> months = new ArrayList<>();
    /**
     * Holds midnight Dates, not kept sorted. Matching by Date.equals is what lets remove and
     * contains find a tapped day, so every entry must pass through dayOf first.
     */
    private final List<Date> selected = new ArrayList<>();
    /**
     * Holds the midnight millis of each marked day, so onBindViewHolder can look a cell up by its
     * getTime().
     */
    private final Set<Long> highlighted = new HashSet<>();
    /**
     * The first selectable day, inclusive; maxCal is exclusive. Both are null before init, so
     * isSelectable answers false for every day until then.
     */
    private Calendar minCal;
    private Calendar maxCal;
    private OnDateSelectedListener listener;
    private final MonthAdapter monthAdapter = new MonthAdapter();

    public CalendarPickerView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarPickerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(monthAdapter);
    }

    /** Shows the months from minDate to maxDate (excluded) with nothing selected. */
    public FluentInitializer init(Date minDate, Date maxDate) {
        // Equal instants throw. Two times on the same day pass this check but truncate to the same
        // midnight, which leaves no day selectable.
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        minCal = dayOf(minDate);
        maxCal = dayOf(maxDate);
        selected.clear();
        highlighted.clear();
        months.clear();
        // Example: with min on the 20th and max on the 5th two months later, the loop adds the 1st
        // of min's month, the 1st of the next month and the 1st of max's month, then stops. A max
        // on a 1st adds no row for its own month.
        Calendar month = (Calendar) minCal.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.before(maxCal)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        // Empties the static text list, since the selection was just cleared.
        updateSelectedTexts();
        refresh();
        // FluentInitializer is an inner class and shares this view's state, so its calls apply to
        // whatever the last init laid out.
        return new FluentInitializer();
    }

    /** Further settings of the calendar that init has just laid out. */
    public class FluentInitializer {
        /** Marks the dates (for example the current booking's check-in and check-out). */
        public FluentInitializer withHighlightedDates(Collection<Date> dates) {
            if (dates != null) {
                for (Date date : dates) {
                    // Highlights accumulate across calls; only init clears them.
                    highlighted.add(dayOf(date).getTimeInMillis());
                }
            }
            refresh();
            return this;
        }

        /** Selects the dates as taps in this order would. */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            if (dates != null) {
                List<Date> sorted = new ArrayList<>(dates);
                Collections.sort(sorted);
                // Only the two ends are fed in, and selectDay fills the days between. Example: the
                // 3rd, 4th and 5th give a pick of the 3rd, then a tap on the 5th that adds the 4th
                // and 5th. If the first end falls outside the bounds, the last end ends up
                // selected alone.
                if (selectionMode == SELECTION_RANGE && sorted.size() > 1) {
                    selectDay(sorted.get(0), false);
                    selectDay(sorted.get(sorted.size() - 1), false);
                } else {
                    // In multiple mode each call toggles, so one day given twice (even at
                    // different times) ends up unselected.
                    for (Date date : sorted) {
                        selectDay(date, false);
                    }
                }
            }
            refresh();
            return this;
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** The selected days in date order. */
    public List<Date> getSelectedDates() {
        // Returns a sorted copy, so callers can change it without touching the selection.
        List<Date> dates = new ArrayList<>(selected);
        Collections.sort(dates);
        return dates;
    }

    public void refresh() {
        monthAdapter.notifyDataSetChanged();
    }

    private boolean isSelectable(Calendar day) {
        // min is inclusive and max exclusive, matching init's month range.
        return minCal != null && !day.before(minCal) && day.before(maxCal);
    }

    /** A tap on a day; returns whether the selection changed. */
    boolean selectDay(Date date, boolean notify) {
        // Truncating to midnight makes any time on a day match the cell for that day.
        Calendar day = dayOf(date);
        if (!isSelectable(day)) {
            return false;
        }
        Date picked = day.getTime();
        List<Date> dropped = new ArrayList<>();
        if (selectionMode == SELECTION_MULTIPLE) {
            // A second tap on a picked day removes it. picked becomes null so the listener gets no
            // onDateSelected.
            if (selected.remove(picked)) {
                dropped.add(picked);
                picked = null;
            } else {
                selected.add(picked);
            }
        } else if (selectionMode == SELECTION_RANGE && selected.size() == 1 && picked.after(selected.get(0))) {
            // Range extension happens only when exactly one day is picked and the tap is later. It
            // appends each following day through the tapped one. Example: start on the 10th and
            // tap the 13th; the 11th, 12th and 13th are added, giving four dates for three nights.
            Calendar next = dayOf(selected.get(0));
            next.add(Calendar.DAY_OF_MONTH, 1);
            while (!next.getTime().after(picked)) {
                selected.add(next.getTime());
                next.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            // Every other case restarts from the tapped day: single mode, range mode with none or
            // two or more picked, or a tap on or before the lone start. A tap on the lone start
            // reports it as dropped and then as selected again.
            dropped.addAll(selected);
            selected.clear();
            selected.add(picked);
        }
        // Runs before the listener calls, so a listener that reads selectedDates sees the new
        // selection.
        updateSelectedTexts();
        if (notify && listener != null) {
            for (Date date1 : dropped) {
                listener.onDateUnselected(date1);
            }
            if (picked != null) {
                listener.onDateSelected(picked);
            }
        }
        return true;
    }

    private void updateSelectedTexts() {
        // Locale.US keeps the yyyy-MM-dd digits the same whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        ArrayList<String> texts = new ArrayList<>();
        for (Date date : getSelectedDates()) {
            texts.add(format.format(date));
        }
        // Replaces the list object instead of changing it, so a reader holding the earlier list
        // keeps the old contents.
        selectedDates = texts;
    }

    private static Calendar dayOf(Date date) {
        // Uses the default time zone, so the same Date can fall on different days on devices in
        // different zones.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /** One month: its title, the weekday initials and six rows of seven day cells. */
    private class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {

        class MonthHolder extends RecyclerView.ViewHolder {
            final TextView title;
            /**
             * 42 is 6 rows of 7. The worst case, a 31-day month whose 1st is a Saturday, needs 6 +
             * 31 = 37 cells.
             */
            final TextView[] cells = new TextView[42];

            MonthHolder(LinearLayout root) {
                super(root);
                Context context = root.getContext();
                title = new TextView(context);
                title.setGravity(Gravity.CENTER);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setPadding(0, 24, 0, 12);
                root.addView(title);
                LinearLayout header = row(context);
                // The header starts on Sunday to match onBindViewHolder's offset, which counts
                // from Calendar.SUNDAY whatever the locale's first weekday is.
                String[] initials = {"S", "M", "T", "W", "T", "F", "S"};
                for (String initial : initials) {
                    header.addView(cell(context, initial));
                }
                root.addView(header);
                for (int r = 0; r < 6; r++) {
                    LinearLayout row = row(context);
                    for (int c = 0; c < 7; c++) {
                        TextView cell = cell(context, "");
                        cells[r * 7 + c] = cell;
                        row.addView(cell);
                    }
                    root.addView(row);
                }
            }
        }

        private LinearLayout row(Context context) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            return row;
        }

        private TextView cell(Context context, String text) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            cell.setText(text);
            // Zero width with weight 1 splits each row evenly into seven columns.
            cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            return cell;
        }

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout root = new LinearLayout(parent.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MonthHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            Calendar month = months.get(position);
            holder.title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
            Calendar day = (Calendar) month.clone();
            // The month Calendar is on its 1st, so this gives the number of blank cells before day
            // 1. Example: a 1st on Wednesday gives 4 - 1 = 3, so cell 3 shows 1 and a 30-day month
            // ends at cell 32.
            int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < 42; i++) {
                TextView cell = holder.cells[i];
                int dayNumber = i - offset + 1;
                // Holders are reused across months, so blank cells must drop the text, click
                // listener and color left from an earlier bind.
                if (dayNumber < 1 || dayNumber > days) {
                    cell.setText("");
                    cell.setOnClickListener(null);
                    cell.setBackgroundColor(Color.TRANSPARENT);
                    continue;
                }
                Calendar cellDay = (Calendar) month.clone();
                cellDay.set(Calendar.DAY_OF_MONTH, dayNumber);
                final Date date = cellDay.getTime();
                boolean selectable = isSelectable(cellDay);
                cell.setText(String.valueOf(dayNumber));
                cell.setEnabled(selectable);
                // Unselectable days are gray and selected days are white on red. The pink
                // highlight shows only on days that are not selected.
                cell.setTextColor(!selectable ? Color.LTGRAY : selected.contains(date) ? Color.WHITE : Color.BLACK);
                cell.setBackgroundColor(selected.contains(date) ? Color.rgb(0xD3, 0x2F, 0x2F)
                        : highlighted.contains(date.getTime()) ? Color.rgb(0xFF, 0xE0, 0xE0) : Color.TRANSPARENT);
                // Rebinds only when selectDay reports a change; taps outside the bounds cannot
                // reach here because those cells get no listener.
                cell.setOnClickListener(selectable ? new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectDay(date, true)) {
                            refresh();
                        }
                    }
                } : null);
            }
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }
}
