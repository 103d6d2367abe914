/*
 * Rebuilds an AuthenticatorAttestationResponse from a SafeParcel-encoded Parcel and makes typed
 * arrays for it. Headers are read until the end position, with fields 2 to 4 kept as byte arrays
 * and field 5 as a string array, and all four are passed to the constructor in field order, null
 * where absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;

public final class AuthenticatorAttestationResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.eeCMkibgkg(parcel);
        byte[] bArr = null;
        byte[] bArr2 = null;
        byte[] bArr3 = null;
        String[] strArr = null;
        while (parcel.dataPosition() < size) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header for the field-number checks,
            // while the full header still goes to the readers.
            char c = (char) readInt;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        if (c != 5) {
                            // Unrecognized field numbers go to hRswiB6Npj with their header
                            // instead of being stored.
                            SafeParcelReader.hRswiB6Npj(readInt, parcel);
                        } else {
                            strArr = SafeParcelReader.jlFRFHM5KJ(readInt, parcel);
                        }
                    } else {
                        bArr3 = SafeParcelReader.F8qdfC7KDZ(readInt, parcel);
                    }
                } else {
                    bArr2 = SafeParcelReader.F8qdfC7KDZ(readInt, parcel);
                }
            } else {
                bArr = SafeParcelReader.F8qdfC7KDZ(readInt, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(size, parcel);
        return new AuthenticatorAttestationResponse(bArr, bArr2, bArr3, strArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthenticatorAttestationResponse[i];
    }
}
