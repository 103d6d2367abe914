/*
 * Binds a GoogleApi client to SafetyNet.API with no options, turning failed statuses into
 * exceptions through DefaultStatusExceptionMapper.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class ApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    public ApiClient(@NonNull Context context) {
        super(context, SafetyNet.API, null, new DefaultStatusExceptionMapper());
    }
}
