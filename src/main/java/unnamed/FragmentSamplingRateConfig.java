/*
 * Defines the fragment sampling percentage flag by supplying its storage key, namespace and
 * property key to the FlagDefinition base.
 */
package unnamed;

public final class FragmentSamplingRateConfig extends FlagDefinition {

    public static FragmentSamplingRateConfig instance;

    @Override
    public final String getStorageKey() {
        return "fpr_vc_fragment_sampling_rate";
    }

    @Override
    public final String getNamespace() {
        return "com.google.firebase.perf.FragmentSamplingRate";
    }

    @Override
    public final String getPropertyKey() {
        return "fragment_sampling_percentage";
    }
}
