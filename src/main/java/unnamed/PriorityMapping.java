/*
 * Maps Priority values to integers and back in both directions. The static block fills the HashMap
 * first, then mirrors it into the SparseArray, so both tables hold the same three pairs: DEFAULT
 * 0, VERY_LOW 1 and HIGHEST 2.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class PriorityMapping {

    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        for (Priority priority : priorityToValue.keySet()) {
            int value = priorityToValue.get(priority);
            // HashMap iteration order is not sorted, but SparseArray.append falls back to a normal
            // put when a key is out of order.
            valueToPriority.append(value, priority);
        }
    }

    @NonNull
    public static Priority fromValue(int value) {
        // Example: fromValue(2) returns HIGHEST, while fromValue(5) finds null and throws.
        Priority priority = valueToPriority.get(value);
        if (priority != null) {
            return priority;
        } else {
            throw new IllegalArgumentException(ConfigUtils.concatInt("Unknown Priority for value ", value));
        }
    }

    public static int toValue(@NonNull Priority priority) {
        // Any Priority not among the three mapped ones throws an IllegalStateException.
        Integer value = priorityToValue.get(priority);
        if (value != null) {
            return value;
        } else {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
    }
}
