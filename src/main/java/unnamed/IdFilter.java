package unnamed;

import java.util.ArrayList;

public final class IdFilter implements PlaceholderSource {
    public static final int[] VALID_IDS = new int[]{
            8, 13, 11, 2, 0, 1, 7
    };

    /**
     * Adds the id to the list if it is one of {@link #VALID_IDS} and not already added
     */
    public static void addIfValid(int id, ArrayList<Integer> loadingIds) {
        // The int is autoboxed and contains compares by equals, so equal values count as
        // duplicates.
        if (zw2.jlFRFHM5KJ(id, 0, 7, VALID_IDS) != -1 && !loadingIds.contains(id)) {
            loadingIds.add(id);
        }
    }
}
