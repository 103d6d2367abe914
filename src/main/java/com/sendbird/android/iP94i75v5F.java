/*
 * Clears the entries of the owner's CacheStats once for every handler in
 * TTUtgHGbtj.u8DNSCV9wE().iQYRwilBue_3. It iterates over a snapshot of that map's values, and with
 * no handlers registered nothing is cleared.
 */
package com.sendbird.android;

import java.util.ArrayList;

import unnamed.CacheStats;
import unnamed.Defaults;

public final class iP94i75v5F implements Runnable {
    public final DJpyM0BWVa eeCMkibgkg;

    public iP94i75v5F(DJpyM0BWVa owner) {
        this.eeCMkibgkg = owner;
    }

    @Override
    public final void run() {
        // Runs once for each registered handler; the handler itself is not used.
        for (TTUtgHGbtj.l6BZxWyjBs handler : new ArrayList<>(TTUtgHGbtj.u8DNSCV9wE().iQYRwilBue_3.values())) {
            CacheStats cacheStats = this.eeCMkibgkg.iQYRwilBue_3;
            int requestCount = cacheStats.requestCount;
            Defaults.clearEntries(cacheStats.entries);
        }
    }
}
