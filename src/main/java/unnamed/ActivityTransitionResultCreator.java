/*
 * Rebuilds an ActivityTransitionResult from a SafeParcel-encoded Parcel. It reads the object
 * header to find where the object ends, walks each field header up to that point to pick out the
 * event list and the extra Bundle, and then builds the result. newArray supplies typed arrays for
 * the Parcelable framework.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;

public final class ActivityTransitionResultCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        ArrayList list = null;
        // The end position returned by validateObjectHeader bounds the loop, so reading stops at
        // this object's end.
        while (parcel.dataPosition() < validateObjectHeader) {
            final int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id: field
            // 1 is the event list and field 2 is the Bundle.
            switch ((char)header) {
                case 1: {
                    list = SafeParcelReader.createTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
                    break;
                }
                case 2: {
                    bundle = SafeParcelReader.vZAIUmffYj(header, parcel);
                    break;
                }
                default: {
                    SafeParcelReader.hRswiB6Npj(header, parcel);
                    break;
                }
            }
        }
        SafeParcelReader.mqroZ5Ketj(validateObjectHeader, parcel);
        // A field absent from the parcel leaves its variable null, and the result is built with
        // that null.
        return new ActivityTransitionResult(list, bundle);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ActivityTransitionResult[n];
    }
}
