package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;

public final class StyleSpanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        double d = 0.0d;
        int size = SafeParcelReader.eeCMkibgkg(parcel);
        StrokeStyle strokeStyle = null;
        while (parcel.dataPosition() < size) {
            double segments;
            int readHeader = parcel.readInt();
            switch ((char) readHeader) {
                case '\u0002':
                    strokeStyle = SafeParcelReader.iQYRwilBue(parcel, readHeader, StrokeStyle.CREATOR);
                    segments = d;
                    break;
                case '\u0003':
                    segments = SafeParcelReader.aNgOu9YURb(readHeader, parcel);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(readHeader, parcel);
                    segments = d;
                    break;
            }
            d = segments;
        }
        SafeParcelReader.mqroZ5Ketj(size, parcel);
        return new StyleSpan(strokeStyle, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StyleSpan[i];
    }
}
