/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a parcel. It scans tagged fields up to
 * the end position returned by SafeParcelReader, storing fields 1 and 2 as ints and field 3 as a
 * Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtensionParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        int secondInt = 0;
        Bundle bundle = null;
        int firstInt = 0;
        // Fields absent from the parcel keep their defaults of 0 or null, and a repeated id
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            // A header of 0x00030002 keeps 0x0002 after the cast, so it fills secondInt. Any id
            // other than 1, 2 or 3 goes to hRswiB6Npj.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.hRswiB6Npj(header, parcel);
                    } else {
                        bundle = SafeParcelReader.vZAIUmffYj(header, parcel);
                    }
                } else {
                    secondInt = SafeParcelReader.xGfMAYD3kk(header, parcel);
                }
            } else {
                firstInt = SafeParcelReader.xGfMAYD3kk(header, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new GoogleSignInOptionsExtensionParcelable(firstInt, secondInt, bundle);
    }
}
