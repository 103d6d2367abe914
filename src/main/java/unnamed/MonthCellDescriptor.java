/*
 * Carries the state needed to draw one calendar cell: its date, an int value, and flags for
 * current month, range, today and selectability. Those are final once built. isSelected,
 * isHighlighted and rangeState stay mutable, so a selection change can be applied to cells that
 * already exist.
 */
package unnamed;

import java.util.Date;

/**
 * Cell description for a cell in the month grid.
 */
public final class MonthCellDescriptor {
    public final Date date;
    public final int value;
    public final boolean isCurrentMonth;
    public final boolean isOutOfRange;
    public final boolean isToday;
    public final boolean isSelectable;
    public boolean isSelected;
    public boolean isHighlighted;
    public RangeState rangeState;

    /**
     * The parameter order differs from the field order: isSelectable comes before isSelected and
     * isToday, and value comes after isHighlighted. Callers that pass arguments by position must
     * follow this signature, not the field list.
     */
    public MonthCellDescriptor(Date date, boolean isCurrentMonth, boolean isSelectable, boolean isSelected,
                               boolean isToday, boolean isHighlighted, int value, RangeState rangeState, boolean isOutOfRange) {
        this.date = date;
        this.isCurrentMonth = isCurrentMonth;
        this.isSelectable = isSelectable;
        this.isHighlighted = isHighlighted;
        this.isSelected = isSelected;
        this.isToday = isToday;
        this.value = value;
        this.rangeState = rangeState;
        this.isOutOfRange = isOutOfRange;
    }

    @Override
    public final String toString() {
        return "MonthCellDescriptor{"
                + "date="
                + date
                + ", value="
                + value
                + ", isCurrentMonth="
                + isCurrentMonth
                + ", isSelected="
                + isSelected
                + ", isToday="
                + isToday
                + ", isSelectable="
                + isSelectable
                + ", isHighlighted="
                + isHighlighted
                + ", rangeState="
                + rangeState
                + '}';
    }
}
