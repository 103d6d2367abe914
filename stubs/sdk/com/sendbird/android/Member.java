/*
 * Stand-in for the Sendbird chat SDK's channel member (com.sendbird.android.Member, v3), which is not
 * served: a user of a group channel with where they stand in it (invited, joined).
 */
package com.sendbird.android;

public class Member extends User {

    /** Whether the member has joined the channel or is only invited to it. */
    public enum MemberState { NONE, INVITED, JOINED }

    final MemberState memberState;

    Member(String userId, String nickname, MemberState memberState) {
        super(userId, nickname);
        this.memberState = memberState;
    }

    public MemberState getMemberState() {
        return memberState;
    }
}
