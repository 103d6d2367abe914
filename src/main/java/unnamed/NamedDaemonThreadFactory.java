/*
 * Makes daemon threads that are named with the exact prefix and no added counter; the sole
 * constructor fixes daemon to true.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String prefix;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String prefix) {
        this.prefix = prefix;
        this.daemon = true;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, prefix);
        t.setDaemon(daemon);
        return t;
    }
}
