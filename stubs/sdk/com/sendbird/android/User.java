/*
 * Stand-in for the Sendbird chat SDK's user (com.sendbird.android.User, v3), which is not served:
 * the id and nickname of a chat member.
 */
package com.sendbird.android;

public class User {
    final String userId;
    String nickname;

    public User(String userId, String nickname) {
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
