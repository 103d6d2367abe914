/*
 * Rebuilds a PatternItem from a parcel by reading fields up to an end position, taking field 2 as
 * an int and field 3 as a Float.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.PatternItem;

public final class PatternItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        int i = 0;
        Float f = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the header's low 16 bits as the field id, while the full header still
            // goes to each reader call.
            char c = (char) readInt;
            if (c == 2) {
                i = SafeParcelReader.xGfMAYD3kk(readInt, parcel);
            } else if (c != 3) {
                SafeParcelReader.hRswiB6Npj(readInt, parcel);
            } else {
                f = SafeParcelReader.kErDvHR9sT(readInt, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // Fields absent from the parcel leave i at 0 and f null.
        return new PatternItem(i, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PatternItem[i];
    }
}
