/*
 * Rebuilds a LocationResult from a parcel by walking its fields up to the end position from
 * validateObjectHeader and keeping only field 1, a typed list of Location objects.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // If no field 1 is read, the result gets the static LocationResult.rFzCvy14g3 list.
        List<Location> list = LocationResult.rFzCvy14g3;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id, so 0x00080001 selects field 1; any
            // other id goes to hRswiB6Npj with the header.
            if ((65535 & header) != 1) {
                SafeParcelReader.hRswiB6Npj(header, parcel);
            } else {
                list = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new LocationResult(list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LocationResult[size];
    }
}
