/*
 * ArrayList of TypedEntry that is also a TypedEntryContainer; contains, indexOf, lastIndexOf and
 * remove give the not-found answer at once for any argument that is not a TypedEntry.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedEntryList extends ArrayList<TypedEntry> implements TypedEntryContainer {
    @Override
    public final boolean contains(Object o) {
        // null fails instanceof, so contains(null) is false even when the list holds a null
        // element.
        if (!(o instanceof TypedEntry)) {
            return false;
        }
        return super.contains((TypedEntry) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof TypedEntry)) {
            return -1;
        }
        return super.indexOf((TypedEntry) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof TypedEntry)) {
            return -1;
        }
        return super.lastIndexOf((TypedEntry) o);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof TypedEntry)) {
            return false;
        }
        return super.remove((TypedEntry) o);
    }

    /**
     * The argument is the initial capacity; the list starts empty.
     */
    public TypedEntryList(int size) {
        super(size);
    }
}
