/*
 * Rebuilds a SignInConfiguration from a safe-parcel encoded Parcel. The loop reads one header int
 * per field up to the end position returned by eeCMkibgkg, uses its low 16 bits as the field id,
 * and reads field 2 as the string and field 5 as GoogleSignInOptions through its CREATOR. Any
 * other id is passed to hRswiB6Npj, and mqroZ5Ketj runs with the end position before the object is
 * built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        GoogleSignInOptions googleSignInOptions = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header.
            char fieldId = (char) readInt;
            if (fieldId == 2) {
                str = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
            } else if (fieldId != 5) {
                SafeParcelReader.hRswiB6Npj(readInt, parcel);
            } else {
                googleSignInOptions = SafeParcelReader.iQYRwilBue(parcel, readInt, GoogleSignInOptions.CREATOR);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // A field absent from the parcel stays null in the built configuration.
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
