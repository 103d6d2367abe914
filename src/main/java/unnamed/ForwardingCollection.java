/*
 * Abstract Collection whose methods all cast this to Forwarder and then to captchaView2, and
 * forward to that object's delegate. Any subclass instance that is not a captchaView2 therefore
 * throws ClassCastException on every call. add differs from the rest: it calls the delegate's
 * two-argument add with 1 and the element, and reports true no matter what the delegate does.
 * Every other method returns the delegate's own result unchanged.
 */
package unnamed;

import java.util.Collection;

public abstract class ForwardingCollection<E> extends TypedResult implements Collection<E> {
    @Override
    public final boolean add(E e) {
        ((captchaView2) (Forwarder) this).delegate.add(1, e);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        return ((captchaView2) (Forwarder) this).delegate.addAll(collection);
    }

    @Override
    public final void clear() {
        ((captchaView2) (Forwarder) this).delegate.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return ((captchaView2) (Forwarder) this).delegate.contains(object);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return ((captchaView2) (Forwarder) this).delegate.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        return ((captchaView2) (Forwarder) this).delegate.isEmpty();
    }

    @Override
    public final boolean remove(Object object) {
        return ((captchaView2) (Forwarder) this).delegate.remove(object);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        return ((captchaView2) (Forwarder) this).delegate.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        return ((captchaView2) (Forwarder) this).delegate.retainAll(collection);
    }

    @Override
    public final int size() {
        return ((captchaView2) (Forwarder) this).delegate.size();
    }

    public ForwardingCollection() {
        super(2);
    }
}
