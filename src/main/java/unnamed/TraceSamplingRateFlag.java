/*
 * A config flag descriptor for the trace sampling rate that names its remote config key and its
 * metadata key.
 */
package unnamed;

public final class TraceSamplingRateFlag extends TraceEventCount {
    public static TraceSamplingRateFlag INSTANCE;

    @Override
    public final String getRemoteConfigFlag() {

        return "fpr_vc_trace_sampling_rate";
    }

    @Override
    public final String getMetadataFlag() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
