package unnamed;

import java.util.Comparator;

/**
 * Comparator over message objects that orders them by their mlvrn4BMyU long value, ascending by
 * default. When the owner's xgPBpldabL_2.jlFRFHM5KJ flag is true the result is negated, giving
 * descending order.
 */
public final class MessageTimestampComparator implements Comparator {
    public final com.sendbird.android.OWtl67Sl8g owner;

    public MessageTimestampComparator(com.sendbird.android.OWtl67Sl8g collection) {
        this.owner = collection;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        com.sendbird.android.Z8vx41w3mY first = (com.sendbird.android.Z8vx41w3mY) obj;
        com.sendbird.android.Z8vx41w3mY second = (com.sendbird.android.Z8vx41w3mY) obj2;
        int result = 0;
        long firstTime = first.mlvrn4BMyU;
        long secondTime = second.mlvrn4BMyU;
        // Explicit comparisons avoid the overflow that subtracting two longs can cause. Example:
        // values 5 and 9 give -1, or 1 when the flag is set; equal values give 0 either way.
        if (firstTime < secondTime) {
            result = -1;
        } else if (firstTime != secondTime) {
            result = 1;
        }
        if (this.owner.xgPBpldabL_2.jlFRFHM5KJ) {
            return -result;
        }
        return result;
    }
}
