/*
 * A message carrying an object and a callback, chainable through next, and reused from a shared
 * static pool.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
   public static final ArrayList pool = new ArrayList();
   public Callback2 callback;
   public PooledMessage next;
   public Object obj;

   public PooledMessage(Object obj, Callback2 callback) {
      this.obj = obj;
      this.callback = callback;
   }

   /**
    * Takes the last pooled message under the pool's lock and overwrites its fields, clearing next
    * so no earlier chain stays attached; an empty pool leads to a fresh message built outside the
    * lock.
    */
   public static PooledMessage obtain(Object obj, Callback2 callback) {
      ArrayList list = pool;
      synchronized(list) {
         int size = pool.size();
         if (size > 0) {
            PooledMessage message = (PooledMessage)pool.remove(size - 1);
            message.obj = obj;
            message.callback = callback;
            message.next = null;
            return message;
         }
      }

      return new PooledMessage(obj, callback);
   }
}
