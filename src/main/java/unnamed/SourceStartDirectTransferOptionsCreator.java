/*
 * Parcelable creator that reads a SourceStartDirectTransferOptions by looping over field headers
 * until the bound returned by SafeParcelReader.eeCMkibgkg, storing each field by its id, then
 * building the object. Fields absent from the parcel keep defaults of 0, false or null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;

import java.util.ArrayList;

public final class SourceStartDirectTransferOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SourceStartDirectTransferOptions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean flagA = false;
        boolean flagB = false;
        ArrayList<Account> accounts = null;
        String name = null;
        int code = 0;
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so header
            // 0x00040003 selects field 3.
            switch ((char) header) {
                case 1:
                    code = SafeParcelReader.xGfMAYD3kk(header, parcel);
                    break;
                case 2:
                    flagA = SafeParcelReader.vLskkcEOI2(header, parcel);
                    break;
                case 3:
                    accounts = SafeParcelReader.mlvrn4BMyU(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    flagB = SafeParcelReader.vLskkcEOI2(header, parcel);
                    break;
                case 5:
                    name = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                // Ids other than 1 to 5 are passed with their header to
                // SafeParcelReader.hRswiB6Npj.
                default:
                    SafeParcelReader.hRswiB6Npj(header, parcel);
                    break;
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // Argument order differs from the ids: code (1), name (5), accounts (3), flagA (2), flagB
        // (4).
        return new SourceStartDirectTransferOptions(code, name, accounts, flagA, flagB);
    }
}
