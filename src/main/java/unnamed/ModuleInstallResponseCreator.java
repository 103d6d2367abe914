/*
 * Rebuilds ModuleInstallResponse objects from a Parcel. It first obtains an end position from the
 * header, then reads tagged fields until the parcel position reaches that end. Field 1 fills the
 * int and field 2 fills the boolean, while any other field is passed to hRswiB6Npj. Fields that
 * never appear keep their defaults of 0 and false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

/**
 * Creator for {@link com.google.android.gms.common.moduleinstall.ModuleInstallResponse}.
 */
public final class ModuleInstallResponseCreator implements Parcelable.Creator<ModuleInstallResponse> {

  @Override
  public final ModuleInstallResponse createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.eeCMkibgkg(parcel);
    int intValue = 0;
    boolean booleanValue = false;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id; e.g. a header whose low
      // half is 2 selects the boolean.
      char c = (char) readInt;
      if (c == 1) {
        intValue = SafeParcelReader.xGfMAYD3kk(readInt, parcel);
      } else if (c != 2) {
        SafeParcelReader.hRswiB6Npj(readInt, parcel);
      } else {
        booleanValue = SafeParcelReader.vLskkcEOI2(readInt, parcel);
      }
    }
    SafeParcelReader.mqroZ5Ketj(end, parcel);
    return new ModuleInstallResponse(intValue, booleanValue);
  }

  @Override
  public final ModuleInstallResponse[] newArray(int size) {
    return new ModuleInstallResponse[size];
  }

}
