/*
 * Parcelable creator that rebuilds a MessengerCompat from the strong binder stored in a parcel,
 * and returns null when the binder read back is null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.iid.MessengerCompat;

public final class MessengerCompatCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        IBinder binder = p.readStrongBinder();
        return binder != null ? new MessengerCompat(binder) : null;
    }

    @Override
    public final Object[] newArray(int size) {
        return new MessengerCompat[size];
    }
}
