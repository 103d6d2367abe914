/*
 * Handles the reply to an open-channel creation request. On error, it posts a runnable that stores
 * the exception and counts down a latch, releasing any thread waiting on the creation. A null
 * creation callback drops the error. On success, the channel is cached in ybLCJ2AgXI.l6BZxWyjBs
 * under its URL. An OpenChannelGetTask is then submitted to TaskRunner.Dispatcher to fetch the
 * channel again, with an empty listener.
 */
package com.sendbird.android;

import java.util.concurrent.ExecutorService;

import unnamed.TaskRunner;

public final class OpenChannelCreateHandler implements XX5xSd87NT.F8qdfC7KDZ {
    public final ybLCJ2AgXI openChannel;
    public final ybLCJ2AgXI.vZAIUmffYj creationCallback;

    @Override
    public void yUlEn2vg80(final XX5xSd87NT request, final boolean fromFallbackApi, final SendBirdException exception) {
        if (exception != null) {
            if (this.creationCallback != null) {
                TTUtgHGbtj.aNgOu9YURb(new Runnable() {
                    public void run() {
                        ybLCJ2AgXI.yUlEn2vg80 pendingCreation = (ybLCJ2AgXI.yUlEn2vg80) OpenChannelCreateHandler.this.creationCallback;
                        // The exception is stored before countDown, so a thread released by the
                        // latch already finds it set.
                        pendingCreation.val$yUlEn2vg80.set(exception);
                        pendingCreation.val$vZAIUmffYj.countDown();
                    }
                });
            }
        } else {
            u8DNSCV9wE channel = this.openChannel;
            // A later entry for the same URL replaces this one.
            ybLCJ2AgXI.l6BZxWyjBs.put(channel.yUlEn2vg80_4, channel);
            ybLCJ2AgXI.DAXN0HBf7c listener = new ybLCJ2AgXI.DAXN0HBf7c() {};
            String channelUrl = channel.yUlEn2vg80_4;
            YWIiItcSWH openChannelCallbackAdapter = new YWIiItcSWH(listener);
            OpenChannelGetTask openChannelGetTask = new OpenChannelGetTask(openChannelCallbackAdapter, channelUrl);
            ExecutorService executor = TaskRunner.executor;
            TaskRunner.Dispatcher.submit(openChannelGetTask);
        }
    }

    public OpenChannelCreateHandler(final ybLCJ2AgXI openChannel, final ybLCJ2AgXI.yUlEn2vg80 creationCallback) {
        super();
        this.openChannel = openChannel;
        this.creationCallback = creationCallback;
    }
}
