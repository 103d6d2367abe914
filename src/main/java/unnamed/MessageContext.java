/*
 * Pairs a chat event type with its source object; toString prints only the event type and leaves
 * the second field out.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class MessageContext {
    public final ChatEventType source;
    public final com.sendbird.android.Z8vx41w3mY.yUlEn2vg80 sendbirdSource;

    /**
     * Both arguments are annotated non-null, but the constructor does no null check.
     */
    public MessageContext(@NonNull ChatEventType source, @NonNull com.sendbird.android.Z8vx41w3mY.yUlEn2vg80 sendbirdSource) {
        this.source = source;
        this.sendbirdSource = sendbirdSource;
    }

    @Override
    public final String toString() {
        return "MessageContext{source=" + this.source + "}";
    }
}
