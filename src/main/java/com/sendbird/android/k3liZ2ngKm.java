/*
 * Given a MessageDao2, inserts the single stored message and returns that insert call's result.
 */
package com.sendbird.android;

import unnamed.MessageDao2;

public final class k3liZ2ngKm implements RWCR8ajbLh.vZAIUmffYj {
    public final Z8vx41w3mY yUlEn2vg80;

    public k3liZ2ngKm(Z8vx41w3mY message) {
        this.yUlEn2vg80 = message;
    }

    @Override
    public final Object yUlEn2vg80(Object obj) {
        return ((MessageDao2) obj).insertMessage(this.yUlEn2vg80);
    }
}
