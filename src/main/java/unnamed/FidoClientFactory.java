/*
 * Client builder override that ignores its options argument and builds a FidoClient from the
 * context, looper, client options and both callback objects.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class FidoClientFactory extends com.google.android.gms.common.api.yUlEn2vg80.yUlEn2vg80_2 {
    @Override
    public final com.google.android.gms.common.api.yUlEn2vg80.iQYRwilBue yUlEn2vg80(final Context context, final Looper looper, final ClientOptions clientOptions, final com.google.android.gms.common.api.yUlEn2vg80.F8qdfC7KDZ options, final ClientCallbacks clientCallbacks, final ClientFailureCallbacks failureCallbacks) {
        return new FidoClient(context, looper, clientOptions, clientCallbacks, failureCallbacks);
    }
}
