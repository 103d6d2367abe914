/*
 * Configuration flag pairing the name com.google.firebase.perf.SdkEnabled with the remote key
 * fpr_enabled.
 */
package unnamed;

public final class SdkEnabledFlag
        extends ConfigFlag {
    public static SdkEnabledFlag instance;

    @Override
    public final String getFlagName() {
        return "com.google.firebase.perf.SdkEnabled";
    }

    @Override
    public final String getRemoteKey() {
        return "fpr_enabled";
    }
}
