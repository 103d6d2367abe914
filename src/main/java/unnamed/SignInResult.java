/*
 * Pairs a Google sign-in account with the status of the sign-in attempt, and exposes only the
 * status through the overridden getStatus.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInResult implements BaseTokenProvider {
    public final GoogleSignInAccount account;
    public final Status status;


    public SignInResult(GoogleSignInAccount account, @NonNull Status status) {
        this.account = account;
        this.status = status;
    }

    @NonNull
    @Override
    public final Status getStatus() {
        return status;
    }
}
