package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

public final class PublicKeyCredentialRequestOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        byte[] challenge = null;
        Double timeoutSeconds = null;
        String rpId = null;
        ArrayList allowList = null;
        Integer requestId = null;
        TokenBinding tokenBinding = null;
        String userVerification = null;
        AuthenticationExtensions extensions = null;
        Long longRequestId = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    challenge = SafeParcelReader.F8qdfC7KDZ(header, parcel);
                    break;
                case '\u0003':
                    timeoutSeconds = SafeParcelReader.YbxzrqQE3y(header, parcel);
                    break;
                case '\u0004':
                    rpId = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\u0005':
                    allowList = SafeParcelReader.mlvrn4BMyU(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case '\u0006':
                    requestId = SafeParcelReader.RWCR8ajbLh(header, parcel);
                    break;
                case '\u0007':
                    tokenBinding = SafeParcelReader.iQYRwilBue(parcel, header, TokenBinding.CREATOR);
                    break;
                case '\u0008':
                    userVerification = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\u0009':
                    extensions = SafeParcelReader.iQYRwilBue(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                case '\n':
                    longRequestId = SafeParcelReader.uYAamOe9D4(header, parcel);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(header, parcel);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new PublicKeyCredentialRequestOptions(challenge, timeoutSeconds, rpId, allowList, requestId, tokenBinding, userVerification, extensions, longRequestId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialRequestOptions[size];
    }
}
