package unnamed;

/** Told about a SpeedTest run: its progress reports, its final report or its error. */
public interface SpeedTestListener {
    void onComplete(Report report);

    void onError(SpeedTestError speedTestError);

    void onReport(Report report);
}
