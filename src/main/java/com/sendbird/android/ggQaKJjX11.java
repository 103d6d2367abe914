/*
 * Completion callback for a ping request that logs, under LogCategory.PINGER to both Logger2 and
 * FileLogger, whether the ping was forced and the error message, or "OK" when no exception came
 * back.
 */
package com.sendbird.android;

import unnamed.FileLogger;
import unnamed.LogCategory;
import unnamed.Logger2;

public final class ggQaKJjX11 implements XX5xSd87NT.F8qdfC7KDZ {
    public final boolean yUlEn2vg80;

    public ggQaKJjX11(boolean forcedPing) {
        this.yUlEn2vg80 = forcedPing;
    }

    @Override
    public void yUlEn2vg80(XX5xSd87NT sendRequest, boolean pingSent, SendBirdException e) {
        String msg = "[Pinger] sendPing(forcedPing: " + yUlEn2vg80 + ") => " + (e != null ? e.getMessage() : "OK");
        Logger2.i(LogCategory.PINGER, 3, msg);
        FileLogger.log(LogCategory.PINGER.tag(), msg, null);
    }
}
