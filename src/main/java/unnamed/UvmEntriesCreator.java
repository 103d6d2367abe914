/*
 * Rebuilds UvmEntries from a parcel by reading field headers up to the object's end position.
 * Field 1 holds the list of UvmEntry items, and other fields are handed to a separate reader call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;

import java.util.ArrayList;

public final class UvmEntriesCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new UvmEntries[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int validateObjectHeader = SafeParcelReader.eeCMkibgkg(parcel);
      ArrayList arrayList = null;

      while(parcel.dataPosition() < validateObjectHeader) {
         int readHeader = parcel.readInt();
         // The cast keeps the low 16 bits of the header as the field id.
         char fieldId = (char)readHeader;
         if (fieldId != 1) {
            SafeParcelReader.hRswiB6Npj(readHeader, parcel);
         } else {
            arrayList = SafeParcelReader.mlvrn4BMyU(parcel, readHeader, UvmEntry.CREATOR);
         }
      }

      SafeParcelReader.mqroZ5Ketj(validateObjectHeader, parcel);
      // If field 1 never appears, the list stays null.
      return new UvmEntries(arrayList);
   }
}
