/*
 * Parcelable creator for zzs account-transfer data. It reads safe-parcel field headers up to the
 * object's end, taking field 1 as an int code and fields 2 to 6 as lists. Any other field is
 * skipped. zzs is then built from the values in field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TransferDataCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList listField2 = null;
    ArrayList listField3 = null;
    ArrayList listField4 = null;
    ArrayList listField5 = null;
    ArrayList listField6 = null;
    // Fields absent from the parcel keep their defaults: code 0 and null lists.
    int code = 0;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Repeated field ids are not rejected; a later occurrence overwrites the earlier value.
      switch ((char)header)
      {
      default: 
        SafeParcelReader.hRswiB6Npj(header, parcel);
        break;
      case 6: 
        listField6 = SafeParcelReader.xgPBpldabL(header, parcel);
        break;
      case 5: 
        listField5 = SafeParcelReader.xgPBpldabL(header, parcel);
        break;
      case 4: 
        listField4 = SafeParcelReader.xgPBpldabL(header, parcel);
        break;
      case 3: 
        listField3 = SafeParcelReader.xgPBpldabL(header, parcel);
        break;
      case 2: 
        listField2 = SafeParcelReader.xgPBpldabL(header, parcel);
        break;
      case 1: 
        code = SafeParcelReader.xGfMAYD3kk(header, parcel);
      }
    }
    SafeParcelReader.mqroZ5Ketj(end, parcel);
    return new zzs(code, listField2, listField3, listField4, listField5, listField6);
  }
  
  @Override
  public final Object[] newArray(int i)
  {
    // Returns a typed zzs array of the requested size.
    return new zzs[i];
  }
}
