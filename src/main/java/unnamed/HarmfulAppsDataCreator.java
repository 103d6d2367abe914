package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.zzd;

public final class HarmfulAppsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        long longValue = 0;
        HarmfulAppsData[] datas = null;
        boolean booleanValue = false;
        int intValue = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldType = (char) header;

            if (fieldType == '\u0002') {
                longValue = SafeParcelReader.Z8vx41w3mY(header, parcel);
            } else if (fieldType == '\u0003') {
                datas =
                        SafeParcelReader.createTypedArray(parcel, header, HarmfulAppsData.CREATOR);
            } else if (fieldType == '\u0004') {
                intValue = SafeParcelReader.xGfMAYD3kk(header, parcel);
            } else if (fieldType != '\u0005') {
                SafeParcelReader.hRswiB6Npj(header, parcel);
            } else {
                booleanValue = SafeParcelReader.vLskkcEOI2(header, parcel);
            }
        }

        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new
                zzd(longValue, datas, intValue, booleanValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new
                zzd[i];
    }
}
