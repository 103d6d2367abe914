/*
 * Rebuilds a BrowserPublicKeyCredentialCreationOptions from a SafeParcel-encoded Parcel.
 * createFromParcel reads one field header at a time up to the end position and sorts each field by
 * its id into the creation options, a Uri or a byte array. It then builds the object from what it
 * found, so any field that is not present stays null. newArray supplies a typed array for
 * Parcelable arrays.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

public final class BrowserPublicKeyCredentialCreationOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.eeCMkibgkg(parcel);
    PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
    Uri uri = null;
    byte[] bArr = null;
    // Each pass reads one header int. The loop stops once the parcel position reaches end, so
    // every branch has to move the position past its field.
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The field id sits in the low 16 bits of the header.
      int hashCode = readInt & 65535;
      if (hashCode == 2) {
        publicKeyCredentialCreationOptions = SafeParcelReader.iQYRwilBue(parcel, readInt, PublicKeyCredentialCreationOptions.CREATOR);
      } else if (hashCode == 3) {
        uri = SafeParcelReader.iQYRwilBue(parcel, readInt, Uri.CREATOR);
      } else if (hashCode != 4) {
        // Ids other than 2, 3 and 4 are passed with their header to hRswiB6Npj, so unknown fields
        // do not stop the read.
        SafeParcelReader.hRswiB6Npj(readInt, parcel);
      } else {
        bArr = SafeParcelReader.F8qdfC7KDZ(readInt, parcel);
      }
    }
    SafeParcelReader.mqroZ5Ketj(end, parcel);
    return new BrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, uri, bArr);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BrowserPublicKeyCredentialCreationOptions[i];
  }
}
