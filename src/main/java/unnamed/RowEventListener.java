/*
 * Callbacks for row events: a refresh request, and an item's change, selection or expansion.
 */
package unnamed;

public interface RowEventListener {
    void onRefresh();
    void onItemChanged(BookingItem bookingItem, boolean isChecked, int pos);
    void onItemSelected(BookingItem ratePlan, boolean isChecked);
    void onItemExpanded(BookingItem ratePlan, boolean isExpand);
}
