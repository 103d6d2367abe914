/*
 * Runs as a Runnable that passes the captured channel, the EVENT_MESSAGE_SENT event type and the
 * captured message list to the static OWtl67Sl8g.k1Spc8fWJz.
 */
package unnamed;

import com.sendbird.android.OWtl67Sl8g;

import java.util.ArrayList;
import java.util.List;

public final class MessageSentDispatcher implements Runnable {
    public final OWtl67Sl8g channel;
    public final List messages;

    public MessageSentDispatcher(OWtl67Sl8g channel, ArrayList messages) {
        this.channel = channel;
        this.messages = messages;
    }

    @Override
    public final void run() {
        OWtl67Sl8g.k1Spc8fWJz(channel, ChatEventType.EVENT_MESSAGE_SENT, messages);
    }
}
