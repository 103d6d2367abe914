/*
 * Turns an ObservableSource into a blocking Iterable; each iterator() call makes a new
 * subscription that delivers materialized notifications to a BlockingIterator. The iterator keeps
 * only the newest undelivered notification in pending and signals it through a semaphore, so
 * hasNext blocks until one arrives, moves it into notification, and next consumes and clears it.
 * If notifications arrive faster than they are read, older ones are replaced and never seen.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableIterable<T> implements Iterable<T> {
    public final ObservableSource<T> source;
    
    public ObservableIterable(ObservableSource<T> source) {
      this.source = source;
    }
    
    @Override
    public Iterator<T> iterator() {
      final ObservableIterable.BlockingIterator<T> it = new ObservableIterable.BlockingIterator<T>();
      Observable.wrap(source).materialize().subscribe(it);
      return it;
    }
    
    public static final class BlockingIterator<T> extends BaseObserver implements Iterator<T> {
      public final Semaphore available;
    
      public final AtomicReference<NotificationItem<T>> pending;
    
      public NotificationItem<T> notification;
    
      public BlockingIterator() {
        available = new Semaphore(0);
        pending = new AtomicReference<NotificationItem<T>>();
      }
      
      @Override
      public void onComplete() {
        // ignoring since NotificationLite.complete() is handled by hasNext()
      }
      
      @Override
      public void onError(Throwable e) {
        RxPlugins.onError(e);
      }
      
      @Override
      public void onNext(Object t) {
        NotificationItem<T> t0 = (NotificationItem<T>) t;
        // A permit is released only when pending goes from empty to filled; two onNext calls
        // before the reader acquires give one permit, and the second replaces the first.
        final boolean wasNotAvailable = pending.getAndSet(t0) == null;
        if (wasNotAvailable) {
          available.release();
        }
      }
      
      @Override
      public boolean hasNext() {
        final NotificationItem<T> n = notification;
        // A stored error, including one recorded after an interrupt, is thrown again on every
        // later call.
        if (n != null && n.value instanceof NotificationLite.ErrorNotification) {
          throw ExceptionHelper.wrapException(n.getError());
        }
        if (n == null) {
          try {
            available.acquire();
          } catch (InterruptedException e) {
            dispose();
            // Recording the interrupt as an error notification makes later hasNext calls fail at
            // once rather than block again.
            notification = NotificationItem.error(e);
            throw ExceptionHelper.wrapException(e);
          }
          
          final NotificationItem<T> t = pending.getAndSet(null);
          notification = t;
          if (t.value instanceof NotificationLite.ErrorNotification) {
            throw ExceptionHelper.wrapException(t.getError());
          }
        }
        // A notification with a null value ends iteration, so hasNext returns false from then on.
        return notification.value != null && !(notification.value instanceof NotificationLite.ErrorNotification);
      }
      
      @Override
      public T next() {
        if (hasNext()) {

          final T result;
          if (notification.value != null && !(notification.value instanceof NotificationLite.ErrorNotification)) {
            result = (T) notification.value;
          } else {
            result = null;
          }
          // Clearing notification makes the next hasNext wait for a fresh notification.
          notification = null;
          return result;
        }
        throw new NoSuchElementException();
      }
      
      @Override
      public void remove() {
        throw new UnsupportedOperationException("Read-only iterator.");
      }
    }
  }
