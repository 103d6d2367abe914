/*
 * Parcel helpers that check a parcel has been fully read and that read a parcelable written after
 * an int presence marker.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils3 {

    public static final int NULL_MARKER;

    static {
        NULL_MARKER = 0;
        ParcelUtils3.class.getClassLoader();
    }

    public static void enforceFullyConsumed(Parcel in) {
        final int dataAvail = in.dataAvail();
        // Any unread bytes cause an exception that reports how many remain; an exactly consumed
        // parcel passes.
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
    }

    public static Parcelable readNullableParcelable(Parcel in, Parcelable.Creator creator) {
        final int isParcelableNull = in.readInt();
        // A marker of 0 means null; any other value means the creator reads the object from the
        // data that follows.
        return isParcelableNull == NULL_MARKER ? null : (Parcelable) creator.createFromParcel(in);
    }
}
