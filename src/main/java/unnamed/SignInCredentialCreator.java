package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        String field1String = null;
        String field2String = null;
        String field3String = null;
        String field4String = null;
        Uri uri = null;
        String field6String = null;
        String field7String = null;
        String field8String = null;
        PublicKeyCredential publicKeyCredential = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    field1String = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\u0002':
                    field2String = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\u0003':
                    field3String = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\u0004':
                    field4String = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\u0005':
                    uri = SafeParcelReader.iQYRwilBue(parcel, header, Uri.CREATOR);
                    break;
                case '\u0006':
                    field6String = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\u0007':
                    field7String = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\b':
                    field8String = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\t':
                    publicKeyCredential = SafeParcelReader.iQYRwilBue(parcel, header, PublicKeyCredential.CREATOR);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(header, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new SignInCredential(field1String, field2String, field3String, field4String, uri, field6String, field7String, field8String, publicKeyCredential);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInCredential[size];
    }
}
