package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.zzf;

public final class StringParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.eeCMkibgkg(parcel);
    String value = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // only field 2 is read, every other field is skipped
      if ((char) header != '\u0002') {
        SafeParcelReader.hRswiB6Npj(header, parcel);
        continue;
      }
      value = SafeParcelReader.u8DNSCV9wE(header, parcel);
    }
    SafeParcelReader.mqroZ5Ketj(end, parcel);
    return new zzf(value);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzf[size];
  }
}
