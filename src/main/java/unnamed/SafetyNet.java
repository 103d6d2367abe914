/*
 * Holds two deprecated static entry points: an Api named "SafetyNet.API" built with
 * SafetyNetClientBuilder, and a StringUtils2 instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;

public final class SafetyNet {

	@NonNull
	@Deprecated
	public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("SafetyNet.API", new SafetyNetClientBuilder(), new Api.ClientKey<>());

	@NonNull
	@Deprecated
	public static final StringUtils2 CLIENT = new StringUtils2();
}
