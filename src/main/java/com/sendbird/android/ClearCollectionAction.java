/*
 * Callback that casts its argument to MessageDao2, clears it and returns Boolean.TRUE.
 */
package com.sendbird.android;

import unnamed.MessageDao2;

public final class ClearCollectionAction implements RWCR8ajbLh.vZAIUmffYj {
    @Override
    public final Object yUlEn2vg80(Object obj) {
        ((MessageDao2) obj).clear();
        return Boolean.TRUE;
    }
}
