/*
 * Rebuilds a zbp from a safe-parcel Parcel by reading the Credential stored under field 1 and
 * skipping other fields; newArray gives a typed zbp array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth_api.zbp;

public final class CredentialCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        Credential credential = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // field 1 holds the credential, any other field is skipped
            if (((char) readInt) != 1) {
                SafeParcelReader.hRswiB6Npj(readInt, parcel);
            } else {
                credential = SafeParcelReader.iQYRwilBue(parcel, readInt, Credential.CREATOR);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // If field 1 never appears, the zbp wraps a null credential.
        return new zbp(credential);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zbp[size];
    }
}
