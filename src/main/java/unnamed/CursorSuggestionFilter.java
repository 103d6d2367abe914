/*
 * Runs suggestion queries for a cursor-backed adapter on the Filter worker thread and hands the
 * resulting Cursor to the adapter when results are published. The owner is cast to ta7 and to
 * CursorListAdapter at each use, so it must be both. A query runs only while the anchor view and
 * its window are visible; otherwise, or if the query throws, the results hold count 0 and a null
 * cursor.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorSuggestionFilter extends Filter {
    public final CursorFilterOwner owner;

    public CursorSuggestionFilter(CursorFilterOwner owner) {
        this.owner = owner;
    }

    @Override
    public final FilterResults performFiltering(CharSequence rawFilter) {
        ta7 adapter = (ta7) owner;
        String filter = rawFilter == null ? "" : rawFilter.toString();
        Cursor cursor = null;

        // Only query while the anchor view is actually shown
        if (adapter.anchorView.getVisibility() == View.VISIBLE &&
                adapter.anchorView.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.querySuggestions(adapter.filterQuery, filter);
                if (cursor != null) {
                    // getCount is called inside the try so a RuntimeException it raises is caught
                    // below and the cursor closed.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                if (cursor != null) {
                    cursor.close();
                }
                cursor = null;
            }
        }

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence rawFilter, FilterResults results) {
        Cursor oldCursor = ((CursorListAdapter) owner).cursor;
        Object values = results.values;

        // A null result keeps the current cursor, and the same cursor is never swapped for itself.
        if (values != null && values != oldCursor) {
            ((ta7) owner).replaceCursor((Cursor) values);
        }
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        ta7 adapter = (ta7) owner;
        Cursor cursor = (Cursor) resultValue;
        return adapter.cursorToString(cursor);
    }

    public interface CursorFilterOwner {
    }
}
