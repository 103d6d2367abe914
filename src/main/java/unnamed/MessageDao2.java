/*
 * Declares a storage contract for messages keyed by long id, covering writes, lookups, payload
 * updates, deletion by id, by channel url or by channel, and a full clear. Implementations decide
 * what the returned booleans, ids and ints mean; the interface fixes only the @NonNull arguments
 * and list results.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.sendbird.android.CkKZSKuIxa;
import com.sendbird.android.Z8vx41w3mY;
import com.sendbird.android.rRQx9G5Et3;
import com.sendbird.android.u8DNSCV9wE;

import java.util.ArrayList;
import java.util.List;

public interface MessageDao2 {
    boolean upsertMessages(@NonNull List<? extends Z8vx41w3mY> messages);

    long insertMessage(@NonNull Z8vx41w3mY message);

    Z8vx41w3mY getMessageById(long messageId);

    @NonNull
    ArrayList getPendingMessages();

    int updateMessagePayload(long messageId, String updatedPayload);

    int deleteMessageById(long messageId);

    int deleteMessagesByIds(@NonNull List<Long> messageIds);

    int deleteByChannelUrl(@NonNull String channelUrl);

    @NonNull
    ArrayList loadMessagesSince(long threshold, @NonNull u8DNSCV9wE channel, @NonNull CkKZSKuIxa params);

    @NonNull
    ArrayList getAllMessages();

    @NonNull
    ArrayList loadMessagesByIds(@NonNull List messageIds);

    int deleteByChannelUrls(@NonNull List<String> channelUrls);

    int deleteMessage(@NonNull rRQx9G5Et3 channel);

    void clear();
}
