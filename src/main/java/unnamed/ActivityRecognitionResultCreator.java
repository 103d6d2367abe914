/*
 * Rebuilds an ActivityRecognitionResult from a SafeParcel-encoded Parcel and creates typed arrays
 * for it. createFromParcel reads the object header to learn where the object ends. It then loops
 * over field headers until the parcel position reaches that end, storing each known field id into
 * a local and handing any other id to hRswiB6Npj. Finally it calls mqroZ5Ketj with the end
 * position and builds the result from the locals.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator<ActivityRecognitionResult> {
    @Override
    public final ActivityRecognitionResult createFromParcel(Parcel parcel) {
        // End position of this object in the parcel; the field loop stops once dataPosition
        // reaches it.
        int foundNextValue = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0 for the numbers and null for the
        // list and bundle.
        long idx = 0;
        int count = 0;
        long time2 = 0;

        ArrayList<DetectedActivity> list = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < foundNextValue) {
            int readValue = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) readValue) {
                case 1:
                    list = SafeParcelReader.createTypedList(parcel, readValue, DetectedActivity.CREATOR);
                    break;
                case 2:
                    time2 = SafeParcelReader.Z8vx41w3mY(readValue, parcel);
                    break;
                case 3:
                    idx = SafeParcelReader.Z8vx41w3mY(readValue, parcel);
                    break;
                case 4:
                    count = SafeParcelReader.xGfMAYD3kk(readValue, parcel);
                    break;
                case 5:
                    bundle = SafeParcelReader.vZAIUmffYj(readValue, parcel);
                    break;
                default:
                    SafeParcelReader.hRswiB6Npj(readValue, parcel);
                    break;
            }
        }
        SafeParcelReader.mqroZ5Ketj(foundNextValue, parcel);
        return new ActivityRecognitionResult(list, time2, idx, count, bundle);
    }

    @Override
    public final ActivityRecognitionResult[] newArray(int i) {
        return new ActivityRecognitionResult[i];
    }
}
