/*
 * Exposes an existing Map.Entry through AbstractEntry, reading its key and value on each call so
 * later changes to the entry show through.
 */
package unnamed;

import java.util.Map;

public final class EntryWrapper extends AbstractEntry<Object, Object> {
    public final Map.Entry entry;

    @Override
    public final Object getKey() {
        return entry.getKey();
    }

    @Override
    public final Object getValue() {
        return entry.getValue();
    }

    public EntryWrapper(Map.Entry entry) {
        super();
        this.entry = entry;
    }
}
