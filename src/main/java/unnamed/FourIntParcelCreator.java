/*
 * Rebuilds a zzaj from a parcel in SafeParcel format. It reads fields until the object's end
 * position, keeps the values of field ids 1 to 4 as four ints, and passes them to the zzaj
 * constructor in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzaj;

public final class FourIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the parcel position where this object ends, and the loop
        // reads field headers until it reaches it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;

        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which select the field.
            switch ((char) readHeader) {
                case 1:
                    first = SafeParcelReader.xGfMAYD3kk(readHeader, parcel);
                    break;
                case 2:
                    second = SafeParcelReader.xGfMAYD3kk(readHeader, parcel);
                    break;
                case 3:
                    third = SafeParcelReader.xGfMAYD3kk(readHeader, parcel);
                    break;
                case 4:
                    fourth = SafeParcelReader.xGfMAYD3kk(readHeader, parcel);
                    break;
                // Ids other than 1 to 4 go to hRswiB6Npj. Any of the four fields missing from the
                // parcel stays 0.
                default:
                    SafeParcelReader.hRswiB6Npj(readHeader, parcel);
                    break;
            }
        }

        SafeParcelReader.mqroZ5Ketj(validateObjectHeader, parcel);
        return new zzaj(first, second, third, fourth);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new zzaj[paramInt];
    }
}
