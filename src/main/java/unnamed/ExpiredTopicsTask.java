/*
 * Reads a set of entries from GmLyZ25cw0.F8qdfC7KDZ_3 and calls qb1.u8DNSCV9wE(s, true) once for
 * each distinct eeCMkibgkg string among them. The read is skipped when g90.vZAIUmffYj returns true
 * for the class. A thrown error is handed to g90 and treated like no entries, which ends the run.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ExpiredTopicsTask implements Runnable {
    @Override
    public final void run() {
        HashSet<String> hashSet = new HashSet<>();
        String tag = GmLyZ25cw0.yUlEn2vg80_4;
        Set<a5ObxEArrE> entries;
        if (!g90.vZAIUmffYj(GmLyZ25cw0.class)) {
            try {
                entries = GmLyZ25cw0.F8qdfC7KDZ_3.iQYRwilBue();
            } catch (Throwable e) {
                g90.yUlEn2vg80(GmLyZ25cw0.class, e);
                entries = null;
            }
        } else {
            entries = null;
        }
        if (entries == null) {
            return;
        }
        for (a5ObxEArrE entry : entries) {
            hashSet.add(entry.eeCMkibgkg);
        }
        for (String s : hashSet) {
            qb1.u8DNSCV9wE(s, true);
        }
    }
}
