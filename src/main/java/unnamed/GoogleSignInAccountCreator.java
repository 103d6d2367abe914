package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        ArrayList scopes = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field7 = null;
        String field9 = null;
        String field11 = null;
        String field12 = null;
        Uri uri = null;
        long field8 = 0;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            switch (c) {
                case '\u0001':
                    field1 = SafeParcelReader.xGfMAYD3kk(readInt, parcel);
                    break;
                case '\u0002':
                    field2 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\u0003':
                    field3 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\u0004':
                    field4 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\u0005':
                    field5 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\u0006':
                    uri = SafeParcelReader.iQYRwilBue(parcel, readInt, Uri.CREATOR);
                    break;
                case '\u0007':
                    field7 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\b':
                    field8 = SafeParcelReader.Z8vx41w3mY(readInt, parcel);
                    break;
                case '\t':
                    field9 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\n':
                    scopes = SafeParcelReader.mlvrn4BMyU(parcel, readInt, Scope.CREATOR);
                    break;
                case '\u000b':
                    field11 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\f':
                    field12 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }
}
