/*
 * Flag definition that names the remote config key and the local cache key for the disabled
 * Android versions setting.
 */
package unnamed;

public final class DisabledAndroidVersionsConfig extends FlagDefinition {
    public static DisabledAndroidVersionsConfig INSTANCE;

    @Override
    public final String getRemoteConfigKey() {
        return "fpr_disabled_android_versions";
    }

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
