/*
 * ErrorCallback for the fallback path after database setup fails: it sets TTUtgHGbtj.kErDvHR9sT
 * and hands TTUtgHGbtj.aNgOu9YURb a runnable that reports the stored exception, ignoring the one
 * it receives.
 */
package com.sendbird.android;

import unnamed.ErrorCallback;

public final class gdgx9qINjO$vZAIUmffYj implements ErrorCallback {
    public final gdgx9qINjO this$0;
    public final Exception val$yUlEn2vg80;

    public gdgx9qINjO$vZAIUmffYj(gdgx9qINjO initializer, Exception exception) {
        this.this$0 = initializer;
        this.val$yUlEn2vg80 = exception;
    }

    @Override
    public void onError(SendBirdException e) {
        TTUtgHGbtj.kErDvHR9sT = true;
        TTUtgHGbtj.aNgOu9YURb(new gdgx9qINjO$vZAIUmffYj$yUlEn2vg80(this));
    }
}
