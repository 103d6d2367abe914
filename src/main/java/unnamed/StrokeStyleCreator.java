/*
 * Rebuilds a StrokeStyle from a parcel by reading fields by id up to the end position from
 * validateObjectHeader. Field 2 is the width, 3 and 4 are two colors, 5 is the geodesic flag and 6
 * is a nested StampStyle. A field that is absent keeps its start value, and a repeated id
 * overwrites the earlier value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StrokeStyle;

public final class StrokeStyleCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Defaults for absent fields are no stamp style, width 0, both colors 0 and not geodesic.
        StampStyle stampStyle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float width = 0.0f;
        int fromColor = 0;
        int toColor = 0;
        boolean geodesic = false;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, so a header of 0x00040003 gives field id 3,
            // which fills fromColor.
            int fieldId = (char) header;
            if(fieldId != 2) {
                if(fieldId != 3) {
                    if(fieldId != 4) {
                        if(fieldId != 5) {
                            if(fieldId != 6) {
                                // Any id outside 2 to 6 goes to hRswiB6Npj with the header.
                                SafeParcelReader.hRswiB6Npj(header, parcel);
                            }
                            else {
                                stampStyle = SafeParcelReader.createParcelable(parcel, header, StampStyle.CREATOR);
                            }
                        }
                        else {
                            geodesic = SafeParcelReader.vLskkcEOI2(header, parcel);
                        }
                    }
                    else {
                        toColor = SafeParcelReader.xGfMAYD3kk(header, parcel);
                    }
                }
                else {
                    fromColor = SafeParcelReader.xGfMAYD3kk(header, parcel);
                }
            }
            else {
                width = SafeParcelReader.gCVa3kcuVT(header, parcel);
            }
        }

        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new StrokeStyle(width, fromColor, toColor, geodesic, stampStyle);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new StrokeStyle[size];
    }
}
