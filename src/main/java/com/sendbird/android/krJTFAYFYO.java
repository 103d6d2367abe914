/*
 * Calls dispatch on the rFzCvy14g3 callback of the holder's enclosing instance, reading it when
 * the task runs and skipping the call if it is null.
 */
package com.sendbird.android;

import unnamed.DispatchCallback;

public final class krJTFAYFYO implements Runnable {
    public final gdgx9qINjO$yUlEn2vg80 eeCMkibgkg;

    public krJTFAYFYO(gdgx9qINjO$yUlEn2vg80 holder) {
        this.eeCMkibgkg = holder;
    }

    @Override
    public final void run() {
        DispatchCallback dispatchCallback = this.eeCMkibgkg.this$0.rFzCvy14g3;
        if (dispatchCallback != null) {
            dispatchCallback.dispatch();
        }
    }
}
