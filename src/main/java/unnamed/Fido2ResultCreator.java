/*
 * Rebuilds a zzw from a Parcel by reading a single boolean under field id 1 and passing every
 * other field to hRswiB6Npj. Reading stops at the position returned by eeCMkibgkg, and the boolean
 * stays false when the field is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzw;

public final class Fido2ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readingFillQueue = SafeParcelReader.eeCMkibgkg(parcel);
        boolean extension = false;
        while (parcel.dataPosition() < readingFillQueue) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, and those bits are compared
            // with the field id.
            if ((char) header != 1) {
                SafeParcelReader.hRswiB6Npj(header, parcel);
            } else {
                extension = SafeParcelReader.vLskkcEOI2(header, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(readingFillQueue, parcel);
        return new zzw(extension);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzw[size];
    }
}
