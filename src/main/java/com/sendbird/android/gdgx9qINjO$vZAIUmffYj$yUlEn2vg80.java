/*
 * Runnable that reports the exception held by its enclosing gdgx9qINjO$vZAIUmffYj to the
 * initializer's InitCallback as a SendBirdException with code 800700, doing nothing when no
 * callback was given.
 */
package com.sendbird.android;

public final class gdgx9qINjO$vZAIUmffYj$yUlEn2vg80 implements Runnable {

    public final gdgx9qINjO$vZAIUmffYj this$1;

    public gdgx9qINjO$vZAIUmffYj$yUlEn2vg80(gdgx9qINjO$vZAIUmffYj handler) {
        this.this$1 = handler;
    }

    @Override
    public void run() {
        final gdgx9qINjO initializer = this.this$1.this$0;
        if (initializer.rFzCvy14g3 != null) {
            initializer.rFzCvy14g3.onError(new SendBirdException(
                    800700, this$1.val$yUlEn2vg80));
        }
    }
}
