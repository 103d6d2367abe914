/*
 * Given a MessageDao2, upserts the message list held since construction and returns that call's
 * result; any other argument type fails the cast.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageDao2;

public final class ifUDVvOOJy implements RWCR8ajbLh.vZAIUmffYj {
    public final List yUlEn2vg80;

    public ifUDVvOOJy(ArrayList arrayList) {
        this.yUlEn2vg80 = arrayList;
    }

    @Override
    public final Object yUlEn2vg80(Object obj) {
        return ((MessageDao2) obj).upsertMessages(this.yUlEn2vg80);
    }
}
