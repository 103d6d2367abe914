package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzaz;

public final class ParcelableBytesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        byte[] bArr = null;
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits to pick the branch, while each reader
            // still gets the full header.
            char c = (char) header;
            if (c == 1) {
                // Field 1 is read and not kept
                SafeParcelReader.xGfMAYD3kk(header, parcel);
            } else if (c == 2) {
                str = SafeParcelReader.u8DNSCV9wE(header, parcel);
            } else if (c != 3) {
                SafeParcelReader.hRswiB6Npj(header, parcel);
            } else {
                bArr = SafeParcelReader.F8qdfC7KDZ(header, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // A value stays null if its field never appears, and a repeated field keeps its last
        // value.
        return new zzaz(str, bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaz[i];
    }
}
