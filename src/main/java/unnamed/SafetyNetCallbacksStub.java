/*
 * Binder stub that receives callback transactions under the ISafetyNetCallbacks descriptor and
 * routes them by code. For code 6, it reads a Status and a zzf payload, wraps them in an
 * AttestationResponse and sets that as the result of resultSource. The other listed codes read
 * their arguments from the parcel and then throw UnsupportedOperationException, and unlisted codes
 * return false. Because onTransact casts this, a subclass must implement SafetyNetCallbacks, and
 * for code 6 it must also be an AttestationCallbacks.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.zza;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.safetynet.zzf;
import com.google.android.gms.safetynet.zzh;

public class SafetyNetCallbacksStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        // The stub is its own binder, so this object is what a remote caller reaches.
        return this;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        // Codes above 16777215 go to Binder.onTransact first. If it declines, the switch still
        // runs.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // Lower codes must carry this interface's descriptor, or enforceInterface throws
            // SecurityException before any argument is read.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // This throws ClassCastException if the subclass does not implement SafetyNetCallbacks.
        final SafetyNetCallbacks callbacks = (SafetyNetCallbacks) this;
        // Only the attestation result (code 6) is handled; the other callbacks are unsupported.
        switch (code) {
            case 16: {
                final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                parcel.readString();
                parcel.readInt();
                throw new UnsupportedOperationException();
            }
            case 15: {
                final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                final zzh payload = ParcelHelper.readParcelable(parcel, zzh.CREATOR);
                throw new UnsupportedOperationException();
            }
            case 11: {
                final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                throw new UnsupportedOperationException();
            }
            case 10: {
                final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                parcel.readInt();
                throw new UnsupportedOperationException();
            }
            case 8: {
                final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                final zzd payload = ParcelHelper.readParcelable(parcel, zzd.CREATOR);
                throw new UnsupportedOperationException();
            }
            case 6: {
                final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                final zzf payload = ParcelHelper.readParcelable(parcel, zzf.CREATOR);
                final AttestationCallbacks attestationCallbacks = (AttestationCallbacks) callbacks;
                final AttestationResponse response = new AttestationResponse(status, payload);
                // Hands the response to whatever waits on resultSource. Returning true marks the
                // call as handled.
                attestationCallbacks.resultSource.setResult(response);
                return true;
            }
            case 4: {
                final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                parcel.readInt();
                throw new UnsupportedOperationException();
            }
            case 3: {
                final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                final SafeBrowsingData payload = ParcelHelper.readParcelable(parcel, SafeBrowsingData.CREATOR);
                throw new UnsupportedOperationException();
            }
            case 2: {
                parcel.readString();
                throw new UnsupportedOperationException();
            }
            case 1: {
                final Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
                final zza payload = ParcelHelper.readParcelable(parcel, zza.CREATOR);
                throw new UnsupportedOperationException();
            }
            default: {
                // An unknown code returns false, so the binder reports the call as not handled.
                return false;
            }
        }
    }

    public SafetyNetCallbacksStub() {
        super();
        // Registers this object as the local implementation for the descriptor that
        // getInterfaceDescriptor returns and enforceInterface checks.
        attachInterface(this, "com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }
}
