/*
 * Rebuilds SignRequestParams from a Parcel laid out as a sequence of fields, each starting with a
 * header int whose low 16 bits give the field id. The loop reads headers up to the end position
 * taken at the start and stores ids 2 to 8 into locals. These are then passed to the constructor
 * in order, and any field not present stays null.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;

import java.util.ArrayList;

public final class SignRequestParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops; the loop reads only while the position is
        // before it.
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        Integer num = null;
        Double d = null;
        Uri uri = null;
        byte[] bArr = null;
        ArrayList arrayList = null;
        ChannelIdValue channelIdValue = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, so only the field id chooses
            // the case.
            switch ((char) readInt) {
                case 2:
                    num = SafeParcelReader.RWCR8ajbLh(readInt, parcel);
                    continue;
                case 3:
                    d = SafeParcelReader.YbxzrqQE3y(readInt, parcel);
                    continue;
                case 4:
                    uri = SafeParcelReader.iQYRwilBue(parcel, readInt, Uri.CREATOR);
                    continue;
                case 5:
                    bArr = SafeParcelReader.F8qdfC7KDZ(readInt, parcel);
                    continue;
                case 6:
                    arrayList = SafeParcelReader.mlvrn4BMyU(parcel, readInt, RegisteredKey.CREATOR);
                    continue;
                case 7:
                    channelIdValue = SafeParcelReader.iQYRwilBue(parcel, readInt, ChannelIdValue.CREATOR);
                    continue;
                // '\b' is char 8, so this is field id 8, read as the String.
                case '\b':
                    str = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    continue;
            }
            // Only ids without a case reach this call, because every known case continues the
            // loop.
            SafeParcelReader.hRswiB6Npj(readInt, parcel);
        }
        // Called with end once the loop has passed every field.
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new SignRequestParams(num, d, uri, bArr, arrayList, channelIdValue, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // A new array of the requested size with null slots, as Parcelable.Creator requires.
        return new SignRequestParams[i];
    }
}
