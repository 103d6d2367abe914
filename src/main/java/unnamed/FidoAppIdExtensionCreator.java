/*
 * Rebuilds a FidoAppIdExtension from a safe-parcel Parcel. It reads header ints until the data
 * position reaches end and keeps only the string stored under field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;

public final class FidoAppIdExtensionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header select the field, and any field other than 2 is handed
            // to hRswiB6Npj together with its header.
            if ((65535 & readInt) != 2) {
                SafeParcelReader.hRswiB6Npj(readInt, parcel);
            } else {
                str = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // If field 2 never appears, the extension is built with a null string.
        return new FidoAppIdExtension(str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of i nulls.
        return new FidoAppIdExtension[i];
    }
}
