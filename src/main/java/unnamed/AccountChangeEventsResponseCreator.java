/*
 * Rebuilds an AccountChangeEventsResponse from a safe-parcel. It reads field headers until the
 * parcel reaches the end position returned by validateObjectHeader. Field 1 is read as the int and
 * field 2 as a typed list of AccountChangeEvent, and the response is then built from both values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountChangeEventsResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        // If the parcel has no field 2 this stays null, and if it has no field 1 i stays 0; both
        // reach the constructor as they are.
        ArrayList<AccountChangeEvent> arrayList = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, and those bits are compared as
            // the field id.
            char c2 = (char) readHeader;
            if (c2 == 1) {
                i = SafeParcelReader.xGfMAYD3kk(readHeader, parcel);
            } else if (c2 != 2) {
                SafeParcelReader.hRswiB6Npj(readHeader, parcel);
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, readHeader, AccountChangeEvent.CREATOR);
            }
        }
        SafeParcelReader.mqroZ5Ketj(validateObjectHeader, parcel);
        return new AccountChangeEventsResponse(i, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountChangeEventsResponse[i];
    }
}
