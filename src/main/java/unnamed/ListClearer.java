/*
 * Empties a List when an object pool cleans it; non-List items throw ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListClearer implements ObjectPools.Cleaner {
    @Override
    public final void clear2(@NonNull Object item) {
        ((List) item).clear();
    }
}
