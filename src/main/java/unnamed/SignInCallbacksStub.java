/*
 * Decodes incoming binder calls for a sign-in callbacks interface. Each known transaction code
 * reads its parcelable arguments in order and checks the parcel is fully consumed. It then replies
 * with no exception. Only code 8 acts on its data, posting it to the SignInClient's handler; the
 * other known codes read and drop their arguments. Unknown codes return false to report the call
 * as not handled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

/** Base Stub implementation for com.google.android.gms.signin.internal.ISignInCallbacks */
public abstract class SignInCallbacksStub extends BinderStub implements ServiceInterface {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Codes not listed, such as 5, fall to default, so no reply is written for them.
        switch (code) {
            case 3:
                {
                    final ConnectionResult connectionResult =
                            ParcelUtils3.readNullableParcelable(data, ConnectionResult.CREATOR);
                    final zaa resolveAccountResponse =
                            ParcelUtils3.readNullableParcelable(data, zaa.CREATOR);
                    // Parcel fields must be read in the exact order the sender wrote them. Each
                    // case then calls enforceFullyConsumed, so the argument list per code must
                    // match the sender's.
                    ParcelUtils3.enforceFullyConsumed(data);

                    break;
                }

            case 4:
                {
                    final Status status = ParcelUtils3.readNullableParcelable(data, Status.CREATOR);
                    ParcelUtils3.enforceFullyConsumed(data);

                    break;
                }

            case 6:
                {
                    final Status status = ParcelUtils3.readNullableParcelable(data, Status.CREATOR);
                    ParcelUtils3.enforceFullyConsumed(data);

                    break;
                }

            case 7:
                {
                    final Status status = ParcelUtils3.readNullableParcelable(data, Status.CREATOR);
                    final GoogleSignInAccount googleSignInAccount =
                            ParcelUtils3.readNullableParcelable(data, GoogleSignInAccount.CREATOR);
                    ParcelUtils3.enforceFullyConsumed(data);

                    break;
                }

            case 8:
                {
                    final zak authAccountResult =
                            ParcelUtils3.readNullableParcelable(data, zak.CREATOR);
                    ParcelUtils3.enforceFullyConsumed(data);

                    // The cast requires the concrete stub to be a SignInClient; any other subclass
                    // receiving code 8 fails with a ClassCastException.
                    final SignInClient signInClient = (SignInClient) this;

                    // Posting moves handling off the binder thread that delivered the call and
                    // onto the handler's thread.
                    signInClient.handler.post(
                            new SignInResultRunnable(signInClient, authAccountResult));

                    break;
                }

            case 9:
                {
                    final zag saveAccountResult =
                            ParcelUtils3.readNullableParcelable(data, zag.CREATOR);
                    ParcelUtils3.enforceFullyConsumed(data);

                    break;
                }

            default:
                return false;
        }

        // Every handled code replies with only the no-exception header; no result values are
        // written back.
        reply.writeNoException();

        return true;
    }
}
