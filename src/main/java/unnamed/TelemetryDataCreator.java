package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

/**
 * Rebuilds a zzq object from a safe-parcel encoded Parcel by reading field headers up to the end
 * position returned by eeCMkibgkg. Field ids 1 to 4 fill a boolean, a string and two ints, and any
 * other id is passed to hRswiB6Npj. mqroZ5Ketj then runs with the end position before
 * construction.
 */
public final class TelemetryDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        String str = null;
        // Fields missing from the parcel keep these defaults: false, null and 0.
        boolean booleanValue = false;
        int firstInt = 0;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                booleanValue = SafeParcelReader.vLskkcEOI2(readInt, parcel);
            } else if (fieldId == 2) {
                str = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
            } else if (fieldId == 3) {
                firstInt = SafeParcelReader.xGfMAYD3kk(readInt, parcel);
            } else if (fieldId != 4) {
                SafeParcelReader.hRswiB6Npj(readInt, parcel);
            } else {
                secondInt = SafeParcelReader.xGfMAYD3kk(readInt, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // The constructor takes the string, both ints and then the boolean, an order different
        // from the field ids 2, 3, 4 and 1.
        return new zzq(str, firstInt, secondInt, booleanValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
