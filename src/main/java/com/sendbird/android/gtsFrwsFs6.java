/*
 * Runnable that delivers channel change lists to every handler returned by
 * DJpyM0BWVa.yUlEn2vg80(). The added list is passed to each handler's iQYRwilBue; the deleted list
 * only causes a second loop over the handlers.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class gtsFrwsFs6 implements Runnable {

    public final DJpyM0BWVa AIUCEZprXH;
    public final List eeCMkibgkg;
    public final List rFzCvy14g3;

    public gtsFrwsFs6(DJpyM0BWVa handlers, ArrayList addedChannels, ArrayList deletedChannels) {
        this.AIUCEZprXH = handlers;
        this.eeCMkibgkg = addedChannels;
        this.rFzCvy14g3 = deletedChannels;
    }

    @Override
    public void run() {
        // An empty list skips the loop, so handlers never get an empty add notification.
        if (!this.eeCMkibgkg.isEmpty()) {
            Iterator iterator = this.AIUCEZprXH.yUlEn2vg80().iterator();
            while (iterator.hasNext()) {
                // Each element must be a TTUtgHGbtj.u8DNSCV9wE, or the cast throws
                // ClassCastException.
                TTUtgHGbtj.u8DNSCV9wE handler = (TTUtgHGbtj.u8DNSCV9wE) iterator.next();
                handler.iQYRwilBue(this.eeCMkibgkg);
            }
        }

        if (!this.rFzCvy14g3.isEmpty()) {
            Iterator iterator = this.AIUCEZprXH.yUlEn2vg80().iterator();
            while (iterator.hasNext()) {
                TTUtgHGbtj.u8DNSCV9wE handler = (TTUtgHGbtj.u8DNSCV9wE) iterator.next();
                // Only checks each handler for null.
                handler.getClass();
            }
        }
    }
}
