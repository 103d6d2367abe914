/*
 * Names the three keys under which the session sampling rate flag is read: a local cache key, a
 * remote config key and a metadata key.
 */
package unnamed;

public final class SessionSamplingConfig extends FlagDefinition {
    public static SessionSamplingConfig instance;

    @Override
    public final String cacheKey() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String remoteKey() {
        return "fpr_vc_session_sampling_rate";
    }

    @Override
    public final String metadataKey() {
        return "sessions_sampling_percentage";
    }

}
