/*
 * Declares a contract for named message channels: registering a listener, removing or clearing a
 * channel, counting pending messages, listing channels by category, taking a snapshot, and posting
 * either a key with extras or a whole Envelope.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Map;

public interface MessageChannelApi {

    /**
     * A mutable carrier for postEnvelope; messageKey and channelName are marked non-null, and the
     * other fields carry no such mark.
     */
    static final class Envelope {
        @NonNull public String messageKey;
        public String category;
        public String tag;
        public String action;
        public String name;
        public Object payload;
        public Bundle extras;
        public Bundle headers;
        public Bundle options;
        @NonNull public String channelName;
        public boolean isSilent;
        public long timestamp;
        public long sequence;
        public long deliveredAt;
        public long expiresAt;
    }

    /**
     * Declares no methods.
     */
    interface Callback {}

    Object registerChannel(@NonNull String channelName, @NonNull Object listener);

    void removeChannel(@NonNull String channelName);

    void clearQueue(@NonNull String channelName);

    int getPendingCount(@NonNull String channelName);

    @NonNull
    Map<String, Object> getSnapshot(boolean includeHeaders);

    @NonNull
    ArrayList listChannels(@NonNull String categoryFilter);

    void postMessage(@NonNull String channelName, @NonNull String messageKey, Bundle extras);

    void postEnvelope(@NonNull Envelope envelope);
}
