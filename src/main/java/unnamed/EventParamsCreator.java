/*
 * Rebuilds a parcelled object that holds one Bundle, reading headers until the end position
 * obtained at the start. newArray supplies typed arrays of the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzau;

public final class EventParamsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.eeCMkibgkg(parcel);
      Bundle bundle = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps only the low 16 bits of each header. Field 2 is read as the bundle,
         // and every other header goes to the other reader helper. If field 2 never appears, the
         // bundle stays null.
         if ((char)header != 2) {
            SafeParcelReader.hRswiB6Npj(header, parcel);
         } else {
            bundle = SafeParcelReader.vZAIUmffYj(header, parcel);
         }
      }

      SafeParcelReader.mqroZ5Ketj(end, parcel);
      return new zzau(bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzau[size];
   }
}
