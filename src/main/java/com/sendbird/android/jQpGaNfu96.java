/*
 * Reports a failure to the send target's SGt9mF7ePk handler, passing the target's rFzCvy14g3,
 * false and the stored exception. The handler is read when the task runs, and nothing happens if
 * it is null.
 */
package com.sendbird.android;

public final class jQpGaNfu96 implements Runnable {
    public final SXPpIJ67XR rFzCvy14g3;
    public final SendBirdException eeCMkibgkg;

    public jQpGaNfu96(SXPpIJ67XR sendTarget, SendBirdException sendBirdException) {
        this.rFzCvy14g3 = sendTarget;
        this.eeCMkibgkg = sendBirdException;
    }

    @Override
    public final void run() {
        SXPpIJ67XR target = this.rFzCvy14g3;
        XX5xSd87NT.F8qdfC7KDZ handler = target.SGt9mF7ePk;
        if (handler != null) {
            handler.yUlEn2vg80(target.rFzCvy14g3, false, this.eeCMkibgkg);
        }
    }
}
