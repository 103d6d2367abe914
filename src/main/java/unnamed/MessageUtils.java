/*
 * Marks a message asynchronous, exempting it from message-queue synchronization barriers.
 */
package unnamed;

import android.os.Message;

public final class MessageUtils {
    public static void makeAsynchronous(Message message) {
        message.setAsynchronous(true);
    }
}
