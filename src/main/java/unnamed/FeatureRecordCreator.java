package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzd;

import java.util.List;

public final class FeatureRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        String str = null;
        String str2 = null;
        zzd parentRecord = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        String str3 = null;
        DefaultFeatureList defaultValue = com.google.android.gms.internal.location.F8qdfC7KDZ.rFzCvy14g3;
        List features = com.google.android.gms.internal.location.DAXN0HBf7c.ByJ19TNgPq;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    i = SafeParcelReader.xGfMAYD3kk(readInt, parcel);
                    break;
                case '\u0002':
                    i2 = SafeParcelReader.xGfMAYD3kk(readInt, parcel);
                    break;
                case '\u0003':
                    str = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\u0004':
                    str2 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\u0005':
                    i3 = SafeParcelReader.xGfMAYD3kk(readInt, parcel);
                    break;
                case '\u0006':
                    str3 = SafeParcelReader.u8DNSCV9wE(readInt, parcel);
                    break;
                case '\u0007':
                    parentRecord = SafeParcelReader.iQYRwilBue(parcel, readInt, zzd.CREATOR);
                    break;
                case '\b':
                    features = SafeParcelReader.mlvrn4BMyU(parcel, readInt, Feature.CREATOR);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new zzd(i, i2, str, str2, str3, i3, features, parentRecord);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzd[i];
    }
}
