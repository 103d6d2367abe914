/*
 * Stand-in for the Sendbird chat SDK's entry point (com.sendbird.android.SendBird, v3), which is not
 * served: the connection of the signed-in guest to the chat service.
 * No chat server can be had, so connect() opens a local connection for the user at once and
 * disconnect() closes it; each user's nickname is kept across connections, as the service keeps it.
 * Channel handlers are kept by id; with no other member sending, no message is ever received
 * through them.
 */
package com.sendbird.android;

public final class SendBird {

    public enum ConnectionState { CONNECTING, OPEN, CLOSED }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    /** Messages other members send to a channel (onMessageReceived). */
    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);
    }

    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    /** Told how init went. */
    public interface InitResultHandler {
        void onMigrationStarted();

        void onInitFailed(SendBirdException e);

        void onInitSucceed();
    }

    private static volatile String appId;

    /** Keeps the app id; with no chat server to reach, init succeeds at once. */
    public static boolean init(String appId, android.content.Context context, boolean useCaching, InitResultHandler handler) {
        SendBird.appId = appId;
        if (handler != null) handler.onInitSucceed();
        return true;
    }

    private static final java.util.Map<String, ChannelHandler> CHANNEL_HANDLERS = new java.util.concurrent.ConcurrentHashMap<>();

    private static volatile ConnectionState state = ConnectionState.CLOSED;
    private static volatile User currentUser;
    private static final java.util.Map<String, String> NICKNAMES = new java.util.concurrent.ConcurrentHashMap<>();

    private SendBird() {
    }

    public static ConnectionState getConnectionState() {
        return state;
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void connect(String userId, ConnectHandler handler) {
        currentUser = new User(userId, userId == null ? "" : NICKNAMES.getOrDefault(userId, ""));
        state = ConnectionState.OPEN;
        if (handler != null) handler.onConnected(currentUser, null);
    }

    public static void disconnect(DisconnectHandler handler) {
        state = ConnectionState.CLOSED;
        currentUser = null;
        if (handler != null) handler.onDisconnected();
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        if (currentUser != null) {
            currentUser.nickname = nickname;
            if (currentUser.userId != null && nickname != null) NICKNAMES.put(currentUser.userId, nickname);
        }
        if (handler != null) handler.onUpdated(currentUser == null ? new SendBirdException("not connected", 800101) : null);
    }

    /** No push server: the token counts as registered for a connected user, else it waits (PENDING). */
    public static void registerPushTokenForCurrentUser(String token, RegisterPushTokenWithStatusHandler handler) {
        PushTokenRegistrationStatus status = currentUser == null ? PushTokenRegistrationStatus.PENDING : PushTokenRegistrationStatus.SUCCESS;
        if (handler != null) handler.onRegistered(status, null);
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        if (identifier != null && handler != null) CHANNEL_HANDLERS.put(identifier, handler);
    }

    public static ChannelHandler removeChannelHandler(String identifier) {
        return identifier == null ? null : CHANNEL_HANDLERS.remove(identifier);
    }
}
