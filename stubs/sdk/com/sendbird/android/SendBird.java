/*
 * Stand-in for the Sendbird chat SDK's entry point (com.sendbird.android.SendBird, v3), which is not
 * served: the connection of the signed-in guest to the chat service.
 * No chat server can be had, so connect() opens a local connection for the user at once and
 * disconnect() closes it.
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

    private static volatile ConnectionState state = ConnectionState.CLOSED;
    private static volatile User currentUser;

    private SendBird() {
    }

    public static ConnectionState getConnectionState() {
        return state;
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void connect(String userId, ConnectHandler handler) {
        currentUser = new User(userId, "");
        state = ConnectionState.OPEN;
        if (handler != null) handler.onConnected(currentUser, null);
    }

    public static void disconnect(DisconnectHandler handler) {
        state = ConnectionState.CLOSED;
        currentUser = null;
        if (handler != null) handler.onDisconnected();
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        if (currentUser != null) currentUser.nickname = nickname;
        if (handler != null) handler.onUpdated(currentUser == null ? new SendBirdException("not connected", 800101) : null);
    }
}
