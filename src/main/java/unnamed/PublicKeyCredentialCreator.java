/*
 * Rebuilds a PublicKeyCredential from a parcel in SafeParcel layout. Fields are read one header at
 * a time until the end position, each field id picks which constructor argument to fill, and the
 * collected values go to the constructor in id order. A field missing from the parcel leaves its
 * argument null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class PublicKeyCredentialCreator implements Parcelable.Creator<PublicKeyCredential> {
    @Override
    public final PublicKeyCredential[] newArray(int i) {
        // Returns an array of i nulls, as Parcelable.Creator expects.
        return new PublicKeyCredential[i];
    }

    @Override
    public final PublicKeyCredential createFromParcel(Parcel parcel) {
        // The value returned by SafeParcelReader.eeCMkibgkg bounds the loop. The loop ends only if
        // every branch moves the parcel's data position forward.
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        String firstString = null;
        String secondString = null;
        byte[] byteArray = null;
        AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
        AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
        AuthenticatorErrorResponse authenticatorErrorResponse = null;
        AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
        String lastString = null;
        while (parcel.dataPosition() < end) {
            // The int is a field header. The char cast keeps its low 16 bits as the field id, so
            // header 0x00140003 selects case 3. The full header is passed on to each reader.
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                // Ids 1, 2 and 8 are strings, 3 is a byte array, and 4 to 7 are nested parcelables
                // read with each type's CREATOR.
                case 1:
                    firstString = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case 2:
                    secondString = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case 3:
                    byteArray = SafeParcelReader.F8qdfC7KDZ(readInt, parcel);
                    break;
                case 4:
                    authenticatorAttestationResponse = SafeParcelReader.iQYRwilBue(parcel, readInt, AuthenticatorAttestationResponse.CREATOR);
                    break;
                case 5:
                    authenticatorAssertionResponse = SafeParcelReader.iQYRwilBue(parcel, readInt, AuthenticatorAssertionResponse.CREATOR);
                    break;
                case 6:
                    authenticatorErrorResponse = SafeParcelReader.iQYRwilBue(parcel, readInt, AuthenticatorErrorResponse.CREATOR);
                    break;
                case 7:
                    authenticationExtensionsClientOutputs = SafeParcelReader.iQYRwilBue(parcel, readInt, AuthenticationExtensionsClientOutputs.CREATOR);
                    break;
                // '\b' is char 8, the last known field id.
                case '\b':
                    lastString = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                // Unknown ids are handed to SafeParcelReader.hRswiB6Npj with their header instead
                // of ending the loop, so the known fields around them are still read.
                default:
                    SafeParcelReader.hRswiB6Npj(readInt, parcel);
                    break;
            }
        }
        // Called with the same end position once the loop has finished, before the credential is
        // built.
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // If an id appears more than once, the later value overwrites the earlier one.
        return new PublicKeyCredential(firstString, secondString, byteArray, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, lastString);
    }
}
