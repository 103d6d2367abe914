/*
 * Abstract item list, plus a nested Empty holder whose static EMPTY TracestateImpl wraps an
 * unmodifiable empty list built at class initialization.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class SizeLimitedList {
    public abstract List<Object> getItems();

    public static final class Empty {
        public static final TracestateImpl EMPTY;

        static {
            List<Object> emptyList = Collections.emptyList();
            // The limit is 32 entries; an empty list has size 0, so this check passes.
            boolean withinLimit = emptyList.size() <= 32;
            if (!withinLimit) {
                throw new IllegalStateException("Invalid size");
            }
            EMPTY = new TracestateImpl(Collections.unmodifiableList(emptyList));
        }

        public Empty(TracestateImpl parent) {
            if (parent == null) {
                throw new NullPointerException("parent");
            }
        }
    }
}
