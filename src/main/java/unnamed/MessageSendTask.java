/*
 * Runnable that, while holding BaseAdHandler.LOCK, records a response for its key. It then posts a
 * message with what set to 1 and the key as obj to the owner's handler.
 */
package unnamed;

import android.os.Message;

public final class MessageSendTask implements Runnable {
   public final BaseAdHandler owner;
   public final String key;

   public MessageSendTask(BaseAdHandler owner, String key) {
      this.owner = owner;
      this.key = key;
   }

   @Override
   public final void run() {
      synchronized (BaseAdHandler.LOCK) {
         this.owner.logResponse(this.key, true);
         Message message = Message.obtain();
         message.what = 1;
         message.obj = this.key;
         this.owner.handler.sendMessage(message);
      }
   }
}
