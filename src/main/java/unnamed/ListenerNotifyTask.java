/*
 * A single Runnable that does one of two notifications, chosen by the constructor through mode.
 * Mode 0 calls DAXN0HBf7c on the listener and then ByJ19TNgPq with the dispatcher's fields and
 * eventId. Mode 1 delivers an event to every registered entry that has not been released.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifyTask implements Runnable {
   public final int mode;
   public final Object payload;
   public final Object target;
   public final int eventId;

   public ListenerNotifyTask(com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80 dispatcher,
         com.google.android.exoplayer2.drm.vZAIUmffYj listener, int eventId) {
      this.mode = 0;
      this.payload = dispatcher;
      this.target = listener;
      this.eventId = eventId;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      int eventId = this.eventId;
      Object target = this.target;
      Object payload = this.payload;
      switch (mode) {
         case 0:
            com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80 dispatcher =
                  (com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80) payload;
            com.google.android.exoplayer2.drm.vZAIUmffYj listener =
                  (com.google.android.exoplayer2.drm.vZAIUmffYj) target;
            int index = dispatcher.yUlEn2vg80;
            listener.DAXN0HBf7c();
            listener.ByJ19TNgPq(index, dispatcher.vZAIUmffYj, eventId);
            return;
         default:
            CopyOnWriteArraySet holders = (CopyOnWriteArraySet) payload;
            ListenerRegistry.Consumer2 event = (ListenerRegistry.Consumer2) target;

            // A CopyOnWriteArraySet iterator walks a snapshot, so entries added or removed while
            // the loop runs do not affect this pass.
            for (ListenerRegistry.Entry entry : (CopyOnWriteArraySet<ListenerRegistry.Entry>) holders) {
               if (!entry.released) {
                  // An eventId of -1 delivers the event without recording any flag.
                  if (eventId != -1) {
                     entry.flags.add(eventId);
                  }

                  entry.invoked = true;
                  event.invoke(entry.listener);
               }
            }
            return;
      }
   }

   /**
    * Sets mode 1; any value other than 0 takes the default branch in run.
    */
   public ListenerNotifyTask(CopyOnWriteArraySet holders, int eventId, ListenerRegistry.Consumer2 event) {
      this.mode = 1;
      this.payload = holders;
      this.eventId = eventId;
      this.target = event;
   }
}
