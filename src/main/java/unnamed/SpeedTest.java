package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The download speed test behind the network-quality check (written: the test library's classes
 * were missing; DealSyncTasks runs it when the check is on). One test downloads a page through
 * its task and tells its listeners the transfer rate: periodically while reportInterval is not
 * -1, and once at the end (or the error).
 */
public final class SpeedTest {
    public final List<SpeedTestListener> listeners = new ArrayList<>();
    public final SpeedTestTask task = new SpeedTestTask(this);
    /** Milliseconds between progress reports; -1 sends none. */
    public int reportInterval = -1;
}
