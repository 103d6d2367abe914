package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CloudMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.eeCMkibgkg(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < size) {
            int readHeader = parcel.readInt();
            if (((char) readHeader) != '\u0001') {
                SafeParcelReader.hRswiB6Npj(readHeader, parcel);
            } else {
                intent = SafeParcelReader.iQYRwilBue(parcel, readHeader, Intent.CREATOR);
            }
        }
        SafeParcelReader.mqroZ5Ketj(size, parcel);
        return new CloudMessage(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CloudMessage[i];
    }
}
