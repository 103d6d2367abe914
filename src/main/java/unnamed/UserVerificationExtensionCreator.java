/*
 * Parcelable creator that rebuilds a UserVerificationMethodExtension from a safe-parcel encoding.
 * It reads field headers up to the end position given by the first reader call. Field 1 supplies
 * the boolean, other ids go to a different reader call, and a missing field 1 leaves the value
 * false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;

public final class UserVerificationExtensionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new UserVerificationMethodExtension[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id
            // compared here.
            if (((char) readInt) != 1) {
                SafeParcelReader.hRswiB6Npj(readInt, parcel);
            } else {
                z = SafeParcelReader.vLskkcEOI2(readInt, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new UserVerificationMethodExtension(z);
    }
}
