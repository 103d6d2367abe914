/*
 * Rebuilds HarmfulAppsData from a Parcel in the SafeParcel layout, reading tagged fields until the
 * object's end position and then constructing the object from them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.HarmfulAppsData;

public final class HarmfulAppsDataCreator2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new HarmfulAppsData[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Fields absent from the parcel keep these defaults: 0, null and null.
        int i = 0;
        String str = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field ID is in the low 16 bits of each header, and the cast to char keeps only
            // those bits.
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.createString(readInt, parcel);
                    break;
                case 3:
                    bytes = SafeParcelReader.createByteArray(readInt, parcel);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(readInt, parcel);
                    break;
                default:
                    // Unknown field IDs are skipped by their encoded size instead of failing the
                    // read.
                    SafeParcelReader.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the declared end.
        SafeParcelReader.ensureAtEnd(end, parcel);
        return new HarmfulAppsData(i, str, bytes);
    }
}
