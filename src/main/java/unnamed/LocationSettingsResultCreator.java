/*
 * Rebuilds a LocationSettingsResult from a Parcel by walking its fields until the position
 * returned by eeCMkibgkg. Field 1 is read as a Status and field 2 as LocationSettingsStates, each
 * through its CREATOR; other ids go to hRswiB6Npj. A field that never appears stays null in the
 * result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readingFillQueue = SafeParcelReader.eeCMkibgkg(parcel);
        Status status = null;
        LocationSettingsStates locationSettingsStates = null;
        while (parcel.dataPosition() < readingFillQueue) {
            int header = parcel.readInt();
            // The switch uses the low 16 bits of the header, so a header of 0x00100002 selects
            // field 2.
            switch ((char) header) {
                case 1:
                    status = SafeParcelReader.iQYRwilBue(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    locationSettingsStates = SafeParcelReader.iQYRwilBue(parcel, header, LocationSettingsStates.CREATOR);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(header, parcel);
                    break;
            }
        }
        SafeParcelReader.mqroZ5Ketj(readingFillQueue, parcel);
        return new LocationSettingsResult(status, locationSettingsStates);
    }
    @Override
    public final Object[] newArray(int size) {
        // Elements of the new array start as null.
        return new LocationSettingsResult[size];
    }
}
