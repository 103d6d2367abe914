/*
 * Collector whose collectKeys adds nothing to the set; index starts at -1.
 */
package unnamed;

import java.util.HashSet;

public abstract class NoOpCollectorBase extends CollectorBase {
    public int index = -1;

    @Override
    public final void collectKeys(HashSet<String> hashSet) {
    }
}
