/*
 * Rebuilds a zzdb from a parcel written in the safe-parcel field format. The code reads where the
 * object ends, then walks the fields one header at a time, storing an int, two binders, a
 * PendingIntent and two strings by field id. Finally it passes them to the zzdb constructor in
 * that order. newArray supplies typed arrays for Parcelable.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzdb;

public final class BinderIntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the loop below, so reading stops at this object's last
        // field.
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        int i = 0;
        IBinder binder = null;
        IBinder binder2 = null;
        PendingIntent pendingIntent = null;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which serve as the field id.
            // Fields that are absent keep their defaults of 0 or null.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.xGfMAYD3kk(readInt, parcel);
                    break;
                case 2:
                    binder = SafeParcelReader.l6BZxWyjBs(readInt, parcel);
                    break;
                case 3:
                    binder2 = SafeParcelReader.l6BZxWyjBs(readInt, parcel);
                    break;
                case 4:
                    pendingIntent = SafeParcelReader.iQYRwilBue(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 5:
                    str = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case 6:
                    str2 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                default:
                    // Any other field id is handed to this call with its header, so unknown fields
                    // do not stop the loop.
                    SafeParcelReader.hRswiB6Npj(readInt, parcel);
                    break;
            }
        }
        // Runs only after the loop has reached end and before the object is built.
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new zzdb(i, binder, binder2, pendingIntent, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzdb[i];
    }
}
