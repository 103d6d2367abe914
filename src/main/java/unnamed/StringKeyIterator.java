/*
 * Iterator over the key set of a zzau's eeCMkibgkg field that casts each key to String; remove
 * always throws UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzau;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator {
    public final Iterator keyIterator;

    public StringKeyIterator(zzau params) {
        this.keyIterator = params.eeCMkibgkg.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        // A key that is not a String fails here with ClassCastException.
        return (String) this.keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
