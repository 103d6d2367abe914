/*
 * Orders Payload5 items by ascending sortKey; Integer.compare avoids the overflow a subtraction
 * could cause.
 */
package unnamed;

import java.util.Comparator;

public final class SortByIntComparator implements Comparator {
	@Override
	public final int compare(Object lhs, Object rhs) {
		final Payload5 o1 = (Payload5) lhs;
		final Payload5 o2 = (Payload5) rhs;
		return Integer.compare(o1.sortKey, o2.sortKey);
	}
}
