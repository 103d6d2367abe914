/*
 * Rebuilds a ProxyRequest from a Parcel by reading tagged fields until the end position returned
 * by eeCMkibgkg. It routes each field by its id into a local, then passes the end position to
 * mqroZ5Ketj before constructing the object.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String stringValue = null;
        Bundle bundle = null;
        byte[] byteArray = null;
        long longValue = 0L;
        int intValue = 0;
        int versionCode = 0;
        // The locals hold their defaults until a matching field id is read. A parcel carrying only
        // ids 1 and 1000 gives intValue 0, longValue 0 and null for the byte array and bundle.
        int end = SafeParcelReader.eeCMkibgkg(parcel);

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch((char)header) {
            case 1:
                stringValue = SafeParcelReader.u8DNSCV9wE(header, parcel);
                break;
            case 2:
                // Ids 2 and 1000 are both read with xGfMAYD3kk as ints.
                intValue = SafeParcelReader.xGfMAYD3kk(header, parcel);
                break;
            case 3:
                longValue = SafeParcelReader.Z8vx41w3mY(header, parcel);
                break;
            case 4:
                byteArray = SafeParcelReader.F8qdfC7KDZ(header, parcel);
                break;
            case 5:
                bundle = SafeParcelReader.vZAIUmffYj(header, parcel);
                break;
            case 1000:
                versionCode = SafeParcelReader.xGfMAYD3kk(header, parcel);
                break;
            default:
                // Any id other than 1 to 5 and 1000 is handed to hRswiB6Npj, and its value is not
                // kept.
                SafeParcelReader.hRswiB6Npj(header, parcel);
            }
        }

        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // versionCode is read last in the switch but goes first in the constructor.
        return new ProxyRequest(versionCode, stringValue, intValue, longValue, byteArray, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
