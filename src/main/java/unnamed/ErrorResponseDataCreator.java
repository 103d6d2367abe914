package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;

/**
 * Creator for [ErrorResponseData].
 */
public final class ErrorResponseDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.eeCMkibgkg(parcel);
        String message = null;
        int code = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    code = SafeParcelReader.xGfMAYD3kk(header, parcel);
                    break;
                case '\u0003':
                    message = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(header, parcel);
            }
        }

        SafeParcelReader.mqroZ5Ketj(end, parcel);
        return new ErrorResponseData(code, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ErrorResponseData[size];
    }
}
