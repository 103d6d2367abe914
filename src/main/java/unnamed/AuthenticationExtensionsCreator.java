/*
 * Rebuilds an AuthenticationExtensions from a parcel by reading tagged fields until the data
 * position reaches objectEnd. Tags 2 through 10 each map to one extension object. Any field absent
 * from the parcel stays null and is passed to the constructor as null. The tag value is taken from
 * each field's header int, and that full header is then handed to the matching read call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzaa;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzp;
import com.google.android.gms.fido.fido2.api.common.zzr;
import com.google.android.gms.fido.fido2.api.common.zzw;
import com.google.android.gms.fido.fido2.api.common.zzy;

public final class AuthenticationExtensionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every element null.
        return new AuthenticationExtensions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // objectEnd bounds the loop below, which reads fields only while the parcel's data
        // position is before it.
        int objectEnd = SafeParcelReader.eeCMkibgkg(parcel);
        zzw field5Extension = null;
        zzy field6Extension = null;
        zzaa field7Extension = null;
        zzr field8Extension = null;
        zzad field9Extension = null;
        GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
        FidoAppIdExtension fidoAppIdExtension = null;
        zzp field3Extension = null;
        UserVerificationMethodExtension userVerificationMethodExtension = null;
        while (parcel.dataPosition() < objectEnd) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the tag. For example, header
            // 0x00080003 gives tag 3, while readInt itself is passed on unchanged.
            switch ((char) readInt) {
                case 2:
                    // If a tag appears twice, the later read overwrites the earlier value for that
                    // field.
                    fidoAppIdExtension = SafeParcelReader.createParcelable(parcel, readInt, FidoAppIdExtension.CREATOR);
                    break;
                case 3:
                    field3Extension = SafeParcelReader.createParcelable(parcel, readInt, zzp.CREATOR);
                    break;
                case 4:
                    userVerificationMethodExtension = SafeParcelReader.createParcelable(parcel, readInt, UserVerificationMethodExtension.CREATOR);
                    break;
                case 5:
                    field5Extension = SafeParcelReader.createParcelable(parcel, readInt, zzw.CREATOR);
                    break;
                case 6:
                    field6Extension = SafeParcelReader.createParcelable(parcel, readInt, zzy.CREATOR);
                    break;
                case 7:
                    field7Extension = SafeParcelReader.createParcelable(parcel, readInt, zzaa.CREATOR);
                    break;
                case 8:
                    field8Extension = SafeParcelReader.createParcelable(parcel, readInt, zzr.CREATOR);
                    break;
                case 9:
                    field9Extension = SafeParcelReader.createParcelable(parcel, readInt, zzad.CREATOR);
                    break;
                case 10:
                    googleThirdPartyPaymentExtension = SafeParcelReader.createParcelable(parcel, readInt, GoogleThirdPartyPaymentExtension.CREATOR);
                    break;
                default:
                    // Tags outside 2 to 10, including 1, are handed with their header to this call
                    // instead of being stored.
                    SafeParcelReader.hRswiB6Npj(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.mqroZ5Ketj(objectEnd, parcel);
        // Arguments follow tag order from 2 to 10.
        return new AuthenticationExtensions(fidoAppIdExtension, field3Extension, userVerificationMethodExtension, field5Extension, field6Extension, field7Extension, field8Extension, field9Extension, googleThirdPartyPaymentExtension);
    }
}
