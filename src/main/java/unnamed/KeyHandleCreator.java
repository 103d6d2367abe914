/*
 * Rebuilds a KeyHandle from a safe parcel. After reading the object header, it loops over field
 * headers until the end position: field 1 is the version code, 2 a byte array, 3 a string and 4 a
 * list of Transport. Any other field is handed to SafeParcelReader without being stored, and
 * fields never seen keep their null or zero defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;

import java.util.ArrayList;

public final class KeyHandleCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList transports = null;
        String text = null;
        byte[] bytes = null;
        int versionCode = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            char fieldId = (char)header;
            if (fieldId != 1) {
                switch(fieldId) {
                    case 2:
                        bytes = SafeParcelReader.F8qdfC7KDZ(header, parcel);
                        break;
                    case 3:
                        text = SafeParcelReader.u8DNSCV9wE(header, parcel);
                        break;
                    case 4:
                        transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                        break;
                    default:
                        SafeParcelReader.hRswiB6Npj(header, parcel);
                }
            } else {
                versionCode = SafeParcelReader.xGfMAYD3kk(header, parcel);
            }
        }

        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new KeyHandle(versionCode, text, transports, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return new KeyHandle[size];
    }
}
