/*
 * Enumerates the kinds of chat updates, each tagged with a flag fixed at construction and read
 * through isFromEvent. Every EVENT_ constant carries true, while the changelog, fill and
 * LOCAL_MESSAGE constants carry false.
 */
package unnamed;

public enum ChatEventType {
    MESSAGE_CHANGELOG(false),
    MESSAGE_FILL(false),

    CHANNEL_CHANGELOG(false),

    EVENT_MESSAGE_SENT(true),
    EVENT_MESSAGE_RECEIVED(true),
    EVENT_MESSAGE_UPDATED(true),
    EVENT_MESSAGE_DELETED(true),

    /**
     * Local message states carry false like the changelog and fill kinds, so isFromEvent separates
     * them from EVENT_ kinds.
     */
    LOCAL_MESSAGE_PENDING_CREATED(false),
    LOCAL_MESSAGE_FAILED(false),
    LOCAL_MESSAGE_CANCELED(false),
    LOCAL_MESSAGE_RESEND_STARTED(false),

    EVENT_REACTION_UPDATED(true),

    EVENT_THREAD_INFO_UPDATED(true),

    EVENT_MENTION(true),

    EVENT_CHANNEL_CHANGED(true),
    EVENT_CHANNEL_MEMBER_COUNT_CHANGED(true),
    EVENT_CHANNEL_FROZEN(true),
    EVENT_CHANNEL_UNFROZEN(true),
    EVENT_CHANNEL_HIDDEN(true),
    EVENT_CHANNEL_DELETED(true),

    EVENT_CHANNEL_METADATA_CREATED(true),
    EVENT_CHANNEL_METADATA_UPDATED(true),
    EVENT_CHANNEL_METADATA_DELETED(true),

    EVENT_CHANNEL_METACOUNTER_CREATED(true),
    EVENT_CHANNEL_METACOUNTER_UPDATED(true),
    EVENT_CHANNEL_METACOUNTER_DELETED(true),

    EVENT_OPERATOR_UPDATED(true),

    EVENT_TYPING_STATUS_UPDATED(true),

    EVENT_DELIVERY_RECEIPT_UPDATED(true),
    EVENT_READ_RECEIPT_UPDATED(true),

    EVENT_USER_RECEIVED_INVITATION(true),
    EVENT_USER_DECLINED_INVITATION(true),
    EVENT_USER_JOINED(true),
    EVENT_USER_MUTED(true),
    EVENT_USER_UNMUTED(true),
    EVENT_USER_LEFT(true),
    EVENT_USER_BANNED(true),
    EVENT_USER_UNBANNED(true)
    ;

    /**
     * Set once per constant by the constructor and never changed afterwards.
     */
    private final boolean fromEvent;

    ChatEventType(boolean fromEvent) {
        this.fromEvent = fromEvent;
    }

    public boolean isFromEvent() {
        return fromEvent;
    }
}
