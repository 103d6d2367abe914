/*
 * Rebuilds a Maps Tile from a safe-parcel. It validates the object header to get the end position,
 * reads fields until the parcel position reaches that end, runs a final end check, and builds the
 * Tile. Width and height start at 0 and data at null, so a field that is absent keeps that value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.Tile;

public final class TileCreator implements Parcelable.Creator<Tile> {

    @Override
    public final Tile createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int width = 0;
        byte[] data = null;
        int height = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id: 2 is width, 3
            // is height and 4 is the byte data. Any other id is passed with its header to the
            // default helper.
            switch ((char) header) {
                case 2:
                    width = SafeParcelReader.xGfMAYD3kk(header, parcel);
                    break;
                case 3:
                    height = SafeParcelReader.xGfMAYD3kk(header, parcel);
                    break;
                case 4:
                    data = SafeParcelReader.F8qdfC7KDZ(header, parcel);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(header, parcel);
            }
        }

        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new Tile(width, height, data);
    }

    @Override
    public final Tile[] newArray(int size) {
        return new Tile[size];
    }
}
