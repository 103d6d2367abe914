/*
 * Rebuilds a zzad from a safe-parcel Parcel. It walks the header ints up to end and keeps only the
 * string stored under field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzad;

public final class FidoExtensionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header pick the field, and every header other than field 1
            // goes to hRswiB6Npj.
            if ((65535 & readInt) != 1) {
                SafeParcelReader.hRswiB6Npj(readInt, parcel);
            } else {
                str = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // A parcel with no field 1 produces a zzad with a null string.
        return new zzad(str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzad[i];
    }
}
