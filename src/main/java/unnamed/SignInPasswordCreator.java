/*
 * Parcelable creator that rebuilds a SignInPassword from a safe-parcel. It reads field headers up
 * to the object's end position, keeps fields 1 and 2 as strings, and skips any other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // A field that is absent from the parcel stays null.
    String field1 = null;
    String field2 = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits of the header, which hold the field id.
      switch ((char)header)
      {
      default: 
        SafeParcelReader.hRswiB6Npj(header, parcel);
        break;
      case 2: 
        field2 = SafeParcelReader.u8DNSCV9wE(header, parcel);
        break;
      case 1: 
        field1 = SafeParcelReader.u8DNSCV9wE(header, parcel);
      }
    }
    SafeParcelReader.mqroZ5Ketj(end, parcel);
    return new SignInPassword(field1, field2);
  }
  
  @Override
  public final Object[] newArray(int i)
  {
    return new SignInPassword[i];
  }
}
