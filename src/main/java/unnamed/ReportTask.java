package unnamed;

/** The periodic progress report of a SpeedTest: its current reading to every listener. */
public final class ReportTask implements Runnable {
    private final SpeedTest speedTest;

    public ReportTask(SpeedTest speedTest) {
        this.speedTest = speedTest;
    }

    @Override
    public void run() {
        Report report = speedTest.task.currentReport();
        for (SpeedTestListener listener : speedTest.listeners) {
            listener.onReport(report);
        }
    }
}
