/*
 * Wraps one untyped target whose real type decides which methods work on it. The no-argument
 * constructor makes a LinkedHashSet for removeListener, and the int constructor makes an ArrayList
 * for addAll2, size, toArray2 and add2. A passed-in target can also be a CancelToken for
 * onCanceled or a Provider3 for get. Every method casts target, so calling one on a holder built
 * for another type throws ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.OnTokenCanceledListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerHolder3 implements OnTokenCanceledListener, Provider3 {
    public final Object target;

    public ListenerHolder3(Object target) {
        this.target = target;
    }

    /**
     * Synchronized on this holder, so removals through it do not interleave.
     */
    public final synchronized void removeListener(final Listener listener) {
        ((Set)this.target).remove(listener);
    }

    @Override
    public final void onCanceled() {
        // Cancels the token and ignores any RemoteException, so cancellation never throws back to
        // the listener's caller.
        final CancelToken cancelToken = (CancelToken)this.target;
        try {
            cancelToken.cancel();
        }
        catch (RemoteException ex) {}
    }

    /**
     * Appends the elements of an array, Collection, Iterable or Iterator to the list target. A
     * null argument or an empty array does nothing. Collection is tested before Iterable so that
     * collections take the bulk addAll path.
     */
    public final void addAll2(final Object iterator) {
        if (iterator == null) {
            return;
        }
        if (iterator instanceof Object[]) {
            final Object[] a = (Object[])iterator;
            if (a.length == 0) {
                return;
            }
            ((ArrayList)this.target).ensureCapacity(((ArrayList)this.target).size() + a.length);
            Collections.addAll((Collection<? super Object>)this.target, (Object[])a);
        }
        else if (iterator instanceof Collection) {
            ((ArrayList)this.target).addAll((Collection)iterator);
        }
        else if (iterator instanceof Iterable) {
            final Iterator iterator2 = ((Iterable)iterator).iterator();
            while (iterator2.hasNext()) {
                ((ArrayList)this.target).add(iterator2.next());
            }
        }
        else {
            if (!(iterator instanceof Iterator)) {
                // Any other argument is rejected with its class in the message; passing a String
                // gives "class java.lang.String".
                throw new UnsupportedOperationException(String.valueOf(iterator.getClass()));
            }
            final Iterator iterator3 = (Iterator)iterator;
            while (iterator3.hasNext()) {
                ((ArrayList)this.target).add(iterator3.next());
            }
        }
    }

    @Override
    public final Object get() {
        // Delegates to the wrapped provider and turns a null result into a NullPointerException,
        // so get never returns null.
        final ProvidedValue value = (ProvidedValue)((Provider3)this.target).get();
        if (value != null) {
            return value;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public ListenerHolder3(int capacity) {
        super();
        this.target = new ArrayList(capacity);
    }

    public ListenerHolder3() {
        this.target = new LinkedHashSet();
    }

    public final int size() {
        return ((ArrayList)this.target).size();
    }

    public final Object[] toArray2(Object[] a) {
        return ((ArrayList)this.target).toArray(a);
    }

    public final void add2(Object e) {
        ((ArrayList)this.target).add(e);
    }
}
