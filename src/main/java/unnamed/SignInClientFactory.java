/*
 * Factory that builds a SignInApiClient from the supplied context, looper, client options and
 * callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInClientFactory extends com.google.android.gms.common.api.yUlEn2vg80.yUlEn2vg80_2 {
    @Override // com.google.android.gms.common.api.yUlEn2vg80.yUlEn2vg80_2
    public final com.google.android.gms.common.api.yUlEn2vg80.iQYRwilBue vZAIUmffYj(Context context, Looper looper, ClientOptions clientOptions, com.google.android.gms.common.api.yUlEn2vg80.F8qdfC7KDZ apiOptions, com.google.android.gms.common.api.F8qdfC7KDZ.yUlEn2vg80 connectionCallbacks, com.google.android.gms.common.api.F8qdfC7KDZ.vZAIUmffYj failureListener) {
        // The generic api options must be GoogleSignInOptions; any other non-null type makes this
        // cast throw ClassCastException.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) apiOptions;
        return new SignInApiClient(context, looper, clientOptions, googleSignInOptions, connectionCallbacks, failureListener);
    }
}
