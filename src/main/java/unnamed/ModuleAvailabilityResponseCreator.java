/*
 * Parcelable creator for ModuleAvailabilityResponse. It walks the field headers up to the end
 * offset returned by validateObjectHeader: field 1 fills available, field 2 fills
 * availabilityStatus, and unknown ids are skipped. It then checks the end position and builds the
 * response.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ModuleAvailabilityResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields that are absent from the parcel keep these defaults, false and 0.
        boolean available = false;
        int availabilityStatus = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of header, which select the field.
            switch ((char) header) {
                case 1:
                    available = SafeParcelReader.vLskkcEOI2(header, parcel);
                    break;
                case 2:
                    availabilityStatus = SafeParcelReader.xGfMAYD3kk(header, parcel);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(header, parcel);
                    break;
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        // The constructor takes the status first and the flag second, the reverse of their field
        // ids.
        return new ModuleAvailabilityResponse(availabilityStatus, available);
    }
}
