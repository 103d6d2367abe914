/*
 * Samples this process's cumulative CPU time from its Linux /proc/<pid>/stat file. startCollecting
 * stores the interval and schedules a repeating task on a single-thread scheduler, starting at
 * once; the task is built with this collector and the start timer. collectCpuSample reads one stat
 * line and converts user and system clock ticks, each including waited-for children, into
 * microseconds in a CpuSample. A read or parse failure gives null instead of throwing.
 * snapshotQueue is a thread-safe queue for samples.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.util.Timer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ProcStatCollector {

    public static final DebugLogger logger = DebugLogger.getInstance();
    public ScheduledFuture collectionTask = null;
    /**
     * Stays -1 until startCollecting records an interval.
     */
    public long samplingIntervalUs = -1;

    public final ConcurrentLinkedQueue<CpuSample> snapshotQueue =
            new ConcurrentLinkedQueue<>();
    public final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor();
    public final String statPath;
    public final long clockTicks;
    public static final long MICROS_PER_SECOND = TimeUnit.SECONDS.toMicros(1);

    @SuppressLint("ThreadPoolCreation")
    public ProcStatCollector() {
        // Built once from this process's id, so every sample reads the stat file of the running
        // process.
        this.statPath = "/proc/" + Integer.toString(android.os.Process.myPid()) + "/stat";
        // Clock ticks per second; stat CPU times are counted in these ticks and divided by this
        // value to get seconds.
        this.clockTicks = Os.sysconf(OsConstants._SC_CLK_TCK);
    }

    /**
     * Synchronized so two concurrent calls cannot interleave the interval write with the
     * scheduling of the task.
     */
    public final synchronized void startCollecting(
            long samplingIntervalUs, Timer appStartTime) {

            this.samplingIntervalUs = samplingIntervalUs;
            try {
                collectionTask =
                        scheduler.scheduleAtFixedRate(
                                new SwitchRunnable(9, this, appStartTime),
                                0,
                                samplingIntervalUs,
                                TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                e.getMessage();
                logger.warn();
            }

    }

    /**
     * Returns null when no start timer is given, so a caller must check for null before using the
     * result.
     */
    public final CpuSample collectCpuSample(Timer appStartTime) {
            if (appStartTime == null) {
                return null;
            }

            // A failure to open, read, parse or close the stat file yields no sample.
            try (BufferedReader statFileReader = new BufferedReader(new FileReader(this.statPath))) {

                // Timestamp is the sum of the timer's eeCMkibgkg field and its yUlEn2vg80()
                // result.
                final long timestampUs =
                        appStartTime.eeCMkibgkg + appStartTime.yUlEn2vg80();

                // An empty file makes readLine return null; the split then throws a
                // NullPointerException, which the catch below turns into a null result.
                String statString = statFileReader.readLine();
                String[] tokens = statString.split(" ");
                // Zero-based tokens 13 to 16 are the stat fields utime, stime, cutime and cstime,
                // all in clock ticks; a short line throws ArrayIndexOutOfBoundsException.
                long userCpuCurr = Long.parseLong(tokens[13]);
                long childUserCpuCurr = Long.parseLong(tokens[15]);
                long systemCpuCurr = Long.parseLong(tokens[14]);
                long childSystemCpuCurr = Long.parseLong(tokens[16]);

                com.google.protobuf.aNgOu9YURb.yUlEn2vg80 builder = CpuSample.newBuilder();
                builder.gCVa3kcuVT();
                CpuSample.setTimestampUs((CpuSample) builder.rFzCvy14g3, timestampUs);
                builder.gCVa3kcuVT();
                // Example: 200 system ticks plus 50 child ticks at 100 ticks per second is 2.5 s,
                // which becomes 2,500,000 microseconds after rounding.
                CpuSample.setSystemCpuUs((CpuSample) builder.rFzCvy14g3,
                        Math.round(
                                ((double) (systemCpuCurr + childSystemCpuCurr) / clockTicks)
                                        * MICROS_PER_SECOND));
                builder.gCVa3kcuVT();
                CpuSample.setUserCpuUs((CpuSample) builder.rFzCvy14g3,
                        Math.round(
                                ((double) (userCpuCurr + childUserCpuCurr) / clockTicks)
                                        * MICROS_PER_SECOND));

                return (CpuSample) builder.aNgOu9YURb();

            } catch (IOException e) {
                e.getMessage();
                logger.warn();
                return null;
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
                e.getMessage();
                logger.warn();
                return null;
            }
        }
    }
