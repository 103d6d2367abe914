/*
 * Iterable of EventListener objects backed by a CopyOnWriteArrayList, which callers fill through
 * the public listeners field.
 */
package unnamed;

import java.io.Serializable;
import java.util.EventListener;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A thread safe {@link Iterable} of {@link EventListener}.
 */
public final class ListenerList implements Serializable, Iterable<EventListener> {

  private static final long serialVersionUID = -1934227607974228213L;
  public final CopyOnWriteArrayList<EventListener> listeners;

  /**
   * Create a ListenerList.
   */
  public ListenerList() {
    this.listeners = new CopyOnWriteArrayList<EventListener>();
  }

  @Override
  public Iterator<EventListener> iterator() {
    // Returns a snapshot iterator: changes made during iteration are not seen, and its remove
    // throws UnsupportedOperationException.
    return this.listeners.iterator();
  }
}
